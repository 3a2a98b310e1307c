/*
 * Search node holding a station id, a coordinate array, an accumulated cost and a parent link;
 * following parent references walks a found path back to its start.
 */
package routeR.model;

public class NodeR {
    public String siteId;
    public double[] coord;
    public double cost;
    public NodeR parent;

    public NodeR() {}

    public NodeR(String siteId, double[] coord, double cost, NodeR parent) {
        this.siteId = siteId;
        this.coord = coord;
        this.cost = cost;
        this.parent = parent;
    }

    /**
     * Leaves cost at 0.0 and parent null.
     */
    public NodeR(String siteId, double[] coord) {
        this.siteId = siteId;
        this.coord = coord;
    }
}
