/*
 * Directed link between two NodeR objects carrying a long step weight and a boxed Long id; all
 * fields are set once in the constructor and only exposed through getters.
 */
package routeR.model;

// 边类
public class Edge {
    private NodeR from;
    private NodeR to;
    private long weight; // 步数
    private Long edgeId; // 边ID

    public Edge(NodeR from, NodeR to, long weight, Long edgeId) {
        this.from = from;
        this.to = to;
        this.weight = weight;
        this.edgeId = edgeId;
    }

    public NodeR getFrom() { return from; }
    public NodeR getTo() { return to; }
    public long getWeight() { return weight; }
    public Long getEdgeId() { return edgeId; }
}
