package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import unnamed.AnnotationHelpers;
import unnamed.Dispatcher;
import unnamed.ImageFileUtils;
import unnamed.LayoutUtils;
import unnamed.MapMetadata;
import unnamed.MapView;
import unnamed.RetileLocks;
import unnamed.TileManifest;
import unnamed.TileStorage;

/** The viewer's jobs from the app's start: MainActivity, the map opened from the library list. */
@RunWith(RobolectricTestRunner.class)
public class ViewerScreenTest {
    Application app;
    ActivityController<MainActivity> running;
    MapView map;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.close(running);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("viewer_state", 0);
    }

    /**
     * Stores map m1 (unless a manifest is there: 1024 × 512, north declared at 90°) with level 0
     * red | green and level 1 blue, starts the app and opens the map.
     */
    void open() throws Exception {
        File dir = TileStorage.fileFor(app, "m1");
        if (!new File(dir, "manifest.json").exists()) {
            new TileManifest("m1", "Trail", "trail.png", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 90, true, 0).writeManifest(dir);
        }
        MapViewTest.tile(dir, 0, 0, 0, Color.RED);
        MapViewTest.tile(dir, 0, 1, 0, Color.GREEN);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 2; y++) MapViewTest.tile(dir, 1, x, y, Color.BLUE);
        // As in MapViewTest: a file decode on the main thread first, before the view's pool decodes tiles.
        BitmapFactory.decodeFile(new File(dir, "tiles/z-0/0_0.jpg").getPath());
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class)).setup();
        AppUi.idle();
        AppUi.await("Tap anywhere to close");
        AppUi.click("Tap anywhere to close");
        AppUi.clickCard("Trail");
        // The viewer's first-run help: its close hint heads the legend, in view on this small
        // screen; a tap anywhere on it closes it.
        AppUi.await("Whole page");
        androidx.compose.ui.geometry.Rect hint = AppUi.find("Tap anywhere to close").getKey().getBoundsInRoot();
        assertTrue(hint.toString(), hint.getHeight() > 0 && hint.getBottom() <= running.get().getWindow().getDecorView().getHeight());
        AppUi.click("Tap anywhere to close");
        map = awaitMap();
        assertNotNull(map);
    }

    /** The viewer's MapView, once the map has loaded on the app's worker threads. */
    MapView awaitMap() throws InterruptedException {
        for (int i = 0; i < 100 && find(running.get().getWindow().getDecorView()) == null; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        return find(running.get().getWindow().getDecorView());
    }

    static MapView find(View view) {
        if (view instanceof MapView) return (MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the map until its tiles are in; the colour at map fractions (fx, fy). */
    int colorAt(float fx, float fy) throws Exception {
        for (int i = 0; i < 200; i++) {
            draw();
            AppUi.idle();
            if (map.tileRenderer.tileCache.active.isEmpty()) break;
            Thread.sleep(10);
        }
        return draw().getPixel((int) map.camera.projectX(fx, fy), (int) map.camera.projectY(fx, fy));
    }

    long time = SystemClock.uptimeMillis();

    /** One finger event (or two with xy of four) on the map. */
    void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        time += 20;
        MotionEvent event = MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1f, 1f, 1, 0, 0x1002, 0);
        map.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void zoomButtonsResetRotationOrientationCycleAndBack() throws Exception {
        prefs().edit().putBoolean("default_north_up", true).putBoolean("rotation_enabled", true).commit();
        open();
        assertTrue(near(Color.RED, colorAt(0.25f, 0.5f)));
        float zoom = map.camera.zoom;
        AppUi.click("Zoom in");
        assertEquals(zoom * 1.6f, map.camera.zoom, 0.001f);
        AppUi.click("Zoom out");
        assertEquals(zoom, map.camera.zoom, 0.001f);
        // Zoomed in, the whole page comes back with one tap.
        AppUi.click("Zoom in");
        AppUi.click("Zoom in");
        AppUi.click("Whole page");
        assertEquals(zoom, map.camera.zoom, 0.001f);
        // A two-finger twist turns the map; the reset button shows and turns it back.
        assertFalse(AppUi.texts().toString(), AppUi.has("Reset rotation"));
        touch(MotionEvent.ACTION_DOWN, 60, 235);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 235, 260, 235);
        for (int i = 1; i <= 6; i++) touch(MotionEvent.ACTION_MOVE, 60, 235, 60 + 200 * (float) Math.cos(Math.toRadians(10 * i)), 235 + 200 * (float) Math.sin(Math.toRadians(10 * i)));
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 235, 160, 408);
        touch(MotionEvent.ACTION_UP, 60, 235);
        AppUi.idle();
        assertTrue(Math.toDegrees(map.getTurn()) > 30);
        AppUi.click("Reset rotation");
        assertEquals(0f, map.getTurn(), 0.001f);
        // Orientation: page, then north up (north declared at 90°), kept per map.
        AppUi.click("Page");
        assertEquals("NORTH_UP", prefs().getString("orientation_m1", null));
        assertEquals("North up", ShadowToast.getTextOfLatestToast());
        assertEquals(-Math.PI / 2, map.getTurn(), 0.001);
        // Zoomed in, back returns to the list, the place kept; the map opens there again, and
        // after a relaunch on the viewer.
        AppUi.click("Zoom in");
        float kept = map.camera.zoom;
        AppUi.click("Back");
        AppUi.await("Trail");
        assertEquals("list", prefs().getString("last_screen", null));
        assertTrue(prefs().getString("position_m1", ""), prefs().getString("position_m1", "").startsWith(kept + ";"));
        AppUi.clickCard("Trail");
        map = awaitMap();
        AppUi.idle();
        assertEquals(kept, map.camera.zoom, 0.001f);
        AppUi.close(running);
        AppUi.newProcess();
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class)).setup();
        map = awaitMap();
        AppUi.idle();
        assertEquals(kept, map.camera.zoom, 0.001f);
        assertTrue(prefs().getString("position_m1", "").startsWith(kept + ";"));
    }

    @Test
    public void compassModeTurnsTheMapByTheRotationVector() throws Exception {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        prefs().edit().putBoolean("keep_north", true).putBoolean("rotation_enabled", true).commit();
        open();
        AppUi.click("Page");
        assertEquals("COMPASS", prefs().getString("orientation_m1", null));
        assertFalse(map.getRotationEnabled());
        // The device turned by 0.5 rad: the map turns back by it, less the declared north (90°).
        MapViewTest.send(sensors, 0.5, 3);
        AppUi.idle();
        assertEquals(0.5 - Math.PI / 2, map.getTurn(), 0.001);
        assertFalse(AppUi.has("Compass unavailable"));
        // An unreliable reading: the bottom bar says the compass is unavailable.
        MapViewTest.send(sensors, 0.5, 0);
        AppUi.idle();
        assertTrue(AppUi.has("Compass unavailable"));
    }

    boolean key(int code, int repeat) {
        return running.get().dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, code, repeat));
    }

    @Test
    public void volumeKeysZoomWhenOnAndGoToTheSystemWhenOffOrLocked() throws Exception {
        open();
        float zoom = map.camera.zoom;
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP, 0));
        assertEquals(zoom * 1.6f, map.camera.zoom, 0.001f);
        // Held down: small steps.
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN, 1));
        assertEquals(zoom * 1.6f / 1.07f, map.camera.zoom, 0.001f);
        zoom = map.camera.zoom;
        AppUi.click("Lock");
        AppUi.click("Screen locked: hold to unlock"); // a tap on the locked screen's button only says so
        assertEquals("Screen locked", ShadowToast.getTextOfLatestToast());
        assertFalse(key(KeyEvent.KEYCODE_VOLUME_UP, 0));
        assertEquals(zoom, map.camera.zoom, 0f);
        // A long press unlocks: the keys zoom again.
        AppUi.hold("Screen locked: hold to unlock");
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP, 0));
        // Off in the settings: the keys are left to the system.
        running.get().getOnBackPressedDispatcher().onBackPressed();
        AppUi.await("Trail");
        prefs().edit().putBoolean("volume_zoom", false).commit();
        AppUi.clickCard("Trail");
        map = awaitMap();
        zoom = map.camera.zoom;
        assertFalse(key(KeyEvent.KEYCODE_VOLUME_UP, 0));
        assertEquals(zoom, map.camera.zoom, 0f);
    }

    @Test
    public void gridFromTheToolbarWithTheMapsCellCount() throws Exception {
        prefs().edit().putBoolean("grid_enabled", true).putInt("grid_cells_m1", 4).commit();
        open();
        int plain = colorAt(0.25f, 0.5f);
        AppUi.click("Show grid");
        assertTrue(prefs().getBoolean("grid_visible", false));
        assertTrue(map.getGridVisible());
        // Four cells along the long side, two along the short one: a line at y = 0.5.
        int onLine = colorAt(0.25f, 0.5f);
        assertEquals(4, map.gridOverlay.cellCount.columns);
        assertEquals(2, map.gridOverlay.cellCount.rows);
        assertTrue(Integer.toHexString(onLine), Color.red(onLine) < Color.red(plain) - 40);
        AppUi.click("Hide grid");
        assertFalse(map.getGridVisible());
        assertFalse(prefs().getBoolean("grid_visible", true));
    }

    @Test
    public void redThemeDarkMapAndInvertOnTheViewer() throws Exception {
        prefs().edit().putString("night_mode_setting", "RED").putBoolean("dark_map_m1", true).commit();
        open();
        // Red theme with the map's dark map on: sepia, red becomes dark red.
        int sepia = colorAt(0.25f, 0.5f);
        assertTrue(Integer.toHexString(sepia), near(Color.rgb(122, 0, 0), sepia));
        AppUi.click("Invert colours");
        assertTrue(prefs().getBoolean("invert_map_m1", false));
        int inverted = colorAt(0.25f, 0.5f);
        assertTrue(Integer.toHexString(inverted), near(Color.rgb(255, 0, 0), inverted));
        AppUi.click("Normal colours");
        assertFalse(prefs().getBoolean("invert_map_m1", true));
    }

    @Test
    public void invertInTheLightThemeTurnsTheDarkMapBack() throws Exception {
        prefs().edit().putBoolean("dark_map_m1", true).commit();
        open();
        assertTrue(Integer.toHexString(colorAt(0.25f, 0.5f)), near(Color.CYAN, colorAt(0.25f, 0.5f)));
        AppUi.click("Invert colours");
        assertTrue(Integer.toHexString(colorAt(0.25f, 0.5f)), near(Color.RED, colorAt(0.25f, 0.5f)));
    }

    @Test
    public void storedAnnotationsAreVirtualAccessibilityNodesOfTheMap() throws Exception {
        AccessibilityManager manager = app.getSystemService(AccessibilityManager.class);
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        File dir = TileStorage.fileFor(app, "m1");
        dir.mkdirs();
        AnnotationHelpers.saveAnnotations(dir, Collections.singletonList(MapViewTest.symbol("a1", "interest", 0.25f, 0.5f, "Camp")));
        open();
        Map nodes = map.vvah.getVirtualViewTexts();
        assertEquals(1, nodes.size());
        int id = (Integer) nodes.keySet().iterator().next();
        assertEquals("Map with 1 annotation", map.createAccessibilityNodeInfo().getContentDescription().toString());
        assertEquals("Point of interest, Camp", map.getAccessibilityNodeProvider().createAccessibilityNodeInfo(id).getContentDescription().toString());
        // Hidden annotations leave no nodes (refreshed once the map draws).
        AppUi.click("Annotations shown");
        AppUi.click("Some annotations shown");
        colorAt(0.25f, 0.5f);
        AppUi.idle();
        assertTrue(map.vvah.getVirtualViewTexts().isEmpty());
    }

    @Test
    public void zoomingPastTheTiledLevelsRetilesTheNextOne() throws Exception {
        // A PDF map (595 × 842 pt drawn at 298 × 421 px on level 0) tiled up to level 1 of 2.
        File dir = TileStorage.fileFor(app, "m1");
        new TileManifest("m1", "Trail", "trail.pdf", 1L, 512, "jpg", new MapMetadata(595, 842, 2, 298, 421, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        try (InputStream in = app.getAssets().open("sample_trail_map.pdf")) {
            Files.copy(in, new File(dir, "source.pdf").toPath());
        }
        open();
        for (int i = 0; i < 4; i++) AppUi.click("Zoom in");
        File level = new File(dir, "tiles/z-2");
        for (int i = 0; i < 500 && LayoutUtils.readTileManifest(dir).page.tiledMaxZoom < 2; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        // Level 2: 1192 × 1684 px in 3 × 4 tiles; the manifest keeps the level and the time per tile.
        MapMetadata page = LayoutUtils.readTileManifest(dir).page;
        assertEquals(2, page.tiledMaxZoom);
        assertTrue(page.retileMsPerTile > 0);
        assertEquals(12, level.list().length);
        assertEquals(2, map.mapInfo.tiledMaxZoom);
    }

    @Test
    public void aPictureIsEnlargedPastItsNativeLevel() throws Exception {
        // A green 300 × 200 picture map, stored as the one-JPEG source.pdf the import writes: level 0 holds its own pixels.
        File dir = TileStorage.fileFor(app, "m1");
        new TileManifest("m1", "Trail", "trail.png", 1L, 512, "jpg", new MapMetadata(300, 200, 2, 300, 200, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Dispatcher bytes = new Dispatcher((byte) 26);
        bytes.bytes = jpeg.toByteArray();
        try (java.io.OutputStream out = new java.io.FileOutputStream(new File(dir, "source.pdf"))) {
            ImageFileUtils.writePdfImage(bytes.bytes.length, 300, 200, 3, out, bytes);
        }
        open();
        for (int i = 0; i < 4; i++) AppUi.click("Zoom in");
        for (int i = 0; i < 500 && map.mapInfo.tiledMaxZoom < 2; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        // Level 2, four times the picture: 1200 × 800 px in 3 × 2 green tiles, shown.
        assertEquals(2, map.mapInfo.tiledMaxZoom);
        assertEquals(6, new File(dir, "tiles/z-2").list().length);
        assertTrue(near(Color.GREEN, BitmapFactory.decodeFile(new File(dir, "tiles/z-2/2_1.jpg").getPath()).getPixel(100, 100)));
        assertTrue(near(Color.GREEN, colorAt(0.5f, 0.5f)));
    }

    @Test
    public void preparingALevelAsksBeforeStoppingOrLeavingAndShowsAFailure() throws Exception {
        File dir = TileStorage.fileFor(app, "m1");
        new TileManifest("m1", "Trail", "trail.pdf", 1L, 512, "jpg", new MapMetadata(595, 842, 2, 298, 421, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        try (InputStream in = app.getAssets().open("sample_trail_map.pdf")) {
            Files.copy(in, new File(dir, "source.pdf").toPath());
        }
        // Another level is being prepared: this one waits for it, its progress on screen.
        RetileLocks.mutex.tryLock(null);
        try {
            open();
            for (int i = 0; i < 4; i++) AppUi.click("Zoom in");
            assertTrue(AppUi.has("Preparing zoom level 2"));
            running.get().getOnBackPressedDispatcher().onBackPressed();
            AppUi.idle();
            assertTrue(AppUi.has("Stop preparing the next zoom level?"));
            AppUi.clickLast("Cancel");
            assertTrue(AppUi.has("Preparing zoom level 2"));
            AppUi.click("Preparing zoom level 2");
            assertTrue(AppUi.has("Stop preparing the next zoom level?"));
            AppUi.clickLast("Stop");
            assertFalse(AppUi.has("Preparing zoom level 2"));
        } finally {
            RetileLocks.mutex.unlock(null);
        }
        // The stopped level is not written.
        for (int i = 0; i < 500 && RetileLocks.mutex.isLocked(); i++) Thread.sleep(10);
        AppUi.idle();
        assertFalse(new File(dir, "tiles/z-2").exists());
        assertEquals(1, LayoutUtils.readTileManifest(dir).page.tiledMaxZoom);
        // Back on level 1 and in again, with an unreadable source: the error shows until dismissed.
        Files.write(new File(dir, "source.pdf").toPath(), new byte[] {1, 2, 3});
        for (int i = 0; i < 4; i++) AppUi.click("Zoom out");
        for (int i = 0; i < 4; i++) AppUi.click("Zoom in");
        for (int i = 0; i < 300 && !AppUi.has("Zoom level 2 could not be prepared"); i++) {
            Thread.sleep(10);
            AppUi.idle();
        }
        AppUi.click("Zoom level 2 could not be prepared");
        assertFalse(AppUi.has("Zoom level 2 could not be prepared"));
    }

    static boolean near(int expected, int actual) {
        return MapViewTest.near(expected, actual);
    }
}
