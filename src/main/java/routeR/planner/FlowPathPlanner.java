/*
 * Finds the cheapest chain of step-flow rows between two stations and reports it as the list of
 * row ids. Each call to planShortestPathByEdgeId rebuilds a directed graph from the stored
 * StepTemplate rows, runs Dijkstra over it weighted by step count, and walks the predecessor maps
 * back from the end to collect the chosen edge ids. The print helpers reuse that result and look
 * each id up again in the same row list to show stations and step totals. The planner keeps no
 * state between calls apart from the row list given to the constructor.
 */
package routeR.planner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import routeR.model.StepTemplate;

public class FlowPathPlanner {

    /**
     * Read on every call by both planning and the print lookups; the constructor stores the given
     * reference, so changes made to that list show up in the next plan.
     */
    private List<StepTemplate> stepTemplateList;

    public FlowPathPlanner(List<StepTemplate> stepTemplateList) {
        this.stepTemplateList = stepTemplateList;
    }

    // 规划最短路径，返回边id序列
    public List<Long> planShortestPathByEdgeId(String start, String end) {
        // Null endpoints or an empty row list give an empty result, the same value used for an
        // unreachable end.
        if (start == null || end == null || stepTemplateList == null || stepTemplateList.isEmpty()) {
            return Collections.emptyList();
        }

        // 构建图：sou -> List<EdgeInfo>
        Map<String, List<EdgeInfo>> graph = buildGraphWithEdgeIds();

        // Dijkstra算法
        return dijkstraShortestPathByEdgeId(graph, start, end);
    }

    // 构建包含边ID信息的图结构
    private Map<String, List<EdgeInfo>> buildGraphWithEdgeIds() {
        Map<String, List<EdgeInfo>> graph = new HashMap<>();

        for (StepTemplate step : stepTemplateList) {
            // 跳过"无"连接
            if ("无".equals(step.getSou()) || "无".equals(step.getEnd())) {
                // Such rows add neither an edge nor a node, so a station reachable only through
                // them becomes unreachable.
                continue;
            }

            String from = step.getSou();
            String to = step.getEnd();
            // Unboxing a null step count here throws NullPointerException.
            long weight = step.getStep();
            Long edgeId = step.getId();

            // Parallel rows between the same two stations are all kept as separate entries; the
            // search keeps the cheaper one and, on a tie, the one listed first, because only a
            // strictly smaller distance replaces a recorded one.
            graph.computeIfAbsent(from, k -> new ArrayList<>())
                    .add(new EdgeInfo(to, weight, edgeId));
        }

        return graph;
    }

    // Dijkstra算法（返回边ID路径）
    private List<Long> dijkstraShortestPathByEdgeId(Map<String, List<EdgeInfo>> graph,
                                                    String start, String end) {
        // 距离表
        Map<String, Long> distances = new HashMap<>();
        // 前驱节点表
        Map<String, String> previousNode = new HashMap<>();
        // 前驱边ID表
        Map<String, Long> previousEdge = new HashMap<>();
        // 访问标记
        Set<String> visited = new HashSet<>();

        // 初始化距离表
        for (String node : graph.keySet()) {
            // Only stations with outgoing rows are seeded here; pure destinations are absent and
            // are handled by the getOrDefault fallback below.
            distances.put(node, Long.MAX_VALUE);
        }
        // The start gets distance 0 even when it has no outgoing rows, so every polled station has
        // a distance entry for the sum below.
        distances.put(start, 0L);

        // 优先队列
        PriorityQueue<NodeDistance> pq = new PriorityQueue<>(
                Comparator.comparingLong(NodeDistance::getDistance)
        );
        // The queue may hold several entries for one station; only the first, cheapest one to be
        // polled is expanded.
        pq.offer(new NodeDistance(start, 0));

        while (!pq.isEmpty()) {
            NodeDistance current = pq.poll();
            String currentNode = current.getNode();

            // Skips stale entries left behind when a cheaper distance for the same station was
            // offered later.
            if (visited.contains(currentNode)) {
                continue;
            }

            visited.add(currentNode);

            // 如果到达终点，提前退出
            if (currentNode.equals(end)) {
                // When the end is polled its distance is final, so stopping here leaves other
                // stations partly explored without changing the answer. This holds only for
                // non-negative step counts, since a settled station is never revisited.
                break;
            }

            // 遍历邻居节点
            List<EdgeInfo> neighbors = graph.getOrDefault(currentNode, new ArrayList<>());
            // Stations with no outgoing rows fall back to an empty list and expand nothing.
            for (EdgeInfo neighbor : neighbors) {
                String neighborNode = neighbor.to;

                if (visited.contains(neighborNode)) {
                    continue;
                }

                // 计算新距离
                long newDistance = distances.get(currentNode) + neighbor.weight;

                // 如果找到更短的路径，更新
                if (newDistance < distances.getOrDefault(neighborNode, Long.MAX_VALUE)) {
                    // The predecessor station and the exact edge id are recorded together, so the
                    // rebuilt path uses the row that produced this distance even when parallel
                    // rows exist.
                    distances.put(neighborNode, newDistance);
                    previousNode.put(neighborNode, currentNode);
                    previousEdge.put(neighborNode, neighbor.edgeId);
                    // Example with rows A→B (5, id 1), B→C (2, id 2) and A→C (10, id 3), from A to
                    // C: A offers B at 5 and C at 10; B lowers C to 7 via id 2; C is polled at 7
                    // and the stale (C, 10) entry is never used, giving ids [1, 2].
                    pq.offer(new NodeDistance(neighborNode, newDistance));
                }
            }
        }

        // 构建边ID路径
        return reconstructPathByEdgeId(previousNode, previousEdge, start, end);
    }

