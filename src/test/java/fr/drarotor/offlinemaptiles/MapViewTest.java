package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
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
    Activity activity;
    MapView view;
    TileManifest manifest;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = TileStorage.fileFor(activity, "m1");
        manifest = new TileManifest("m1", "Trail", "trail.png", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0);
        manifest.writeManifest(dir);
        tile(dir, 0, 0, 0, Color.RED);
        tile(dir, 0, 1, 0, Color.GREEN);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 2; y++) tile(dir, 1, x, y, Color.BLUE);
        view = new MapView(activity);
        activity.setContentView(view);
        idle();
        view.loadMap(manifest, manifest.page);
        loadTiles();
    }

    static void tile(File dir, int level, int x, int y, int color) throws Exception {
        File file = new File(dir, "tiles/z-" + level + "/" + x + "_" + y + ".jpg");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws until no tile is loading any more. */
    void loadTiles() throws Exception {
        for (int i = 0; i < 200; i++) {
            screenshot();
            idle();
            if (view.tileRenderer.tileCache.active.isEmpty()) return;
            Thread.sleep(10);
        }
    }

    Bitmap screenshot() {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Colour on screen at map fractions (fx, fy). */
    int colorAt(float fx, float fy) throws Exception {
        loadTiles();
        return screenshot().getPixel((int) view.camera.projectX(fx, fy), (int) view.camera.projectY(fx, fy));
    }

    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    long time = SystemClock.uptimeMillis();

    void touch(int action, float... xy) {
        event(action, MotionEvent.TOOL_TYPE_FINGER, 1, xy);
    }

    /** One event with xy.length / 2 pointers; action may carry a pointer index. */
    void event(int action, int tool, int device, float... xy) {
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
        time += 20;
        MotionEvent event = MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1f, 1f, device, 0, 0x1002, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void j13MapLoadsFromItsTilesAndFollowsGestures() throws Exception {
        // Fitted: the 1024 × 512 map fills the 800 px width, level 0 tiles show.
        assertEquals(800f / 1024f, view.camera.zoom, 0.001f);
        assertTrue(near(Color.RED, colorAt(0.25f, 0.5f)));
        assertTrue(near(Color.GREEN, colorAt(0.75f, 0.5f)));
        // Pan: zoomed in, a drag moves the map with the finger.
        view.zoomBy(4f);
        float before = view.camera.unprojectX(400, 300);
        drag(400, 300, 300, 300);
        assertEquals(before + 100f / (1024f * view.camera.zoom), view.camera.unprojectX(400, 300), 0.002f);
        // Deeper zoom draws the level 1 tiles.
        assertTrue(near(Color.BLUE, colorAt(0.5f, 0.5f)));
        // Double tap doubles the zoom.
        float zoom = view.camera.zoom;
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_UP, 400, 300);
        time += 60;
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_UP, 400, 300);
        assertEquals(Math.min(zoom * 2, view.camera.maxZoom), view.camera.zoom, 0.01f);
        // Pinch: fingers apart zoom out and back in.
        view.fitToLevel();
        zoom = view.camera.zoom;
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 500, 300);
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, 300 - 30 * i, 300, 500 + 30 * i, 300);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 300, 650, 300);
        touch(MotionEvent.ACTION_UP, 150, 300);
        assertTrue(view.camera.zoom + " " + zoom, view.camera.zoom > zoom * 1.5f);
        // Fling: a fast drag keeps the map moving.
        float offset = view.camera.offsetX;
        touch(MotionEvent.ACTION_DOWN, 600, 300);
        touch(MotionEvent.ACTION_MOVE, 500, 300);
        touch(MotionEvent.ACTION_MOVE, 400, 300);
        touch(MotionEvent.ACTION_UP, 300, 300);
        float afterDrag = view.camera.offsetX;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.computeScroll();
        assertTrue(afterDrag < offset && view.camera.offsetX < afterDrag);
        // Fit to level brings the whole map back.
        view.fitToLevel();
        assertEquals(800f / 1024f, view.camera.zoom, 0.001f);
        File png = new File("target/mapview-j13.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void j13RotationOnlyWhenEnabledAndNorthOffset() {
        view.zoomBy(2f);
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 500, 300);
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
        assertEquals(-Math.PI / 2, view.getTurn(), 0.001);
    }

    @Test
    public void j31DeeperZoomAsksForTheNextLevelAndDrawsItOnceStored() throws Exception {
        List<Object> wanted = new ArrayList<>();
        view.setOnLevelWanted(level -> { wanted.add(level); return null; });
        view.zoomBy(6f);
        assertEquals(2, wanted.get(wanted.size() - 1));
        // Level 2 is not stored yet: level 1 stands in.
        assertTrue(near(Color.BLUE, colorAt(0.5f, 0.5f)));
        File dir = TileStorage.fileFor(activity, "m1");
        for (int x = 0; x < 8; x++) for (int y = 0; y < 4; y++) tile(dir, 2, x, y, Color.YELLOW);
        TileManifest retiled = TileManifest.copy(manifest, null, null, 0, MapMetadata.copy(manifest.page, 2, 40, 64), 0, false, null, null, 0, 0xfff & ~64);
        view.loadMap(retiled, retiled.page);
        view.zoomBy(6f);
        assertTrue(near(Color.YELLOW, colorAt(0.5f, 0.5f)));
    }

    @Test
    public void levelChoiceKeepsTheCurrentLevelUntilTheZoomIsClearlyLower() {
        view.camera.zoom = 3f;
        view.notifyChanged();
        assertEquals(2, view.zoomLevel);
        view.camera.zoom = 2.1f;
        view.notifyChanged();
        assertEquals(2, view.zoomLevel);
        view.camera.zoom = 2.0f;
        view.notifyChanged();
        assertEquals(1, view.zoomLevel);
        view.camera.zoom = 64f;
        view.notifyChanged();
        assertEquals(2, view.zoomLevel);
    }

    @Test
    public void j16GridLinesAndCellsOverTheMap() throws Exception {
        int plain = colorAt(0.25f, 0.5f);
        view.setGridCells(4);
        view.setGridVisible(true);
        // Four cells along the long side, two along the short one.
        int onLine = colorAt(0.25f, 0.4f);
        assertEquals(4, view.gridOverlay.cellCount.columns);
        assertEquals(2, view.gridOverlay.cellCount.rows);
        assertTrue(Integer.toHexString(plain) + " " + Integer.toHexString(onLine), Color.red(onLine) < Color.red(plain) - 40);
        assertTrue(near(plain, colorAt(0.2f, 0.1f)));
    }

    @Test
    public void j17DarkInvertAndSepia() throws Exception {
        // Light scheme: the dark map inverts the tiles.
        view.setDarkMap(true);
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
        assertTrue(near(Color.rgb(122, 0, 0), colorAt(0.25f, 0.5f)));
    }
}
