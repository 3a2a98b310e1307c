/*
 * Static entry point that passes the station rows and start and end stations to RouteUtil.routeGet
 * and returns its string result unchanged.
 */
package routeR.calculationR;

import java.util.List;

import routeR.utils.RouteUtil;

// WCS 输送线路由控制器
public class RouteWcsConveyorline {

    // 获取路径主方法
    public static String routeGet(List<String[]> stationList, String routeSta, String routeEnd) {
        return RouteUtil.routeGet(stationList, routeSta, routeEnd);
    }

}
