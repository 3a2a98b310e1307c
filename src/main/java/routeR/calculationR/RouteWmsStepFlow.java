/*
 * Static entry point that passes the station rows and start and end stations to
 * RoutePointToPointUtil.routeGet and returns its list of Long values.
 */
package routeR.calculationR;

import java.util.List;

import routeR.utils.RoutePointToPointUtil;

public class RouteWmsStepFlow {

    public static List<Long> routeGet(List<String[]> stationList, String routeSta,String  routeEnd){
            return RoutePointToPointUtil.routeGet(stationList, routeSta,routeEnd);
    }
}
