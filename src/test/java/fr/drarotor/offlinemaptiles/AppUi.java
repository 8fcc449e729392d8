package fr.drarotor.offlinemaptiles;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AppHelper;

/** Compose semantics lookup and clicks on an activity's window (after the recipe's ComposeUiHelper). */
@SuppressWarnings("unchecked")
final class AppUi {
    private AppUi() {}

    /**
     * Compose's main-thread dispatcher lives once per process; Robolectric drops the looper's
     * messages between tests, so one it had posted never comes and it would wait for it forever.
     */
    static void resetMainDispatcher() throws ReflectiveOperationException {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(CoroutineDispatcher.Key);
        for (String name : new String[] {"scheduledFrameDispatch", "scheduledTrampolineDispatch"}) {
            Field flag = AndroidUiDispatcher.class.getDeclaredField(name);
            flag.setAccessible(true);
            flag.setBoolean(dispatcher, false);
        }
    }

    /**
     * The host as a new process has it, before a test starts the app: the app's startup maintenance
     * of files/maps (its own thread) ended; frames only as the test advances the clock (an endless
     * animation, the import's progress, would keep the looper's idle() busy forever); no
     * AndroidViewModelFactory kept from an earlier test's Application; Robolectric's native graphics
     * first run on the main thread (see StartHost).
     */
    static void newProcess() throws Exception {
        for (Thread thread : Thread.getAllStackTraces().keySet()) if (thread.getName().equals("startup-preload")) thread.join();
        ShadowChoreographer.setPaused(true);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        resetMainDispatcher();
        ByteArrayOutputStream pixel = new ByteArrayOutputStream();
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, pixel);
        BitmapFactory.decodeStream(new ByteArrayInputStream(pixel.toByteArray()));
        // The native runtime fills its JNI class table on first use; two tile threads doing it at
        // once abort the JVM ("JniConstants: Class not found"), so the main thread does it first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /**
     * Robolectric keeps windows and statics across tests: closes the activity and puts the
     * process-wide import state back to idle as a new process has it.
     */
    static void close(ActivityController<?> running) throws Exception {
        if (running != null) running.pause().stop().destroy();
        AppHelper.resetImportState();
        resetMainDispatcher();
    }

    /** Lets 1 s of frames pass. */
    static void idle() {
        for (int i = 0; i < 20; i++) frame();
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper, giving the app's worker threads real time, until label shows. */
    static void await(String label) throws InterruptedException {
        for (int i = 0; i < 300 && !texts().contains(label); i++) {
            Thread.sleep(10);
            frame();
        }
        idle();
    }

    /**
     * Taps a map card to open its viewer, once the list shows the maps' measured sizes. The app's
     * worker threads still refresh the cards in real time, and a card laid out anew between the
     * finger's down and up loses the tap (so would a user's): the tap is tried again then.
     */
    static void clickCard(String title) throws InterruptedException {
        for (int i = 0; i < 300 && texts().stream().noneMatch(text -> text.endsWith(" kB") || text.endsWith(" MB")); i++) {
            Thread.sleep(10);
            frame();
        }
        for (int i = 0; i < 3 && texts().contains("New folder"); i++) {
            String before = lastScreen();
            click(title);
            // The list stays on screen while the navigation's transition runs; the router has
            // stored the new destination once the tap landed.
            for (int j = 0; j < 40 && texts().contains("New folder") && Objects.equals(before, lastScreen()); j++) {
                Thread.sleep(10);
                frame();
            }
            if (!Objects.equals(before, lastScreen())) break;
        }
    }

    private static String lastScreen() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("viewer_state", 0).getString("last_screen", null);
    }

