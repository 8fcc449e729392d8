package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.time.Duration;
import java.util.ArrayDeque;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J13: the toolbar's lock button locks the screen with a toast; on the locked screen a long press unlocks it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerToolbarTest {
    @Test
    public void lockThenLongPressUnlocks() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        MutableState locked = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        Function0 none = () -> Unit.INSTANCE;
        ComposeView view = new ComposeView(activity);
        view.setContent((composer, changed) -> {
            ViewerControls.toolbar(true, null, AnnotationDisplay.SHOWN, true, false, true, false, OrientationMode.PAGE, false, 0F, false, true, true, true,
                    (Boolean) locked.getValue(), new LockToggle(activity, locked), new StateLambdas(locked, (byte) 7), none, none, none, none, none, none, none, none,
                    none, none, none, none, none, composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        idle();
        press(view, "viewer_lock", 50);
        assertTrue((Boolean) locked.getValue());
        assertEquals("Screen locked", ShadowToast.getTextOfLatestToast());
        press(view, "viewer_unlock", 1000);
        assertFalse((Boolean) locked.getValue());
    }

    private static void press(ComposeView view, String tag, long holdMs) {
        ((RootForTest) view.getChildAt(0)).measureAndLayoutForTest();
        SemanticsNode node = find((RootForTest) view.getChildAt(0), tag);
        assertNotNull(tag, node);
        Rect b = node.getBoundsInRoot();
        float x = (b.getLeft() + b.getRight()) / 2f, y = (b.getTop() + b.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long-press timeout runs on real time, so the hold also sleeps.
        for (long held = 0; held < holdMs; held += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static SemanticsNode find(RootForTest root, String tag) {
        ArrayDeque<SemanticsNode> queue = new ArrayDeque<>();
        queue.add(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!queue.isEmpty()) {
            SemanticsNode n = queue.poll();
            if (tag.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) return n;
            queue.addAll(n.getChildren());
        }
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
