/*
 * Searches the station map for a route from startId to goalId and returns it as NodeR objects
 * ordered from start to goal. plan polls the cheapest node from a priority queue and follows each
 * connection whose direction code is listed in that station's allowedDirections, charging stepSize
 * per hop. Stations are marked when first queued, so each is queued at most once and, with a
 * positive stepSize, a returned path has the fewest hops. The search ends with an empty list when
 * the queue empties or after 1000 polls.
 */
package routeR.planner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import routeR.enums.DirectionR;
import routeR.model.NodeR;
import routeR.model.StationR;

public class RRTStarPlanner {
    private Map<String, StationR> stations;
    private String startId;
    private String goalId;
    private double stepSize;

    public RRTStarPlanner(Map<String, StationR> stations, String startId, String goalId, double stepSize) {
        this.stations = stations;
        this.startId = startId;
        this.goalId = goalId;
        this.stepSize = stepSize;
    }



    public List<NodeR> plan() {
        Set<String> visited = new HashSet<>();
        int maxIterations = 1000;
        int iteration = 0;

        PriorityQueue<NodeR> openSet = new PriorityQueue<>(Comparator.comparingDouble(n -> n.cost));
        openSet.add(new NodeR(startId, getStationCoord(startId)));

        while(!openSet.isEmpty() && iteration++ < maxIterations) {
            NodeR current = openSet.poll();

            // The goal test runs before the station lookup, so a goal without a StationR entry is
            // still found, and startId equal to goalId returns a one-node path.
            if(current.siteId.equals(goalId)) {
                return reconstructPath(current);
            }

            visited.add(current.siteId);
            StationR station = stations.get(current.siteId);
            // Stations missing from the map are dead ends rather than errors.
            if (station==null){
                continue;
            }

            for(DirectionR dir : station.connections.keySet()) {
                if(station.allowedDirections.contains(dir.getCode())) {
                    String nextSiteId = station.connections.get(dir);
                    if(!visited.contains(nextSiteId)) {
                        // 入队即标记，每个站点只入队一次
                        visited.add(nextSiteId);
                        NodeR nextNode = new NodeR(nextSiteId,getStationCoord(nextSiteId));
                        nextNode.parent = current;
                        nextNode.cost = current.cost + stepSize;
                        openSet.add(nextNode);
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    private double[] getStationCoord(String siteId) {
        return new double[]{0, 0};
    }

    private List<NodeR> reconstructPath(NodeR node) {
        List<NodeR> path = new ArrayList<>();
        while(node != null) {
            path.add(0, node);
            node = node.parent;
        }
        return path;
    }

}