    // 根据边ID构建路径
    private List<Long> reconstructPathByEdgeId(Map<String, String> previousNode,
                                               Map<String, Long> previousEdge, String start, String end) {
        LinkedList<Long> edgePath = new LinkedList<>();
        LinkedList<String> nodePath = new LinkedList<>();

        // 检查是否可达
        if (!previousNode.containsKey(end) && !start.equals(end)) {
            // An empty list signals no route; callers cannot tell it apart from the
            // start-equals-end case, which also ends with no ids.
            return edgePath; // 不可达
        }

        // 回溯构建路径
        String currentNode = end;
        // Walks predecessors back from the end and prepends each station, so nodePath reads start
        // first; the walk stops at the start, which never receives a predecessor itself.
        while (currentNode != null) {
            nodePath.addFirst(currentNode);
            if (currentNode.equals(start)) {
                break;
            }
            currentNode = previousNode.get(currentNode);
        }

        // 构建边ID序列
        for (int i = 1; i < nodePath.size(); i++) {
            // Each station after the first was entered through exactly the edge stored under its
            // key, so consecutive stations map to one id each; with start equal to end nodePath
            // has one element and no id is added.
            String to = nodePath.get(i);

            // 使用最短路径实际经过的边
            edgePath.add(previousEdge.get(to));
        }

        return edgePath;
    }

    // 边信息内部类
    private static class EdgeInfo {
        /**
         * Adjacency entry: the source station is the map key, so only the target, step count and
         * row id are stored.
         */
        String to;
        long weight;
        Long edgeId;

        EdgeInfo(String to, long weight, Long edgeId) {
            this.to = to;
            this.weight = weight;
            this.edgeId = edgeId;
        }
    }

    // 节点距离内部类
    private static class NodeDistance {
        /**
         * Queue entry holding a station's distance at the time it was offered; it is not updated
         * when that distance later drops.
         */
        String node;
        long distance;

        NodeDistance(String node, long distance) {
            this.node = node;
            this.distance = distance;
        }

        String getNode() { return node; }
        long getDistance() { return distance; }
    }

    // 获取两节点间的边信息
    private List<EdgeInfo> getEdges(String from, String to, Map<String, List<EdgeInfo>> graph) {
        // Collects every row from one station to another, keeping parallel rows; an unknown source
        // yields an empty list.
        List<EdgeInfo> edges = new ArrayList<>();
        List<EdgeInfo> fromEdges = graph.get(from);
        if (fromEdges != null) {
            for (EdgeInfo edge : fromEdges) {
                if (edge.to.equals(to)) {
                    edges.add(edge);
                }
            }
        }
        return edges;
    }

