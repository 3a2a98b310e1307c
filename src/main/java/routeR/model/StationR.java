/*
 * Describes a station by the direction codes it allows, the neighbouring station id reached in
 * each direction, and a coordinate array. The first two constructors take the same two arguments
 * in opposite order, and both derive coord by copying each allowed code into a double, so a
 * station allowing [1, 3] gets coord {1.0, 3.0}; the third takes coord as given.
 */
package routeR.model;

import java.util.List;
import java.util.Map;

import routeR.enums.DirectionR;

public class StationR {
    /**
     * Independent of connections: RRTStarPlanner only follows a connection whose direction code
     * also appears in this list.
     */
    public List<Integer> allowedDirections; // 使用Integer存储方向码
    public double[] coord;
    public Map<DirectionR,String> connections; // 使用String存储站点ID

    public StationR() {}

    public StationR(List<Integer> allowedDirections, Map<DirectionR,String> connections) {
        this.allowedDirections = allowedDirections;
        this.connections = connections;
        // allowedDirections must be non-null; its size fixes the coord length, and an empty list
        // gives an empty array.
        double[] doubles = new double[allowedDirections.size()];
        int i=0;
        for (int direction : allowedDirections) {
            doubles[i]=direction;
            i++;
        }
        this.coord = doubles;
    }

    public StationR(Map<DirectionR,String> connections, List<Integer> allowedDirections) {
        this.allowedDirections = allowedDirections;
        double[] doubles = new double[allowedDirections.size()];
        int i=0;
        for (int direction : allowedDirections) {
            doubles[i]=direction;
            i++;
        }
        this.coord = doubles;
        this.connections = connections;
    }

    public StationR(List<Integer> allowedDirections, double[] coord, Map<DirectionR,String> connections) {
        this.allowedDirections = allowedDirections;
        this.coord = coord;
        this.connections = connections;
    }

}
