/*
 * Tests run MapView inside a Robolectric activity over a small tiled map that setUp writes to
 * storage on every run: a manifest, two level-0 tiles and eight level-1 tiles. Touch, stylus,
 * hover and sensor input are built by hand as MotionEvents and SensorEvents and handed to the
 * view. Results are read from the camera, the view's fields, the listeners it calls and
 * screenshots sampled at projected map fractions. The shared time counter moves 20 ms per event,
 * so the test decides gesture timing: double tap, long press and the palm rule. colorAt runs
 * loadTiles before it samples, so colour checks only see tiles whose decoding has finished.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import unnamed.Annotation;
import unnamed.ColorTable;
import unnamed.CompassSensorListener;
import unnamed.Pair;
import unnamed.StrokeSegment;
import unnamed.VirtualNode;
import unnamed.MapMetadata;
import unnamed.MapView;
import unnamed.TileManifest;
import unnamed.TileStorage;

/**
 * MapView in an activity on a map made by hand: level 0 (1024 × 512) red on the left tile and
 * green on the right, level 1 blue; levels 0..2, tiled up to 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h600dp-mdpi")
public class MapViewTest {
    static final int RED = Color.RED;
    /**
     * setUp rebuilds the activity, the view and the manifest before each test, so no state carries
     * over between tests.
     */
    Activity activity;
    MapView view;
    TileManifest manifest;

    @Before
    public void setUp() throws Exception {
        // setup() takes the bare activity through create, start and resume, so a content view set
        // later gets laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The map's directory for id "m1". A later test writes level-2 tiles into the same place.
        File dir = TileStorage.fileFor(activity, "m1");
        // The manifest describes a 1024 × 512 page. Tests that retile the map copy this manifest
        // instead of building a new one.
        manifest = new TileManifest("m1", "Trail", "trail.png", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0);
        manifest.writeManifest(dir);
        tile(dir, 0, 0, 0, Color.RED);
        tile(dir, 0, 1, 0, Color.GREEN);
        // Level 1 is twice level 0 in each direction (2048 × 1024), so 4 × 2 tiles of 512 px cover
        // it.
        for (int x = 0; x < 4; x++) for (int y = 0; y < 2; y++) tile(dir, 1, x, y, Color.BLUE);
        // Robolectric's native graphics set up their JNI class references on first use; the view's
        // pool decodes on four threads at once, which can abort the JVM if it comes first there.
        BitmapFactory.decodeFile(new File(dir, "tiles/z-0/0_0.jpg").getPath());
        // The view is attached and the looper idled before loadMap, so the view has its 800 × 600
        // px size (800 × 600 dp at mdpi) when the map is fitted. The first test relies on that
        // fitted zoom, 800/1024.
        view = new MapView(activity);
        activity.setContentView(view);
        idle();
        view.loadMap(manifest, manifest.page);
        // Each test starts with the visible tiles already decoded and drawn.
        loadTiles();
    }

    /**
     * The path layout is tiles/z-<level>/<x>_<y>.jpg. mkdirs creates the level folder on first
     * use.
     */
    static void tile(File dir, int level, int x, int y, int color) throws Exception {
        File file = new File(dir, "tiles/z-" + level + "/" + x + "_" + y + ".jpg");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 does not give back the exact colour, which is why near() allows a
            // tolerance instead of demanding equality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, without moving the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws until no tile is loading any more. */
    void loadTiles() throws Exception {
        // At most 200 rounds with a 10 ms sleep, about 2 s. After that it returns without failing,
        // even if loads are still active. Decoding runs on pool threads, so each round draws,
        // idles the main looper so finished tiles are delivered, and then checks the cache's
        // active set.
        for (int i = 0; i < 200; i++) {
            screenshot();
            idle();
            if (view.tileRenderer.tileCache.active.isEmpty()) return;
            Thread.sleep(10);
        }
    }

    Bitmap screenshot() {
        // Renders the whole view off screen into a bitmap of its own size. Nothing is read from a
        // real display.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Colour on screen at map fractions (fx, fy). */
    int colorAt(float fx, float fy) throws Exception {
        loadTiles();
        // The projected point is truncated to the pixel that contains it. At the fitted zoom the
        // map's 1024 px width spans the view's 800 px, so fx = 0.25 falls near x = 200.
        return screenshot().getPixel((int) view.camera.projectX(fx, fy), (int) view.camera.projectY(fx, fy));
    }

    static boolean near(int expected, int actual) {
        // Each channel may differ by at most 39. A red tile that decodes as (250, 3, 2) still
        // counts as RED.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    /**
     * The clock starts at uptime when the test object is created. Each event adds 20 ms, and tests
     * add more to separate gestures: 60 ms between taps, 2000 ms after a stylus hover.
     */
    long time = SystemClock.uptimeMillis();

    void touch(int action, float... xy) {
        // A finger on input device 1. The stylus tests pass device 5 through event() instead.
        event(action, MotionEvent.TOOL_TYPE_FINGER, 1, xy);
    }

    /** One event with xy.length / 2 pointers; action may carry a pointer index. */
    void event(int action, int tool, int device, float... xy) {
        // Pointer ids run 0..count-1 in the order of the coordinate pairs. Integer division drops
        // an odd trailing coordinate.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = tool;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // The event's down time and event time both take the advanced clock.
        time += 20;
        MotionEvent event = MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1f, 1f, device, 0, 0x1002, 0);
        // The view handles the event before dispatchTouchEvent returns, so the event can be
        // recycled into the pool right after.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        // Down, five evenly spaced moves, then up. drag(400, 300, 300, 300) moves through 380,
        // 360, 340, 320 and 300.
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void mapLoadsFromItsTilesAndFollowsGestures() throws Exception {
        // Fitted: the 1024 × 512 map fills the 800 px width, level 0 tiles show.
        assertEquals(800f / 1024f, view.camera.zoom, 0.001f);
        assertTrue(near(Color.RED, colorAt(0.25f, 0.5f)));
        assertTrue(near(Color.GREEN, colorAt(0.75f, 0.5f)));
        // Pan: zoomed in, a drag moves the map with the finger.
        view.zoomBy(4f);
        float before = view.camera.unprojectX(400, 300);
        drag(400, 300, 300, 300);
        // One map fraction spans 1024 × zoom px. So when the finger moves 100 px left, the map
        // point under the view centre moves right by 100 / (1024 × zoom).
        assertEquals(before + 100f / (1024f * view.camera.zoom), view.camera.unprojectX(400, 300), 0.002f);
        // Deeper zoom draws the level 1 tiles.
        assertTrue(near(Color.BLUE, colorAt(0.5f, 0.5f)));
        // Double tap doubles the zoom.
        float zoom = view.camera.zoom;
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_UP, 400, 300);
        // With the 20 ms each event adds, the second down comes 80 ms after the first up.
        time += 60;
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_UP, 400, 300);
        // Doubling is capped at maxZoom.
        assertEquals(Math.min(zoom * 2, view.camera.maxZoom), view.camera.zoom, 0.01f);
        // Pinch: fingers apart zoom out and back in.
        view.fitToLevel();
        zoom = view.camera.zoom;
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        // The second pointer goes down at index 1, 200 px from the first finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 500, 300);
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, 300 - 30 * i, 300, 500 + 30 * i, 300);
        // The fingers end at 150 and 650, 500 px apart. That is a 2.5× spread, and the assertion
        // only asks for more than 1.5×.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 300, 650, 300);
        touch(MotionEvent.ACTION_UP, 150, 300);
        assertTrue(view.camera.zoom + " " + zoom, view.camera.zoom > zoom * 1.5f);
        // Fling: a fast drag keeps the map moving.
        float offset = view.camera.offsetX;
        touch(MotionEvent.ACTION_DOWN, 600, 300);
        touch(MotionEvent.ACTION_MOVE, 500, 300);
        touch(MotionEvent.ACTION_MOVE, 400, 300);
        // Three 100 px steps 20 ms apart move leftward at about 5 px/ms.
        touch(MotionEvent.ACTION_UP, 300, 300);
        float afterDrag = view.camera.offsetX;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 300 ms of looper time pass, then computeScroll advances the scroller, so the map moves
        // on after the finger has lifted.
        view.computeScroll();
        assertTrue(afterDrag < offset && view.camera.offsetX < afterDrag);
        // Fit to level brings the whole map back.
        view.fitToLevel();
        assertEquals(800f / 1024f, view.camera.zoom, 0.001f);
        // The PNG is written under target/, relative to the working directory. No assertion reads
        // it.
        File png = new File("target/mapview.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void rotationOnlyWhenEnabledAndNorthOffset() {
        view.zoomBy(2f);
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 500, 300);
        // The second finger moves 60° around a point 100 px to its left. With rotation off, the
        // turn must stay at exactly zero.
        for (int i = 1; i <= 6; i++) touch(MotionEvent.ACTION_MOVE, 300, 300, 400 + 100 * (float) Math.cos(Math.toRadians(10 * i)), 300 + 100 * (float) Math.sin(Math.toRadians(10 * i)));
        assertEquals(0f, view.getTurn(), 0f);
        touch(MotionEvent.ACTION_UP, 300, 300);

        view.setRotationEnabled(true);
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 500, 300);
        // The first 10° only arm the rotation; the rest turn the map.
        for (int i = 1; i <= 6; i++) touch(MotionEvent.ACTION_MOVE, 300, 300, 300 + 200 * (float) Math.cos(Math.toRadians(10 * i)), 300 + 200 * (float) Math.sin(Math.toRadians(10 * i)));
        touch(MotionEvent.ACTION_UP, 300, 300);
        assertTrue(Math.toDegrees(view.getTurn()) > 30);

        // North lock with a declared north of 90°: the map turns so that north is up.
        view.setNorthDegrees(90);
        view.targetNorth = 0f;
        view.setNorthLock(true);
        // A declared north of 90° with target north 0 gives a turn of −90°, which is −π/2.
        assertEquals(-Math.PI / 2, view.getTurn(), 0.001);
    }

    @Test
    public void deeperZoomAsksForTheNextLevelAndDrawsItOnceStored() throws Exception {
        List<Object> wanted = new ArrayList<>();
        view.setOnLevelWanted(level -> { wanted.add(level); return null; });
        // From the fitted zoom of 0.78125, six times gives about 4.69. The callback's last request
        // is level 2, the highest level in the manifest.
        view.zoomBy(6f);
        assertEquals(2, wanted.get(wanted.size() - 1));
        // Level 2 is not stored yet: level 1 stands in.
        assertTrue(near(Color.BLUE, colorAt(0.5f, 0.5f)));
        File dir = TileStorage.fileFor(activity, "m1");
        for (int x = 0; x < 8; x++) for (int y = 0; y < 4; y++) tile(dir, 2, x, y, Color.YELLOW);
        // A copy of the manifest whose page metadata now covers level 2. Loading it lets the view
        // use the yellow tiles just written.
        TileManifest retiled = TileManifest.copy(manifest, null, null, 0, MapMetadata.copy(manifest.page, 2, 40, 64), 0, false, null, null, 0, 0xfff & ~64);
        view.loadMap(retiled, retiled.page);
        view.zoomBy(6f);
        assertTrue(near(Color.YELLOW, colorAt(0.5f, 0.5f)));
    }

    @Test
    public void levelChoiceKeepsTheCurrentLevelUntilTheZoomIsClearlyLower() {
        view.camera.zoom = 3f;
        // notifyChanged recomputes zoomLevel from the camera's zoom.
        view.notifyChanged();
        assertEquals(2, view.zoomLevel);
        view.camera.zoom = 2.1f;
        view.notifyChanged();
        // Zoom 2.1 keeps level 2, which was chosen at zoom 3. The level only drops once the zoom
        // falls to 2.0.
        assertEquals(2, view.zoomLevel);
        view.camera.zoom = 2.0f;
        view.notifyChanged();
        assertEquals(1, view.zoomLevel);
        view.camera.zoom = 64f;
        view.notifyChanged();
        // Zoom 64 still gives level 2, because the manifest has no deeper level.
        assertEquals(2, view.zoomLevel);
    }

    @Test
    public void gridLinesAndCellsOverTheMap() throws Exception {
        // The tile colour with no grid drawn, used as the reference for both checks below.
        int plain = colorAt(0.25f, 0.5f);
        view.setGridCells(4);
        view.setGridVisible(true);
        // Four cells along the long side, two along the short one.
        int onLine = colorAt(0.25f, 0.4f);
        assertEquals(4, view.gridOverlay.cellCount.columns);
        assertEquals(2, view.gridOverlay.cellCount.rows);
        // A grid line darkens the red channel by more than 40 compared with the plain tile.
        assertTrue(Integer.toHexString(plain) + " " + Integer.toHexString(onLine), Color.red(onLine) < Color.red(plain) - 40);
        // A point away from any line keeps the plain colour.
        assertTrue(near(plain, colorAt(0.2f, 0.1f)));
    }

    @Test
    public void darkInvertAndSepia() throws Exception {
        // Light scheme: the dark map inverts the tiles.
        view.setDarkMap(true);
        // Inverted red is cyan.
        assertTrue(near(Color.CYAN, colorAt(0.25f, 0.5f)));
        view.setDarkMap(false);
        // Dark scheme: inverted by default, the invert switch turns it back.
        view.setAppearance(unnamed.Appearance.DARK);
        assertTrue(near(Color.CYAN, colorAt(0.25f, 0.5f)));
        view.setInvertMap(true);
        assertTrue(near(Color.RED, colorAt(0.25f, 0.5f)));
        view.setInvertMap(false);
        // Red scheme: sepia.
        view.setAppearance(unnamed.Appearance.RED);
        view.setDarkMap(true);
        // In the red scheme, the dark map turns the red tile into a dark red instead of inverting
        // it.
        assertTrue(near(Color.rgb(122, 0, 0), colorAt(0.25f, 0.5f)));
    }
    static Annotation symbol(String id, String symbolId, float x, float y, String text) {
        // A symbol annotation whose other fields are fixed, so tests only vary the id, the symbol,
        // the position and the text.
        return new Annotation(id, symbolId, x, y, text, 0L, 1f, null, 0, false, null, null, false, false, 105344);
    }

    static Annotation draw(String id, List points, List more) {
        // A "draw" annotation with colour index 1 and a main line. more holds any extra
        // StrokeSegments.
        return new Annotation(id, "draw", 0.5f, 0.5f, "", 0L, 1f, points, 1, false, "", more, false, false, 0);
    }

    @Test
    public void longPressOpensTheMenuAndPicksASymbolAtThePressPoint() throws Exception {
        List<Object> picked = new ArrayList<>();
        view.setOnAnnotationPicked((item, x, y) -> { picked.add(item); picked.add(x); picked.add(y); return null; });
        // A 400 ms threshold, so the 450 ms idle after each down below passes it.
        view.setLongPressMs(400);
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(view.overlayState.active);
        // Item 0 ("interest") is at the top of the menu, "text" (item 5) at 135°.
        float r = view.overlayState.menu.iconRadius;
        touch(MotionEvent.ACTION_MOVE, 200, 300 - r);
        assertEquals("interest", view.overlayState.highlighted);
        touch(MotionEvent.ACTION_UP, 200, 300 - r);
        // The pick reports the press point in map fractions, not the release point, which was r px
        // higher.
        assertEquals(Arrays.asList("interest", view.camera.unprojectX(200, 300), view.camera.unprojectY(200, 300)), picked);
        assertTrue(!view.overlayState.active);
        // The host places the symbol there; it is drawn in its fill colour.
        view.setAnnotations(Collections.singletonList(symbol("a1", "interest", (Float) picked.get(1), (Float) picked.get(2), "")));
        // 0xFFFFC107 is the fill colour this test expects for an "interest" symbol.
        assertTrue(near(0xFFFFC107, colorAt((Float) picked.get(1), (Float) picked.get(2))));
        picked.clear();
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        float d = r * (float) Math.sqrt(0.5);
        // The release is r px from the press, down and to the left. Taking item 0 at the top,
        // "text" at 135° means the menu angles go counterclockwise.
        touch(MotionEvent.ACTION_UP, 400 - d, 300 + d);
        assertEquals("text", picked.get(0));
        // Without long press (or with the annotations hidden) nothing opens.
        view.setLongPressEnabled(false);
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        touch(MotionEvent.ACTION_UP, 200, 300);
        // The 450 ms hold passes the threshold, yet no menu opens.
        assertTrue(!view.overlayState.active);
    }

    @Test
    public void stylusDrawsErasesAndPalmsAreIgnored() throws Exception {
        List<Object> lines = new ArrayList<>();
        List<Object> erased = new ArrayList<>();
        view.setOnPenLine(line -> { lines.add(line); return null; });
        view.setOnPenErase(hit -> { erased.add(hit); return null; });
        float offset = view.camera.offsetX;
        event(MotionEvent.ACTION_DOWN, MotionEvent.TOOL_TYPE_STYLUS, 5, 100, 200);
        for (int i = 1; i <= 10; i++) event(MotionEvent.ACTION_MOVE, MotionEvent.TOOL_TYPE_STYLUS, 5, 100 + 20 * i, 200);
        // The stylus line goes from 100 to 300 in ten 20 px steps, on device 5.
        event(MotionEvent.ACTION_UP, MotionEvent.TOOL_TYPE_STYLUS, 5, 300, 200);
        // The stylus draws instead of panning, so the camera offset stays exactly the same.
        assertEquals(offset, view.camera.offsetX, 0f);
        assertEquals(1, lines.size());
        List<Number> line = (List<Number>) lines.get(0);
        // The line is reported in screen pixels as a flat x, y list.
        assertEquals(Arrays.asList(100f, 200f), line.subList(0, 2));
        assertEquals(Arrays.asList(300f, 200f), line.subList(line.size() - 2, line.size()));
        // The line becomes a draw annotation in map fractions and is drawn in its colour.
        List<Float> mapLine = view.screenToMap(line);
        List<Float> other = view.screenToMap(Arrays.asList(100f, 400f, 300f, 400f));
        view.setAnnotations(Arrays.asList(draw("d1", mapLine, Collections.emptyList()),
                draw("d2", view.screenToMap(Arrays.asList(100f, 300f, 300f, 300f)), Collections.singletonList(new StrokeSegment(other, 2, false, false)))));
        // Pixel (200, 200) lies on d1, drawn in palette colour 1.
        assertTrue(near(ColorTable.PALETTE[1], screenshot().getPixel(200, 200)));
        // The eraser end removes what it touches: a whole line, or one stroke of several.
        event(MotionEvent.ACTION_DOWN, MotionEvent.TOOL_TYPE_ERASER, 5, 200, 202);
        // The eraser crosses d1 near its middle, then moves down through y = 300 and stops just
        // short of y = 400.
        event(MotionEvent.ACTION_MOVE, MotionEvent.TOOL_TYPE_ERASER, 5, 220, 202);
        event(MotionEvent.ACTION_MOVE, MotionEvent.TOOL_TYPE_ERASER, 5, 220, 398);
        event(MotionEvent.ACTION_UP, MotionEvent.TOOL_TYPE_ERASER, 5, 220, 398);
        assertEquals(2, erased.size());
        // A whole line is reported as (id, -1). A single stroke of a multi-stroke drawing is
        // reported as (id, stroke index), as d2 shows below.
        assertEquals(Arrays.asList("d1", -1), Arrays.asList(((Pair) erased.get(0)).first, ((Pair) erased.get(0)).second));
        assertEquals(Arrays.asList("d2", 1), Arrays.asList(((Pair) erased.get(1)).first, ((Pair) erased.get(1)).second));
        // Palm rule: just after the stylus hovered, a finger drag does nothing; later it pans.
        view.zoomBy(3f);
        MotionEvent hover = MotionEvent.obtain(time, time, MotionEvent.ACTION_HOVER_ENTER, 1,
                new MotionEvent.PointerProperties[]{stylusProperties()}, new MotionEvent.PointerCoords[]{new MotionEvent.PointerCoords()}, 0, 0, 1f, 1f, 5, 0, 0x4002, 0);
        // A stylus hover starts the palm window, during which finger drags are ignored.
        view.onHoverEvent(hover);
        offset = view.camera.offsetX;
        drag(400, 300, 300, 300);
        assertEquals(offset, view.camera.offsetX, 0f);
        time += 2000;
        // Two seconds later the same drag pans the map.
        drag(400, 300, 300, 300);
        assertNotEquals(offset, view.camera.offsetX, 1f);
    }

    static MotionEvent.PointerProperties stylusProperties() {
        // The pointer id is left at its default of 0.
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = MotionEvent.TOOL_TYPE_STYLUS;
        return properties;
    }

    @Test
    public void hitTestingPicksTheNearestAnnotationWithinReach() {
        // At the fitted zoom, the two symbols are 0.05 × 1024 × 0.78125 = 40 px apart.
        view.setAnnotations(Arrays.asList(symbol("a", "interest", 0.25f, 0.5f, ""), symbol("b", "squat", 0.3f, 0.5f, "")));
        float ax = view.camera.projectX(0.25f, 0.5f);
        float y = view.camera.projectY(0.25f, 0.5f);
        float bx = view.camera.projectX(0.3f, 0.5f);
        assertEquals("a", view.annotationRenderer.findNearest(ax + 5, y, view.camera).id);
        assertEquals("b", view.annotationRenderer.findNearest(bx - 5, y, view.camera).id);
        // 24 dp is the reach.
        assertNull(view.annotationRenderer.findNearest(ax, y + 30, view.camera));
        view.setAnnotationsVisible(false);
        // Hidden annotations are never hit.
        assertNull(view.annotationRenderer.findNearest(ax, y, view.camera));
    }

    @Test
    public void anArrowIsHitOnItsBentCurveAndAFilledShapeKeepsANearerSymbol() {
        // The arrow bends sideways (0.14 of its length at 0.3 and 0.7 of the way): its middle lies off the chord.
        Annotation arrow = new Annotation("a", "arrow", 0.2f, 0.5f, "", 0L, 1f, Arrays.asList(0.02f, 0.5f, 0.98f, 0.5f), 0, false, null, null, false, false, 2048);
        view.setAnnotations(List.of(arrow));
        float sx = view.camera.projectX(0.02f, 0.5f), ex = view.camera.projectX(0.98f, 0.5f), y = view.camera.projectY(0.02f, 0.5f);
        float[] cp = new float[8];
        unnamed.TextKeys.computeArrowhead(sx, y, ex, y, cp, false);
        // A cubic Bézier at t = 0.5 weighs its points 1/8, 3/8, 3/8 and 1/8. The start and end
        // both lie at y, so their weights add up to 0.25 × y.
        float bend = 0.375f * cp[3] + 0.375f * cp[5] + 0.25f * y; // the curve at t = 0.5
        assertTrue(Math.abs(bend - y) > 24 * view.getResources().getDisplayMetrics().density);
        assertEquals("a", view.annotationRenderer.findNearest((sx + ex) / 2, bend, view.camera).id);
        // The point mirrored across the chord is just as far from the straight line, but off the
        // curve, so nothing is hit.
        assertNull(view.annotationRenderer.findNearest((sx + ex) / 2, 2 * y - bend, view.camera));
        // Inside a filled shape the shape counts at 0.9 of the reach, so a symbol a little off still wins.
        Annotation area = new Annotation("s", "draw", 0.5f, 0.5f, "", 0L, 1f, Arrays.asList(0.1f, 0.1f, 0.9f, 0.1f, 0.9f, 0.9f, 0.1f, 0.9f), 1, false, "", List.of(), true, true, 0);
        view.setAnnotations(Arrays.asList(symbol("b", "squat", 0.5f, 0.5f, ""), area));
        float cx = view.camera.projectX(0.5f, 0.5f), cy = view.camera.projectY(0.5f, 0.5f);
        assertEquals("b", view.annotationRenderer.findNearest(cx + 10, cy, view.camera).id);
        // At fraction 0.7 the point is about 160 px from the symbol but inside the square, so the
        // shape wins.
        assertEquals("s", view.annotationRenderer.findNearest(view.camera.projectX(0.7f, 0.5f), cy, view.camera).id);
    }

    @Test
    public void compassHeadingTurnsTheMap() {
        SensorManager manager = activity.getSystemService(SensorManager.class);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(manager).addSensor(sensor);
        int[] displayRotation = {0};
        List<Object> available = new ArrayList<>();
        CompassSensorListener compass = new CompassSensorListener();
        compass.sensorManager = manager;
        compass.rotationSensor = sensor;
        compass.rotationMatrix = new float[9];
        compass.remappedMatrix = new float[9];
        compass.displayRotation = () -> displayRotation[0];
        compass.onAvailability = ok -> { available.add(ok); return null; };
        compass.headingSink = heading -> { view.targetNorth = (Float) heading; view.applyNorth(); return null; };
        // The listener gets the shadow sensor manager, the rotation-vector sensor, its matrices
        // and the display rotation, and its heading goes straight into the view's target north.
        manager.registerListener(compass, sensor, SensorManager.SENSOR_DELAY_UI);
        view.setNorthLock(true);
        // Accuracy 3 reports the compass as available. The first reading sets the turn directly.
        send(manager, 0.5, 3);
        assertEquals(0.5, view.getTurn(), 0.001);
        // The next reading moves a fifth of the way: -0.5 + 0.2 × (-1.0 + 0.5).
        send(manager, 1.0, 1);
        // The smoothed turn goes from 0.5 to 0.6, one fifth of the way towards the new reading of
        // 1.0.
        assertEquals(0.6, view.getTurn(), 0.001);
        // The accuracy-1 reading was reported as unavailable, after the earlier true.
        assertEquals(Arrays.asList(true, false), available);
        // A display turned by 90° remaps the axes.
        compass.smoothedHeading = null;
        displayRotation[0] = 1;
        send(manager, 0.0, 3);
        // With the display turned by 90°, a device angle of 0 gives a turn of −π/2.
        assertEquals(-Math.PI / 2, view.getTurn(), 0.001);
    }

    /** A rotation-vector event for a device turned by angle about the vertical axis. */
    static void send(SensorManager manager, double angle, int accuracy) {
        // The event's sensor is the one added in compassHeadingTurnsTheMap, looked up as the
        // manager's default.
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor).setAccuracy(accuracy).setTimestamp(1L)
                .setValues(new float[]{0f, 0f, (float) Math.sin(angle / 2), (float) Math.cos(angle / 2)}).build();
        shadowOf(manager).sendSensorEventToListeners(event);
    }

    @Test
    public void annotationsAreVirtualAccessibilityNodes() {
        AccessibilityManager manager = activity.getSystemService(AccessibilityManager.class);
        // With accessibility and touch exploration both on, the view builds virtual nodes for its
        // annotations.
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        List<Object> taps = new ArrayList<>();
        view.setOnTap((id, x, y) -> { taps.add(id); return null; });
        view.setAnnotations(Collections.singletonList(symbol("a1", "interest", 0.25f, 0.5f, "Camp")));
        Map nodes = view.vvah.getVirtualViewTexts();
        assertEquals(1, nodes.size());
        int id = (Integer) nodes.keySet().iterator().next();
        // The node text joins the symbol's spoken name and the annotation's text.
        assertEquals("Point of interest, Camp", ((VirtualNode) nodes.get(id)).text);
        AccessibilityNodeInfo host = view.createAccessibilityNodeInfo();
        assertEquals("Map with 1 annotation", host.getContentDescription().toString());
        assertEquals("Point of interest, Camp", view.getAccessibilityNodeProvider().createAccessibilityNodeInfo(id).getContentDescription().toString());
        // Hovering the annotation targets its node.
        MotionEvent hover = MotionEvent.obtain(time, time, MotionEvent.ACTION_HOVER_ENTER, view.camera.projectX(0.25f, 0.5f), view.camera.projectY(0.25f, 0.5f), 0);
        // The hover point is the annotation's projected position.
        assertTrue(view.dispatchHoverEvent(hover));
        assertEquals(id, view.vvah.hoveredId);
        // A click opens it as a tap does, unless touch is locked.
        assertTrue(view.getAccessibilityNodeProvider().performAction(id, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(Collections.singletonList("a1"), taps);
        view.setTouchLocked(true);
        // With touch locked, the click action is refused and no tap reaches the listener.
        assertTrue(!view.getAccessibilityNodeProvider().performAction(id, AccessibilityNodeInfo.ACTION_CLICK, null));
    }
}