    static View root(View view) {
        if (view instanceof RootForTest) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = root(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The semantics nodes of every window (the activity's, then dialogs), each with its Compose view. */
    static Map<SemanticsNode, View> nodes() {
        Map<SemanticsNode, View> out = new LinkedHashMap<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View window : new ArrayList<>((List<View>) views.get(global))) {
                View root = root(window);
                if (root == null) continue;
                // Robolectric does not draw, and Compose lays out (and fills lazy lists) on draw.
                ((RootForTest) root).measureAndLayoutForTest();
                collect(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), root, out);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    private static void collect(SemanticsNode node, View root, Map<SemanticsNode, View> out) {
        out.put(node, root);
        for (SemanticsNode child : node.getChildren()) collect(child, root, out);
    }

    /** Texts and content descriptions of a node. */
    static List<String> labels(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString text : texts) out.add(text.getText());
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) out.addAll(descriptions);
        AnnotatedString edited = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (edited != null) out.add(edited.getText());
        return out;
    }

    static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes().keySet()) out.addAll(labels(node));
        return out;
    }

    static boolean has(String label) {
        try {
            find(label);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The node with that text, description or test tag. */
    static Map.Entry<SemanticsNode, View> find(String label) {
        for (Map.Entry<SemanticsNode, View> entry : nodes().entrySet()) {
            if (labels(entry.getKey()).contains(label) || label.equals(SemanticsConfigurationKt.getOrNull(entry.getKey().getConfig(), SemanticsProperties.INSTANCE.getTestTag()))) return entry;
        }
        throw new AssertionError("no \"" + label + "\" in " + texts());
    }

    /** A real DOWN/UP pair at the centre of the node, on its own window. */
    static void click(String label) {
        click(find(label));
    }

    /** Clicks the last node showing label (the one in the topmost window: a dialog's button). */
    static void clickLast(String label) {
        Map.Entry<SemanticsNode, View> last = null;
        for (Map.Entry<SemanticsNode, View> entry : nodes().entrySet()) if (labels(entry.getKey()).contains(label)) last = entry;
        click(last != null ? last : find(label));
    }

    private static void click(Map.Entry<SemanticsNode, View> found) {
        Rect bounds = found.getKey().getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2f;
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        press(found.getValue(), x, y, y, 0);
    }

    /** A long press (1 s) at the centre of the node with that label. */
    static void hold(String label) {
        Map.Entry<SemanticsNode, View> found = find(label);
        Rect bounds = found.getKey().getBoundsInRoot();
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        press(found.getValue(), (bounds.getLeft() + bounds.getRight()) / 2f, y, y, 1000);
    }

    /** The bounds of the card (the nearest clickable node) showing label. */
    static Rect card(String label) {
        SemanticsNode node = find(label).getKey();
        while (node.getParent() != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        return node.getBoundsInRoot();
    }

    /** Presses the left edge of the card showing label (its drag handle) and lifts it at y, or where it was pressed when y is null (a tap). */
    static void drag(String label, Float y) {
        Rect card = card(label);
        float middle = (card.getTop() + card.getBottom()) / 2f;
        press(find(label).getValue(), card.getLeft() + 8, middle, y == null ? middle : y, 0);
    }

    /** DOWN at (x, y), held holdMs, MOVEs frame by frame down or up to toY, UP there. */
    private static void press(View view, float x, float y, float toY, long holdMs) {
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        frame();
        // The long-press timeout runs on real time, so a hold also sleeps.
        for (long held = 0; held < holdMs; held += 50) {
            frame();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        time = SystemClock.uptimeMillis() - 50;
        int steps = y == toY ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            MotionEvent move = MotionEvent.obtain(time, time + 50 * i, MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / steps, 0);
            view.dispatchTouchEvent(move);
            move.recycle();
            frame();
        }
        MotionEvent up = MotionEvent.obtain(time, time + 50 * (steps + 1), MotionEvent.ACTION_UP, x, toY, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    /** Types into the first text field on screen. */
    static void type(String text) {
        for (SemanticsNode node : nodes().keySet()) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (setText == null) continue;
            setText.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            idle();
            return;
        }
        throw new AssertionError("no text field in " + texts());
    }
}
