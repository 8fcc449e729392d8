/*
 * Robolectric tests that start MainActivity with one stored map, open its viewer from the list,
 * and drive annotation editing through synthetic MotionEvents and Compose semantics actions. setUp
 * must run first: it writes the map's manifest and two tiles, marks the help tips seen in the
 * viewer_state preferences, then retries the list tap and searches the window's view tree for the
 * MapView. Each test then checks the annotations.json that saved polls, the viewer_state
 * preferences, and the MapView's renderer and overlay fields. Tests that restart the activity
 * rebuild running and must search for map again.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.Annotation;
import unnamed.MapMetadata;
import unnamed.MapView;
import unnamed.TileManifest;
import unnamed.TileStorage;

/** Annotation editing in the viewer, from the app's start with a stored map opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationEditTest {
    Application app;
    /**
     * Replaced whenever a test restarts the activity, so helpers always reach the current window
     * through running.get().
     */
    ActivityController<MainActivity> running;
    File dir;
    /**
     * Found by mapView in the decor view; null until setUp's search succeeds, and reassigned after
     * each restart since the old view belongs to the destroyed activity.
     */
    MapView map;
    /**
     * Event clock shared by event and fingerStroke: each synthetic event moves it 20 ms ahead, so
     * every event is later than the one before.
     */
    long time = SystemClock.uptimeMillis();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
        // The map of AppStartTest, opened from the list; the tips of both screens seen before.
        state().edit().putBoolean("list_help_seen", true).putBoolean("list_map_help_seen", true).putBoolean("viewer_help_seen", true).commit();
        // The map's folder: the manifest, the tiles and the annotations.json that saved reads all
        // live here.
        dir = TileStorage.fileFor(app, "m1");
        new TileManifest("m1", "Trail", "trail.png", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        // Two tiles in different colours, written with MapViewTest.tile, give the viewer tile
        // files to load.
        MapViewTest.tile(dir, 0, 0, 0, Color.RED);
        MapViewTest.tile(dir, 0, 1, 0, Color.GREEN);
        // setup() takes the activity through create, start and resume, as a launch would.
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        // The list shows the manifest's title once it has loaded.
        AppUi.await("Trail");
        // A tap while the list still settles is tried again (as SettingsScreenTest.openMap).
        for (int i = 0; i < 5 && !AppUi.texts().contains("Annotations shown"); i++) {
            // Clicks only while the list row is still on screen; once the viewer's display button
            // appears, the loop's condition ends it.
            if (AppUi.texts().contains("Trail")) AppUi.click("Trail");
            AppUi.await("Annotations shown");
        }
        // Up to 100 idle rounds; the assignment inside the condition both stores the search result
        // and ends the loop as soon as it is non-null.
        for (int i = 0; i < 100 && (map = mapView(running.get().getWindow().getDecorView())) == null; i++) AppUi.idle();
        // On failure the message lists the texts on screen, showing which screen was reached
        // instead.
        assertNotNull(AppUi.texts().toString(), map);
    }

    /**
     * Depth-first search returning the first MapView in view or its descendants, or null when
     * there is none.
     */
    static MapView mapView(View view) {
        if (view instanceof MapView) return (MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = mapView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the node with the test tag (the toolbar's icon buttons have no label). */
    static void clickTag(String tag) {
        // Up to 20 passes over the semantics nodes; the update clause idles after a pass with no
        // match, giving the UI time to show the node before the next pass.
        for (int i = 0; i < 20; i++, AppUi.idle()) {
            for (SemanticsNode node : AppUi.nodes().keySet()) {
                // getOrNull gives null for untagged nodes, so they never equal tag; the match's
                // OnClick action is then run directly rather than through a touch.
                if (tag.equals(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getTestTag()))) {
                    ((Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    AppUi.idle();
                    return;
                }
            }
        }
        // Reached only after 20 passes found no node with the tag.
        throw new AssertionError("no " + tag);
    }

    SharedPreferences state() {
        // Mode 0 is Context.MODE_PRIVATE; the tests read and write the keys the viewer keeps here,
        // such as annotation_display, recent_symbols and last_screen.
        return app.getSharedPreferences("viewer_state", 0);
    }

    void touch(int action, float x, float y) {
        event(action, MotionEvent.TOOL_TYPE_FINGER, x, y);
    }

    /**
     * Builds a one-pointer event with the given tool type, so finger, stylus and eraser input can
     * be told apart, and sends it straight to map, skipping whatever is drawn over it in the
     * window.
     */
    void event(int action, int tool, float x, float y) {
        MotionEvent.PointerProperties props = new MotionEvent.PointerProperties();
        props.toolType = tool;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1f;
        // Advanced before use, so even a test's first event is 20 ms after the clock read when the
        // test object was built.
        time += 20;
        // Down time equals event time, so each event carries its own down time; the arrays hold
        // the single pointer built above.
        MotionEvent event = MotionEvent.obtain(time, time, action, 1, new MotionEvent.PointerProperties[] {props}, new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 5, 0, 0x1002, 0);
        map.dispatchTouchEvent(event);
        // Recycled once dispatch returns, as obtain takes the event from a shared pool.
        event.recycle();
    }

    /** A stroke of tool from (x0, y) to (x1, y). */
    void stroke(int tool, float x0, float x1, float y) {
        // Twelve events: x0 100 and x1 300 give a down at 100, moves at 120, 140 and so on up to
        // 300, then an up at 300, all on row y.
        event(MotionEvent.ACTION_DOWN, tool, x0, y);
        for (int i = 1; i <= 10; i++) event(MotionEvent.ACTION_MOVE, tool, x0 + (x1 - x0) * i / 10, y);
        event(MotionEvent.ACTION_UP, tool, x1, y);
        // One idle after the up lets the app handle the finished stroke, such as saving it.
        AppUi.idle();
    }

    /** The annotations saved in the map's annotations.json, once the save has run. */
    JSONArray saved(int count) throws Exception {
        // Polls up to 200 times, with 10 ms sleeps, until the array has count entries; when it
        // never does, the last array read is returned so the caller's asserts show the mismatch.
        File file = new File(dir, "annotations.json");
        // With no file yet, out stays empty, so saved(0) returns at once.
        JSONArray out = new JSONArray();
        for (int i = 0; i < 200; i++) {
            try {
                if (file.exists()) out = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONArray("annotations");
            } catch (JSONException e) {
                // Read while the save was writing it: read again.
            }
            if (out.length() == count) {
                // One more idle lets the UI catch up with the save it now sees.
                AppUi.idle();
                break;
            }
            Thread.sleep(10);
            AppUi.idle();
        }
        return out;
    }

    @Test
    public void aSymbolPickedFromTheLongPressMenuIsPlacedSavedAndRecent() throws Exception {
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        // A down with no move, then one idle, is enough for the long-press menu to be active.
        touch(MotionEvent.ACTION_DOWN, x, y);
        AppUi.idle();
        assertTrue(map.overlayState.active);
        // "interest", the catalogue's first menu symbol, is at the top of the menu.
        float r = map.overlayState.menu.iconRadius;
        // Moving up by the menu's icon radius puts the pointer on its top item, and the up there
        // picks it.
        touch(MotionEvent.ACTION_MOVE, x, y - r);
        touch(MotionEvent.ACTION_UP, x, y - r);
        JSONArray saved = saved(1);
        assertEquals(1, saved.length());
        JSONObject symbol = saved.getJSONObject(0);
        assertEquals("interest", symbol.getString("type"));
        // The symbol goes at the pressed point unprojected into map coordinates, not at the
        // release point r above it.
        assertEquals(map.camera.unprojectX(x, y), (float) symbol.getDouble("x"), 0.001f);
        assertEquals(map.camera.unprojectY(x, y), (float) symbol.getDouble("y"), 0.001f);
        assertTrue(symbol.toString(), symbol.has("id") && symbol.has("placedAt"));
        // The view draws what the screen holds, and the symbol heads the recent ones.
        assertEquals(symbol.getString("id"), ((Annotation) map.annotationRenderer.strokes.get(0)).id);
        // recent_symbols holds type names; with one symbol placed, the whole value is "interest".
        assertEquals("interest", state().getString("recent_symbols", null));
        // A restart reopens the viewer, which loads it from the file.
        running.pause().stop().destroy();
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        AppUi.await("Annotations shown");
        // Waits up to 100 idle rounds for both the new MapView and its loaded annotations.
        for (int i = 0; i < 100 && ((map = mapView(running.get().getWindow().getDecorView())) == null || map.annotationRenderer.strokes.isEmpty()); i++) AppUi.idle();
        // The same id as the saved entry shows the annotation came back from the file.
        assertEquals(symbol.getString("id"), ((Annotation) map.annotationRenderer.strokes.get(0)).id);
    }

    /** Long-presses (x, y) and picks item in the radial menu (item 0 at the top, then clockwise). */
    void pick(String item, float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        AppUi.idle();
        assertTrue(map.overlayState.active);
        // Item i sits i sweep angles clockwise from the top: the -90 turns angle 0 (screen right)
        // to straight up, since screen y grows downward. With a sweep of 45, item 2 gives 0
        // degrees, at (x + r, y). An item missing from items gives index -1, one sweep
        // anticlockwise of the top.
        double angle = Math.toRadians(map.overlayState.menu.items.indexOf(item) * map.overlayState.menu.sweepAngle - 90);
        float r = map.overlayState.menu.iconRadius;
        // The move and the up both land on the item's icon, r from the press point.
        touch(MotionEvent.ACTION_MOVE, x + r * (float) Math.cos(angle), y + r * (float) Math.sin(angle));
        touch(MotionEvent.ACTION_UP, x + r * (float) Math.cos(angle), y + r * (float) Math.sin(angle));
        AppUi.idle();
    }

    /** A finger stroke from (x0, y) to (x1, y) on the map's place in the window (what is over the map gets it first). */
    void fingerStroke(float x0, float x1, float y) {
        // Sent to the decor view rather than to map, so the content laid over the map handles the
        // touches first.
        View window = running.get().getWindow().getDecorView();
        int[] at = new int[2];
        // The map's offset in the window turns view coordinates into window coordinates for
        // dispatch.
        map.getLocationInWindow(at);
        for (int i = 0; i <= 11; i++) {
            // Twelve events: a down at x0, ten moves ending at x1, and an up at x1, since Math.min
            // keeps position 10 for i = 11.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Arguments are evaluated left to right, so the down time is the clock before this
            // event's 20 ms step and the event time the clock after it.
            MotionEvent event = MotionEvent.obtain(time, time += 20, action, at[0] + x0 + (x1 - x0) * Math.min(i, 10) / 10, at[1] + y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            // Idling after each event lets Compose handle it before the next one arrives.
            AppUi.idle();
        }
    }

    @Test
    public void theMenusDrawToolDrawsWithAFingerInTheChosenColourWithStylusModeOnAndOff() throws Exception {
        // Run 0 draws with the stylus_mode preference unset by setUp; run 1 comes after the
        // restart with stylus mode off.
        for (int run = 0; run < 2; run++) {
            // Each run draws on its own row, 40 px lower in run 1, so the two strokes stay apart.
            float y = map.getHeight() / 2f + 40 * run;
            pick("draw", map.getWidth() / 2f, map.getHeight() / 2f);
            AppUi.await("Done");
            // Run 0 picks colour_2 and run 1 colour_1; the chosen index is stored in
            // last_shape_color and saved as the drawing's color.
            clickTag("colour_" + (2 - run));
            assertEquals(2 - run, state().getInt("last_shape_color", -1));
            fingerStroke(100, 300, y);
            AppUi.click("Done");
            // After run r the file holds r + 1 entries, and entry r is this run's drawing.
            JSONObject drawing = saved(run + 1).getJSONObject(run);
            assertEquals("draw", drawing.getString("type"));
            assertEquals(2 - run, drawing.getInt("color"));
            JSONArray points = drawing.getJSONArray("points");
            // points is a flat list of x, y pairs: index 1 is the first y and length - 2 the last
            // x.
            assertEquals(map.camera.unprojectY(100, y), (float) points.getDouble(1), 0.01f);
            assertEquals(map.camera.unprojectX(300, y), (float) points.getDouble(points.length() - 2), 0.01f);
            // Done gone means the drawing mode closed after saving.
            assertFalse(AppUi.has("Done"));
            // Stylus mode off, from the app's start again.
            state().edit().putBoolean("stylus_mode", false).commit();
            running.pause().stop().destroy();
            running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
            AppUi.await("Annotations shown");
            for (int i = 0; i < 100 && ((map = mapView(running.get().getWindow().getDecorView())) == null || map.annotationRenderer.strokes.isEmpty()); i++) AppUi.idle();
        }
        // The restart after run 1 reloads both drawings from the file.
        assertEquals(2, map.annotationRenderer.strokes.size());
    }

    @Test
    public void aPenLineIsSavedAsADrawingAndTheEraserRemovesIt() throws Exception {
        float y = map.getHeight() / 2f;
        // The stylus stroke goes straight to the map with no menu picked beforehand.
        stroke(MotionEvent.TOOL_TYPE_STYLUS, 100, 300, y);
        JSONArray saved = saved(1);
        assertEquals(1, saved.length());
        JSONObject drawing = saved.getJSONObject(0);
        assertEquals("draw", drawing.getString("type"));
        JSONArray points = drawing.getJSONArray("points");
        // Index 0 of points is the first x.
        assertEquals(map.camera.unprojectX(100, y), (float) points.getDouble(0), 0.001f);
        assertEquals(map.camera.unprojectX(300, y), (float) points.getDouble(points.length() - 2), 0.001f);
        // The renderer holds the same drawing, with symbolId "draw".
        assertEquals("draw", ((Annotation) map.annotationRenderer.strokes.get(0)).symbolId);
        // The stylus's eraser end across the line removes it.
        event(MotionEvent.ACTION_DOWN, MotionEvent.TOOL_TYPE_ERASER, 200, y - 40);
        event(MotionEvent.ACTION_MOVE, MotionEvent.TOOL_TYPE_ERASER, 200, y);
        event(MotionEvent.ACTION_UP, MotionEvent.TOOL_TYPE_ERASER, 200, y + 40);
        AppUi.idle();
        // saved(0) keeps polling until the file's array is empty.
        assertEquals(0, saved(0).length());
        assertTrue(map.annotationRenderer.strokes.isEmpty());
    }

    @Test
    public void aDatedStampFromThePanelIsDeletedAndTheDeleteUndone() throws Exception {
        // The toolbar's annotations button opens the annotation panel.
        AppUi.click("Annotations");
        // The view's centre, where the stamp from the panel is expected.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        AppUi.await("Visited");
        AppUi.click("Visited");
        JSONObject stamp = saved(1).getJSONObject(0);
        assertEquals("text", stamp.getString("type"));
        // The text repeats the short date of its own placedAt in the default locale, so the assert
        // holds on any day.
        assertEquals("Visited " + DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(stamp.getLong("placedAt"))), stamp.getString("text"));
        assertEquals(map.camera.unprojectX(x, y), (float) stamp.getDouble("x"), 0.001f);
        // Await checks that the stamp's text shows on screen.
        AppUi.await(stamp.getString("text"));
        // Undo is offered once something was deleted (the card's details hold the delete).
        assertFalse(AppUi.has("Undo"));
        AppUi.click("Details");
        AppUi.click("Delete");
        // Deleting empties the file.
        assertEquals(0, saved(0).length());
        assertFalse(AppUi.texts().contains(stamp.getString("text")));
        AppUi.click("Undo");
        // Undo writes the entry back with identical JSON text, including the same id and placedAt.
        assertEquals(stamp.toString(), saved(1).getJSONObject(0).toString());
        assertTrue(AppUi.texts().contains(stamp.getString("text")));
        // Undo is gone once it has been used.
        assertFalse(AppUi.texts().contains("Undo"));
    }

    @Test
    public void theMenusTextToolWritesANoteAtThePressedPoint() throws Exception {
        // A third of the way across and down, off the centre.
        float x = map.getWidth() / 3f;
        float y = map.getHeight() / 3f;
        // Long-presses there and picks the menu's text tool, which opens a field for the note.
        pick("text", x, y);
        AppUi.type("Bridge out");
        AppUi.click("Done");
        JSONObject note = saved(1).getJSONObject(0);
        assertEquals("text", note.getString("type"));
        assertEquals("Bridge out", note.getString("text"));
        // The note sits at the pressed point in map coordinates.
        assertEquals(map.camera.unprojectX(x, y), (float) note.getDouble("x"), 0.001f);
        assertEquals(map.camera.unprojectY(x, y), (float) note.getDouble("y"), 0.001f);
        assertFalse(AppUi.has("Done"));
        // From zoom 0.7 the map shows the note's text (dark letters) right of its T marker.
        map.camera.scaleAt(x, y, 1f);
        // The view is drawn into an off-screen bitmap of its own size so its pixels can be read.
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot));
        // The note's map position projected back to view pixels after the zoom change.
        int noteX = (int) map.camera.projectX((float) note.getDouble("x"), (float) note.getDouble("y"));
        int noteY = (int) map.camera.projectY((float) note.getDouble("x"), (float) note.getDouble("y"));
        int dark = 0;
        // Counts pixels whose red channel is under 90 in a box 56 px wide (14 to 69 px right of
        // the note) and 11 px tall (5 above to 5 below); more than 20 of those 616 must be dark.
        for (int i = noteX + 14; i < noteX + 70; i++) for (int j = noteY - 5; j <= noteY + 5; j++) if (Color.red(shot.getPixel(i, j)) < 90) dark++;
        assertTrue("text pixels: " + dark, dark > 20);
    }

    @Test
    public void displayCycleAndTheAnnotationListWithItsQueryAndHiddenSet() throws Exception {
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        AppUi.idle();
        // A down and an up at the top item with no move between them also place the first menu
        // symbol, as saved(1) waits for.
        touch(MotionEvent.ACTION_UP, x, y - map.overlayState.menu.iconRadius);
        saved(1);
        // Each click moves the display one step: shown, then dimmed as "Some annotations shown"
        // and stored as DIMMED, then hidden and stored as HIDDEN.
        AppUi.click("Annotations shown");
        AppUi.await("Some annotations shown");
        assertEquals("DIMMED", state().getString("annotation_display", null));
        AppUi.click("Some annotations shown");
        AppUi.await("Annotations hidden");
        assertEquals("HIDDEN", state().getString("annotation_display", null));
        // Hidden turns the renderer's visible flag off.
        assertFalse(map.annotationRenderer.visible);
        // The annotation list: a query narrows it, accents aside; hiding one keeps it in the map's set.
        AppUi.click("Annotations");
        AppUi.click("Visited");
        // The file now holds the symbol at index 0 and the stamp at index 1.
        JSONArray saved = saved(2);
        assertTrue(AppUi.texts().contains("Point of interest"));
        AppUi.type("VÍSITED");
        AppUi.await("1 of 2 annotations");
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("1 of 2 annotations"));
        // Hide and Details take the row's colour: their shapes tell them apart.
        View window = running.get().getWindow().getDecorView();
        // The whole window is drawn into a bitmap to compare the two buttons' pixels.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        androidx.compose.ui.geometry.Rect hide = AppUi.find("Hide").getKey().getBoundsInRoot(), details = AppUi.find("Details").getKey().getBoundsInRoot();
        int differ = 0;
        // Compares the 24 by 24 px squares at the top-left corners of both buttons' root bounds;
        // more than 576 / 6 = 96 must differ.
        for (int i = 0; i < 24; i++) for (int j = 0; j < 24; j++) if (shot.getPixel((int) hide.getLeft() + i, (int) hide.getTop() + j) != shot.getPixel((int) details.getLeft() + i, (int) details.getTop() + j)) differ++;
        assertTrue("pixels that differ: " + differ, differ > 24 * 24 / 6);
        AppUi.click("Hide");
        // The hidden set for map m1 holds only the stamp's id.
        assertEquals(Collections.singleton(saved.getJSONObject(1).getString("id")), state().getStringSet("hidden_annotations_m1", null));
        // The row's Hide turns into Show.
        AppUi.await("Show");
        assertTrue(AppUi.texts().toString(), AppUi.has("Show"));
        // Back closes the list; the viewer stays.
        running.get().getOnBackPressedDispatcher().onBackPressed();
        AppUi.idle();
        assertFalse(AppUi.has("Show"));
        assertTrue(AppUi.has("Annotations"));
        // last_screen still names the viewer of m1.
        assertEquals("viewer:m1", state().getString("last_screen", null));
        // Picking a row closes the list, shows the annotations again and marks the picked one on the map.
        AppUi.click("Annotations");
        // Clicking the stamp's text picks its row.
        AppUi.click(saved.getJSONObject(1).getString("text"));
        AppUi.idle();
        assertFalse(AppUi.has("Show"));
        assertEquals("SHOWN", state().getString("annotation_display", null));
        assertEquals(saved.getJSONObject(1).getString("id"), map.annotationRenderer.selectedId);
    }

    @Test
    public void theListFiltersByTypeAndToday() throws Exception {
        // An older note in the map's file, read when the app starts again.
        JSONObject old = new JSONObject().put("id", "old").put("type", "text").put("text", "Old ford").put("x", 10).put("y", 10).put("placedAt", 86400000L);
        Files.write(new File(dir, "annotations.json").toPath(), new JSONObject().put("annotations", new JSONArray().put(old)).toString().getBytes(StandardCharsets.UTF_8));
        // The restart makes the viewer read the file holding the old note.
        running.pause().stop().destroy();
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        AppUi.await("Annotations shown");
        for (int i = 0; i < 100 && ((map = mapView(running.get().getWindow().getDecorView())) == null || map.annotationRenderer.strokes.isEmpty()); i++) AppUi.idle();
        touch(MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f);
        AppUi.idle();
        touch(MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - map.overlayState.menu.iconRadius);
        // Two entries: the old note and the new symbol.
        saved(2);
        AppUi.click("Annotations");
        AppUi.click("Visited");
        // Three: the Visited stamp joins them.
        saved(3);
        AppUi.await("3 annotations");
        // Today keeps the symbol and the stamp, both placed during the test.
        AppUi.click("Today");
        AppUi.await("2 of 3 annotations");
        assertTrue(AppUi.texts().contains("2 of 3 annotations"));
        assertFalse(AppUi.texts().contains("Old ford"));
        // Types (by name): the text notes of today alone.
        AppUi.click("Text");
        // Type and Today filters combine: of today's two annotations only the stamp is a text
        // note.
        AppUi.await("1 of 3 annotations");
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("1 of 3 annotations"));
        // Turning Today off leaves only the text filter, which keeps the stamp and the old note, 2
        // of 3.
        AppUi.click("Today");
        AppUi.await("2 of 3 annotations");
        assertTrue(AppUi.texts().contains("Old ford"));
    }

    /** Whether node or a node below it shows label. */
    static boolean shows(SemanticsNode node, String label) {
        // Also checks descendants, since a row's text can sit on a child node rather than on the
        // row itself.
        if (AppUi.labels(node).contains(label)) return true;
        for (SemanticsNode child : node.getChildren()) if (shows(child, label)) return true;
        return false;
    }

    /** Long-presses the list row showing label (through its semantics action). */
    static void longPress(String label) {
        for (SemanticsNode node : AppUi.nodes().keySet()) {
            // Takes the first node that has a long-click action and shows label at or below it,
            // then runs that action directly.
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()) != null && shows(node, label)) {
                ((Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
                AppUi.idle();
                return;
            }
        }
        // The message lists the screen's texts.
        throw new AssertionError("no " + label + " in " + AppUi.texts());
    }

    @Test
    public void selectedAnnotationsAreDeletedAfterTheConfirmation() throws Exception {
        touch(MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f);
        AppUi.idle();
        touch(MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - map.overlayState.menu.iconRadius);
        saved(1);
        AppUi.click("Annotations");
        AppUi.click("Visited");
        String stamp = saved(2).getJSONObject(1).getString("text");
        AppUi.await(stamp);
        // Long-pressing each row adds it to the selection, two in all.
        longPress(stamp);
        longPress("Point of interest");
        AppUi.await("2 selected");
        AppUi.click("Delete selected");
        AppUi.await("Delete 2 annotations?");
        // The confirmation comes before anything is removed: the file still holds both.
        assertEquals(2, saved(2).length());
        // The confirmation's Delete is pressed through clickLast.
        AppUi.clickLast("Delete");
        assertEquals(0, saved(0).length());
        // Confirming also clears the selection count.
        assertFalse(AppUi.texts().contains("2 selected"));
    }

    @Test
    public void detailsEditATextNoteAndItsDetails() throws Exception {
        AppUi.click("Annotations");
        AppUi.click("Visited");
        String stamp = saved(1).getJSONObject(0).getString("text");
        AppUi.await("Details");
        AppUi.click("Details");
        AppUi.await("Done");
        // Runs SetText on every node tagged annotation_details, as typing would, putting "Gate
        // closed" in the details field.
        for (SemanticsNode node : AppUi.nodes().keySet()) {
            if ("annotation_details".equals(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getTestTag()))) {
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("Gate closed", Collections.emptyList(), Collections.emptyList()));
            }
        }
        AppUi.idle();
        AppUi.click("Done");
        // saved(1) returns as soon as the file holds one entry, so this loop polls up to 100 more
        // times until the details are written.
        for (int i = 0; i < 100 && !saved(1).getJSONObject(0).optString("details").equals("Gate closed"); i++) Thread.sleep(10);
        JSONObject note = saved(1).getJSONObject(0);
        assertEquals("Gate closed", note.getString("details"));
        // Editing the details leaves the stamp's text as it was.
        assertEquals(stamp, note.getString("text"));
        assertFalse(AppUi.has("Done"));
        // The dialog's Delete removes the note.
        AppUi.click("Details");
        AppUi.await("Done");
        // The dialog's Delete is pressed through clickLast.
        AppUi.clickLast("Delete");
        assertEquals(0, saved(0).length());
        assertFalse(AppUi.has("Done"));
    }
}
