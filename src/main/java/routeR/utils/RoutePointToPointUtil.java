package routeR.utils;

import java.util.ArrayList;
import java.util.List;

import routeR.model.StepTemplate;
import routeR.planner.FlowPathPlanner;

/**
 * Utility that turns rows of station fields into StepTemplate objects and asks FlowPathPlanner for
 * a path given as edge IDs.
 */
public class RoutePointToPointUtil {

  /**
   * 根据站点集合和起点终点生成路径
   *
   * @param stationList 站点集合
   * @param routeSta    起点
   * @param routeEnd    终点
   * @return 路径上的边ID列表
   */
  public static List<Long> routeGet(List<String[]> stationList, String routeSta, String routeEnd) {
    // Rows whose length is not 4 are dropped before planning, so they never reach the planner.
    return routeGetStep(stationsGet(stationList), routeSta, routeEnd);
  }

  /**
   * 根据站点集合和起点终点生成路径
   *
   * @param stepTemplateList 站点集合
   * @param routeSta         起点
   * @param routeEnd         终点
   * @return 路径上的边ID列表
   */
  public static List<Long> routeGetStep(List<StepTemplate> stepTemplateList, String routeSta, String routeEnd) {

    FlowPathPlanner planner = new FlowPathPlanner(stepTemplateList);

    return planner.planShortestPathByEdgeId(routeSta, routeEnd);
  }

  /**
   * 将站点编号列表转换为形如 [STATION_1,STATION_2,STATION_3] 的字符串
   *
   * @param routes 站点编号列表
   * @return 以逗号分隔、方括号包裹的字符串
   */
  public static String convertRoutesToString(List<String> routes) {
    // Example: ["A","B"] gives "[A,B]". An empty list gives "[]".
    return "[" + String.join(",", routes) + "]";
  }

  /**
   * 构造StepTemplate对象集合，跳过长度不为4的行
   *
   * @param stationList 站点集合
   * @return StepTemplate对象集合
   */
  public static List<StepTemplate> stationsGet(List<String[]> stationList) {
    List<StepTemplate> stepTemplateList = new ArrayList<>();
    for (String[] station : stationList) {
      // Malformed rows are skipped without any error, so empty input or all-bad input gives an
      // empty list.
      if (station.length != 4) {
        continue;
      }

      StepTemplate stepTemplate = new StepTemplate(station);
      stepTemplateList.add(stepTemplate);
    }

    return stepTemplateList;
  }

}
