/*
 * Builds a map of stations from rows of text fields and finds a route between two station ids with
 * an RRT* planner, returning the visited site ids as a bracketed, comma-separated string.
 * stationsGet reads each row's positional fields as direction-coded connections, keyed by the
 * row's last field. routeGet runs the planner on that map, and convertRoutesToString formats its
 * result.
 */
package routeR.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routeR.enums.DirectionR;
import routeR.model.NodeR;
import routeR.model.StationR;
import routeR.planner.RRTStarPlanner;

public class RouteUtil {
    /**
     * 根据站点集合和起点终点生成路径
     * @param stationList 站点集合
     * @param routeSta 起点
     * @param routeEnd 终点
     * @return 路径描述，未找到路径时返回null
     */
    public static String routeGet(List<String[]> stationList, String routeSta, String routeEnd) {
        Map<String, StationR> stations = stationsGet(stationList);

        return routeGet(stations, routeSta, routeEnd);
    }

    /**
     * 根据站点集合和起点终点生成路径
     * @param stations 站点集合
     * @param routeSta 起点
     * @param routeEnd 终点
     * @return 路径描述，未找到路径时返回null
     */
    public static String routeGet(Map<String, StationR> stations, String routeSta, String routeEnd) {
        // A new planner is created on each call, so no planning state carries over between routes.
        RRTStarPlanner planner = new RRTStarPlanner(stations, routeSta, routeEnd, 1.0);
        List<NodeR> path = planner.plan();
        if (path != null && !path.isEmpty()) {
            ArrayList<String> routes = new ArrayList<>();
            // Site ids keep the planner's path order, so a path A→B→C gives "[A,B,C]".
            path.forEach(node -> routes.add(node.siteId));
            return RouteUtil.convertRoutesToString(routes);
        }
        return null;
    }

    /**
     * 将站点编号列表转换为形如 [STATION_1,STATION_2,STATION_3] 的字符串
     * @param routes 站点编号列表
     * @return 以逗号分隔、方括号包裹的字符串
     */
    public static String convertRoutesToString(List<String> routes) {
        // An empty list gives "[]".
        return "[" + String.join(",", routes) + "]";
    }

    /**
     * 构造Station对象集合，跳过长度不为5的行
     * @param stationList 站点集合
     * @return 以站点编号为键的Station对象集合
     */
    public static Map<String, StationR> stationsGet(List<String[]> stationList) {
        // Rows with the same last field overwrite one another, so the later row wins.
        Map<String, StationR> stations = new HashMap<>();
        // 每行最后一项为站点编号
        for (String[] station: stationList) {
            if (station.length != 5) {
                continue;
            }
            Map<DirectionR, String> conn = new HashMap<>();
            List<Integer> allowedDirections = new ArrayList<>();
            int index = 0;
            for (String stat: station) {
                // An empty field records no connection, but index still advances so later fields
                // keep their direction positions.
                if (!"".equals(stat)) {
                    // Field positions count from 1, so field index maps to direction code
                    // index + 1.
                    DirectionR directionR = DirectionR.get(index + 1);
                    if (directionR != null) {
                        allowedDirections.add(index + 1);
                        conn.put(directionR, stat);
                    }
                }
                // The loop ends at the first field whose text equals the last field and stores the
                // station under that id. For example, ["B","","C","","S1"] records fields 0 and 2
                // as direction codes 1 and 3 if DirectionR defines them, under key S1.
                if (stat.equals(station[station.length - 1])) {
                    stations.put(station[station.length - 1], new StationR(conn, allowedDirections));
                    break;
                }
                index++;
            }
        }

        return stations;
    }

}
