/*
 * Checks the conveyor router on three layouts: a branched line with a malformed row, one station
 * whose allowed directions are narrower than its links, and a 30 by 30 grid.
 */
package routeR.calculationR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import routeR.enums.DirectionR;
import routeR.model.StationR;
import routeR.utils.RouteUtil;

public class RouteWcsConveyorlineTest {

    @Test
    public void routeOnBranchedLine() {
        List<String[]> rows = Arrays.asList(
                new String[]{"", "B", "", "", "A"},
                new String[]{"", "C", "D", "A", "B"},
                new String[]{"", "", "", "", "D"},
                // 长度不为5的行被跳过，否则 D 将连到 E
                new String[]{"", "E", "", "D"});
        // A's right neighbour is B, and B's down neighbour is D, which gives the two-hop route.
        assertEquals("[A,B,D]", RouteWcsConveyorline.routeGet(rows, "A", "D"));
        assertNull(RouteWcsConveyorline.routeGet(rows, "A", "E"));
    }

    @Test
    public void followsOnlyAllowedDirections() {
        Map<DirectionR, String> conn = new HashMap<>();
        conn.put(DirectionR.RIGHT, "B");
        conn.put(DirectionR.DOWN, "C");
        Map<String, StationR> stations = new HashMap<>();
        // Only the RIGHT code is allowed, so the DOWN link to C sits in the map but is never
        // followed.
        stations.put("A", new StationR(Arrays.asList(DirectionR.RIGHT.getCode()), conn));
        assertEquals("[A,B]", RouteUtil.routeGet(stations, "A", "B"));
        assertNull(RouteUtil.routeGet(stations, "A", "C"));
    }

    @Test
    public void routeOnThirtyByThirtyMesh() {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < 30; j++) {
                // Each node links right to the next column and down to the next row, so any route
                // from 0_0 to 29_29 takes 29 + 29 = 58 moves and lists 59 stations.
                rows.add(new String[]{"", j < 29 ? i + "_" + (j + 1) : "", i < 29 ? (i + 1) + "_" + j : "", "", i + "_" + j});
            }
        }
        String route = RouteWcsConveyorline.routeGet(rows, "0_0", "29_29");
        assertEquals(route, 59, route.split(",").length);
    }
}
