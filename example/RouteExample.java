/*
 * Runs both routers on small inline tables and prints the results. The conveyor rows are routed
 * station by station. The step-flow rows feed both the fewest-steps edge lookup and a planner that
 * prints its paths to standard output.
 */
import java.util.Arrays;
import java.util.List;

import routeR.calculationR.RouteWcsConveyorline;
import routeR.calculationR.RouteWmsStepFlow;
import routeR.planner.FlowPathPlanner;
import routeR.utils.RoutePointToPointUtil;

// 调用方示例：WCS 输送线路由与 WMS 步数流路由
public class RouteExample {

    public static void main(String[] args) {
        // 输送线：上、右、下、左相邻站点编号（""为无），最后为本站编号
        List<String[]> conveyorRows = Arrays.asList(
                new String[]{"", "B", "", "", "A"},
                new String[]{"", "C", "D", "A", "B"},
                new String[]{"", "", "", "", "C"},
                new String[]{"", "", "", "", "D"},
                new String[]{"", "", "", "", "E"});
        System.out.println("WCS A→D: " + RouteWcsConveyorline.routeGet(conveyorRows, "A", "D"));
        // E has its own row, but no row names it as a neighbour, so no route from A reaches it.
        System.out.println("WCS A→E: " + RouteWcsConveyorline.routeGet(conveyorRows, "A", "E"));

        // 步数流：起点、终点、步数、边ID（"无"为无连接）
        List<String[]> stepRows = Arrays.asList(
                new String[]{"S", "M", "1", "101"},
                new String[]{"M", "T", "1", "102"},
                new String[]{"S", "T", "5", "103"},
                new String[]{"无", "T", "1", "104"});
        // S→M→T costs 1 + 1 = 2 steps against 5 for the direct edge 103, so the two-edge path
        // wins.
        System.out.println("WMS S→T: " + RouteWmsStepFlow.routeGet(stepRows, "S", "T"));

        FlowPathPlanner planner = new FlowPathPlanner(RoutePointToPointUtil.stationsGet(stepRows));
        planner.printPathByEdgeId("S", "T");
        planner.printDetailedPath("S", "T");
    }
}
