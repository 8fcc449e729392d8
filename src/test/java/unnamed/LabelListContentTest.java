/*
 * Renders LabelListContent inside BoxWithConstraints in a Robolectric activity with native
 * graphics, so text is really measured. Each test finds one label by its semantics text and checks
 * whether it lies below the first label. It then taps the label's centre and returns the indices
 * passed to onSelect. Short labels must share a row, and a too-wide label must stack the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamilyResolver_androidKt;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Short labels share one segmented row; a label too wide for its cell turns the list into radio rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelListContentTest {
    @Test
    public void shortLabelsSelectInSegmentedRow() {
        // Tapping "C", the third label, reports index 2 exactly once, and C sits level with A.
        assertEquals(Arrays.asList(2), clickLabel(Arrays.asList("A", "B", "C"), "C", false));
    }

    @Test
    public void wideLabelsSelectInRadioRows() {
        String wide = "A label much too wide to share one row with the others";
        // The wide label, second in the list, reports index 1 and lies below "Short".
        assertEquals(Arrays.asList(1), clickLabel(Arrays.asList("Short", wide, "Third"), wide, true));
    }

    /**
     * Sets every public field of the content before composition, lets frames run, asserts the row
     * layout, then taps the matching node and returns what onSelect recorded.
     */
    private static List<Integer> clickLabel(List<String> labels, String text, boolean stacked) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Integer> selected = new ArrayList<>();
        LabelListContent content = new LabelListContent();
        content.labels = labels;
        // The measurer uses the activity's font resolver and display density with font scale 1,
        // left to right, and a layout cache of 8. Label widths are thus measured as the screen
        // draws them, which decides whether a label fits its cell.
        content.measurer = new TextMeasurer(FontFamilyResolver_androidKt.createFontFamilyResolver(activity),
                DensityKt.Density(activity.getResources().getDisplayMetrics().density, 1f), LayoutDirection.Ltr, 8);
        content.style = TextStyle.Companion.getDefault();
        content.selectedIndex = 0;
        // Records each index passed in; the Kotlin function must return Unit.
        content.onSelect = index -> { selected.add((Integer) index); return Unit.INSTANCE; };
        ComposeView view = new ComposeView(activity);
        view.setContent((composer, changed) -> {
            // The content runs as the box's content, so it can read the width the box is given.
            BoxWithConstraintsKt.BoxWithConstraints(null, null, false, content, composer, 3072, 7);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        // Lets composition and layout finish before the semantics tree is searched.
        idle();
        // The ComposeView's first child is the compose root; the cast to RootForTest gives access
        // to its semantics.
        SemanticsNode node = find((RootForTest) view.getChildAt(0), text);
        assertNotNull(text, node);
        Rect b = node.getBoundsInRoot();
        // One row keeps every label at the same height; radio rows put each below the one before.
        assertEquals(stacked, b.getTop() > find((RootForTest) view.getChildAt(0), labels.get(0)).getBoundsInRoot().getBottom());
        // A down and an up at the same point 50 ms apart form a tap on the label's centre.
        long t = SystemClock.uptimeMillis();
        float x = (b.getLeft() + b.getRight()) / 2f, y = (b.getTop() + b.getBottom()) / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the pending frames so the click handler has called onSelect before the list is
        // returned.
        idle();
        return selected;
    }

    /**
     * Breadth-first search of the unmerged semantics tree for the first node whose text exactly
     * equals the given string; it returns null if none does. The unmerged tree keeps each label's
     * own node and bounds.
     */
    private static SemanticsNode find(RootForTest root, String text) {
        ArrayDeque<SemanticsNode> queue = new ArrayDeque<>();
        queue.add(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!queue.isEmpty()) {
            SemanticsNode n = queue.poll();
            // Nodes without a text property give null here and are only expanded.
            List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(a -> a.getText().equals(text))) return n;
            queue.addAll(n.getChildren());
        }
        return null;
    }

    /**
     * Advances the main looper by ten 16 ms steps, running any tasks due in that time.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
