/*
 * Checks ComposeUtils3.insertMidpoint on a flat x,y float list. It inserts the midpoint between
 * the point at the given index and the next one, and passes the new list to the save callback. It
 * returns the new point's index, or Integer.MIN_VALUE without calling save. The last point wraps
 * to the first only when the shape is closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Points editor: a new point goes halfway to the next one; a closed shape wraps, the cap holds. */
public class InsertMidpointTest {
    /**
     * Holds the last list passed to save; null after a reset means save was not called.
     */
    private final List<Object>[] saved = new List[1];
    /**
     * Kotlin callback taking the new list and a second argument, which is ignored here.
     */
    private final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> save = (l, b) -> {
        saved[0] = (List<Object>) l;
        return kotlin.Unit.INSTANCE;
    };

    @Test
    public void insertsHalfwayAndWrapsOnlyWhenClosed() {
        List<Float> square = Arrays.asList(0f, 0f, 4f, 2f, 4f, 6f);
        // Points are (0,0), (4,2), (4,6); from index 0 the midpoint (2,1) becomes point 1.
        assertEquals(1, ComposeUtils3.insertMidpoint(square, 0, 10, false, save));
        assertEquals(Arrays.asList(0f, 0f, 2f, 1f, 4f, 2f, 4f, 6f), saved[0]);

        saved[0] = null;
        // Index 2 is the last point, and an open shape has no next point, so nothing is inserted.
        assertEquals(Integer.MIN_VALUE, ComposeUtils3.insertMidpoint(square, 2, 10, false, save));
        assertNull(saved[0]);
        // Closed, the last point pairs with the first: halfway from (4,6) to (0,0) is (2,3),
        // appended as point 3.
        assertEquals(3, ComposeUtils3.insertMidpoint(square, 2, 10, true, save));
        assertEquals(Arrays.asList(0f, 0f, 4f, 2f, 4f, 6f, 2f, 3f), saved[0]);
    }

    @Test
    public void refusesPastTheCap() {
        saved[0] = null;
        // With a cap of 2, this two-point list gets no new point.
        assertEquals(Integer.MIN_VALUE, ComposeUtils3.insertMidpoint(new ArrayList<>(Arrays.asList(0f, 0f, 2f, 2f)), 0, 2, false, save));
        assertNull(saved[0]);
    }
}