    // 辅助方法：打印路径信息（以边ID为主）
    public void printPathByEdgeId(String start, String end) {
        // Plans afresh, so each print call rebuilds the graph and reruns the search.
        List<Long> edgeIds = planShortestPathByEdgeId(start, end);

        // An empty list covers unreachable ends, invalid input and a start equal to the end alike.
        if (edgeIds.isEmpty()) {
            System.out.println("从 " + start + " 到 " + end + " 没有可行的路径");
            return;
        }

        System.out.println("从 " + start + " 到 " + end + " 的最短路径（边ID序列）:");
        System.out.println("边ID路径: " + formatEdgePath(edgeIds));

        // 同时显示节点路径
        System.out.println("对应节点路径: " + getNodePathByEdgeIds(start, edgeIds));

        // 计算总步数
        long totalSteps = calculateTotalStepsByEdgeIds(edgeIds);
        System.out.println("总步数: " + totalSteps);
        System.out.println("路径长度（边数量）: " + edgeIds.size());
    }

    // 根据边ID序列获取节点路径
    private String getNodePathByEdgeIds(String start, List<Long> edgeIds) {
        List<String> nodePath = new ArrayList<>();
        nodePath.add(start);

        String current = start;
        for (Long edgeId : edgeIds) {
            StepTemplate edge = findStepById(edgeId);
            // Only follows an id whose row starts at the current station, so the printed chain
            // stops at the first row that is missing or does not connect.
            if (edge != null && edge.getSou().equals(current)) {
                nodePath.add(edge.getEnd());
                current = edge.getEnd();
            } else {
                break; // 路径不连贯
            }
        }

        return String.join(" → ", nodePath);
    }

    // 格式化边ID路径
    private String formatEdgePath(List<Long> edgeIds) {
        List<String> edgeElements = new ArrayList<>();
        for (Long edgeId : edgeIds) {
            // 查找边的详细信息
            StepTemplate step = findStepById(edgeId);
            if (step != null) {
                edgeElements.add(edgeId.toString() + "(" + step.getSou() + "→" + step.getEnd() + ")");
            } else {
                // Ids with no matching row are printed bare instead of with their stations.
                edgeElements.add(edgeId.toString());
            }
        }
        return String.join(" → ", edgeElements);
    }

    // 根据ID查找边
    private StepTemplate findStepById(Long id) {
        for (StepTemplate step : stepTemplateList) {
            // Linear scan over all rows, called once per edge id by each helper; with duplicate
            // ids the first matching row in list order is returned.
            if (step.getId().equals(id)) {
                return step;
            }
        }
        return null;
    }

    // 计算总步数
    private long calculateTotalStepsByEdgeIds(List<Long> edgeIds) {
        long total = 0;
        for (Long edgeId : edgeIds) {
            StepTemplate step = findStepById(edgeId);
            if (step != null) {
                // Ids with no row are skipped; for the example path [1, 2] this sums 5 + 2 = 7.
                total += step.getStep();
            }
        }
        return total;
    }

    // 打印详细的路径信息
    public void printDetailedPath(String start, String end) {
        List<Long> edgeIds = planShortestPathByEdgeId(start, end);

        if (edgeIds.isEmpty()) {
            System.out.println("从 " + start + " 到 " + end + " 没有可行的路径");
            return;
        }

        System.out.println("========== 详细路径信息 ==========");
        System.out.println("起点: " + start);
        System.out.println("终点: " + end);
        System.out.println("\n路径步骤:");

        // stepCount advances only for ids that resolve to a row, so the printed numbering stays
        // consecutive when some ids are skipped.
        int stepCount = 1;
        long totalSteps = 0;

        for (Long edgeId : edgeIds) {
            StepTemplate step = findStepById(edgeId);
            if (step != null) {
                System.out.printf("步骤%d: ID=%d, %s → %s, 步数=%d%n",
                        stepCount++, edgeId, step.getSou(), step.getEnd(), step.getStep());
                totalSteps += step.getStep();
            }
        }

        System.out.println("\n总结:");
        System.out.println("路径边数: " + edgeIds.size());
        System.out.println("总步数: " + totalSteps);
        System.out.println("完整节点路径: " + getNodePathByEdgeIds(start, edgeIds));
        System.out.println("=================================");
    }

}
