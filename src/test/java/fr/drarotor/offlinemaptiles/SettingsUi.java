/*
 * Finds Compose UI nodes in a Robolectric window by their text and clicks them with real touch
 * events. root walks the view tree to the first Compose root. nodes flattens that root's unmerged
 * semantics tree depth-first, and texts reads each node's labels. find polls that flat list until
 * a text appears, and near steps from the found node along the same order. click sends a DOWN and
 * an UP at the node's centre, advancing the main looper's clock between them and afterwards.
 */
package fr.drarotor.offlinemaptiles;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Compose semantics lookup and real touch clicks (part of the recipe's ComposeUiHelper). */
final class SettingsUi {
    private SettingsUi() {}

    static void idle() {
        // Advances the main looper's clock by one second in total, 50 ms at a time, so posted work
        // and frames due in that span run.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static RootForTest root(View view) {
        // Depth-first, returns the first RootForTest met; with none it returns null, and nodes
        // would then throw a NullPointerException.
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        // Text comes first, then content description, in one list, so find matches either a
        // visible label or an icon's description.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString a : text) out.add(a.getText());
        List<String> desc = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (desc != null) out.addAll(desc);
        return out;
    }

    static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // The unmerged tree keeps each child as its own node, so near can count switches and chips
        // apart from their labels.
        collect(root(view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    static List<String> allTexts(View view) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(view)) out.addAll(texts(node));
        return out;
    }

    /** The node showing text, waited for while the app loads on its worker threads. */
    static SemanticsNode find(View view, String text) {
        // Up to 100 tries: each gives worker threads 20 ms of real time and the looper one second
        // of its clock.
        for (int i = 0; i < 100; i++) {
            for (SemanticsNode node : nodes(view)) if (texts(node).contains(text)) return node;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // The message lists every text on screen, to show what was there instead.
        throw new AssertionError("no \"" + text + "\" in " + allTexts(view));
    }

    /**
     * The n-th node carrying key after (n > 0) or before (n < 0) the node showing text, in tree
     * order: the switch of a card after its title, the chip around its label before it.
     */
    static SemanticsNode near(View view, String text, SemanticsPropertyKey<?> key, int n) {
        int id = find(view, text).getId();
        List<SemanticsNode> all = nodes(view);
        int j = 0;
        while (all.get(j).getId() != id) j++;
        // n = 2 skips the first later node carrying key and returns the second; n = -1 returns the
        // nearest earlier one; n = 0 returns the text node itself.
        for (int left = Math.abs(n); left > 0; ) {
            j += Integer.signum(n);
            if (all.get(j).getConfig().contains(key)) left--;
        }
        return all.get(j);
    }

    static <T> T get(SemanticsNode node, SemanticsPropertyKey<T> key) {
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
    }

    /** A real DOWN/UP pair at the centre of the node. */
    static void click(View view, SemanticsNode node) {
        Rect b = node.getBoundsInRoot();
        float x = (b.getLeft() + b.getRight()) / 2f;
        float y = (b.getTop() + b.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        // 50 ms of looper time between DOWN and UP, matching the UP event's time of t + 50, so the
        // pair reads as a short tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        // Lets the click's effects settle before the caller checks the screen.
        idle();
    }
}
