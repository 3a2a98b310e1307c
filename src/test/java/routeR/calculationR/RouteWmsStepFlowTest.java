/*
 * Checks the step-flow router and the path planner against one shared edge table. The router must
 * return the edge IDs of the cheapest directed route. The planner's two print methods are checked
 * by capturing standard output and searching it for expected lines.
 */
package routeR.calculationR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import routeR.planner.FlowPathPlanner;
import routeR.utils.RoutePointToPointUtil;

public class RouteWmsStepFlowTest {

    // 两条路到 T；"无"行与长度不为4的行若被读入，会给出更短的路
    private static final List<String[]> ROWS = Arrays.asList(
            new String[]{"S", "M", "1", "101"},
            new String[]{"M", "T", "2", "102"},
            new String[]{"S", "T", "5", "103"},
            new String[]{"S", "无", "0", "104"},
            new String[]{"无", "T", "0", "105"},
            new String[]{"S", "T", "0", "106", "x"});

    @Test
    public void fewestStepPath() {
        // Edges 101 then 102 sum to 1 + 2 = 3 steps, which beats the direct edge 103 at 5.
        assertEquals(Arrays.asList(101L, 102L), RouteWmsStepFlow.routeGet(ROWS, "S", "T"));
        // Edges lead only from the first column to the second, so nothing leads from T back to S,
        // and the result is an empty list.
        assertTrue(RouteWmsStepFlow.routeGet(ROWS, "T", "S").isEmpty());
    }

    @Test
    public void printsPaths() throws Exception {
        FlowPathPlanner planner = new FlowPathPlanner(RoutePointToPointUtil.stationsGet(ROWS));
        String out = capture(() -> planner.printPathByEdgeId("S", "T"));
        assertTrue(out, out.contains("边ID路径: 101(S→M) → 102(M→T)"));
        assertTrue(out, out.contains("对应节点路径: S → M → T"));
        assertTrue(out, out.contains("总步数: 3"));

        out = capture(() -> planner.printDetailedPath("S", "T"));
        assertTrue(out, out.contains("步骤2: ID=102, M → T, 步数=2"));
        assertTrue(out, out.contains("完整节点路径: S → M → T"));
        assertTrue(out, out.contains("总步数: 3"));

        assertTrue(capture(() -> planner.printPathByEdgeId("T", "S")).contains("从 T 到 S 没有可行的路径"));
        assertTrue(capture(() -> planner.printDetailedPath("T", "S")).contains("从 T 到 S 没有可行的路径"));
    }

    private static String capture(Runnable call) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The stream and the decode below both use UTF-8, so the Chinese text and arrows match the
        // expected strings.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            call.run();
        } finally {
            // Restored in finally so that a throwing call does not leave later output redirected
            // into the buffer.
            System.setOut(old);
        }
        return buf.toString("UTF-8");
    }
}
