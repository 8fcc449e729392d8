package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.Formatter;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.geometry.Rect;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import fr.drarotor.offlinemaptiles.importer.ImportService;
import unnamed.DiskWriter;
import unnamed.ManifestIO;
import unnamed.MapMetadata;
import unnamed.TileManifest;
import unnamed.TileStorage;

/** The library screen's jobs from the app's start: folders, moves, order and a map's delete and rename. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {
    Application app;
    ActivityController<MainActivity> running;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.close(running);
    }

    /** A stored map as the import leaves it (manifest and one tile). */
    void map(String id, String title, long importedAt) throws Exception {
        File dir = TileStorage.fileFor(app, id);
        new TileManifest(id, title, title + ".png", importedAt, 512, "jpg", new MapMetadata(512, 512, 1, 512, 512, 0, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        MapViewTest.tile(dir, 0, 0, 0, Color.RED);
    }

    /** A new activity from the launcher (once the tree is written), its first-run tips tapped away. */
    Activity launch() throws Exception {
        if (running != null) running.pause().stop().destroy();
        DiskWriter.awaitIdle();
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        AppUi.idle();
        if (!state().getBoolean("list_help_seen", false) || AppUi.texts().contains("Tap anywhere to close")) {
            AppUi.await("Tap anywhere to close");
            AppUi.click("Tap anywhere to close");
        }
        return running.get();
    }

    SharedPreferences state() {
        return app.getSharedPreferences("viewer_state", 0);
    }

    /** The map titles on screen, in their order. */
    static List<String> titles() {
        List<String> shown = AppUi.texts();
        shown.retainAll(List.of("Alpha", "Bravo", "Charlie"));
        return shown;
    }

    JSONObject tree() throws Exception {
        DiskWriter.awaitIdle();
        return new JSONObject(new String(Files.readAllBytes(new File(app.getFilesDir(), "library-tree.json").toPath()), StandardCharsets.UTF_8));
    }

    void back() {
        ((ComponentActivity) running.get()).getOnBackPressedDispatcher().onBackPressed();
        AppUi.idle();
    }

    @Test
    public void foldersAreMadeRenamedFilledOpenedAndDeleted() throws Exception {
        map("m1", "Alpha", 1L);
        map("m2", "Bravo", 2L);
        launch();
        AppUi.click("New folder");
        // A blank name is refused: the dialog stays open and nothing is written.
        AppUi.type("  ");
        AppUi.click("Done");
        assertTrue(AppUi.texts().contains("Done"));
        assertFalse(new File(app.getFilesDir(), "library-tree.json").exists());
        AppUi.type("Hikes");
        AppUi.click("Done");
        // The new folder comes in above the list's first row: a new start shows the list from the top.
        launch();
        AppUi.await("Hikes");
        AppUi.click("Rename");
        AppUi.type("");
        AppUi.click("Done");
        assertTrue(AppUi.texts().contains("Done"));
        AppUi.type("Trips");
        AppUi.click("Done");
        assertTrue(AppUi.texts().contains("Trips"));
        String id = tree().getJSONArray("folders").getJSONObject(0).getString("id");
        assertEquals("Trips", tree().getJSONArray("folders").getJSONObject(0).getString("name"));
        // A tap on a map's handle offers the folders to move it into.
        AppUi.drag("Alpha", null);
        AppUi.clickLast("Trips");
        assertEquals(List.of("Bravo"), titles());
        assertEquals(id, tree().getJSONObject("maps").getString("m1"));
        AppUi.click("Trips");
        assertEquals(List.of("Alpha"), titles());
        assertEquals(id, state().getString("last_folder", null));
        // A new start opens the folder that was open; back leaves it.
        launch();
        AppUi.await("Alpha");
        assertEquals(List.of("Alpha"), titles());
        back();
        assertEquals(List.of("Bravo"), titles());
        assertFalse(state().contains("last_folder"));
        // The folder card's delete asks first, then deletes the folder; its map goes back to the library.
        AppUi.click("Delete");
        AppUi.clickLast("Delete");
        assertFalse(AppUi.texts().contains("Trips"));
        assertEquals(List.of("Bravo", "Alpha"), titles());
        assertEquals(0, tree().getJSONArray("folders").length());
        assertEquals(0, tree().getJSONObject("maps").length());
    }

    @Test
    public void aMapDraggedOntoAFolderGoesInAndOntoTheFolderBarComesOut() throws Exception {
        map("m1", "Alpha", 1L);
        map("m2", "Bravo", 2L);
        Files.write(new File(app.getFilesDir(), "library-tree.json").toPath(), "{\"version\":1,\"folders\":[{\"id\":\"f1\",\"name\":\"Hikes\"}],\"maps\":{},\"order\":{}}".getBytes(StandardCharsets.UTF_8));
        launch();
        AppUi.drag("Bravo", middle(AppUi.card("Hikes")));
        assertEquals(List.of("Alpha"), titles());
        assertEquals("f1", tree().getJSONObject("maps").getString("m2"));
        AppUi.click("Hikes");
        assertEquals(List.of("Bravo"), titles());
        AppUi.drag("Bravo", middle(AppUi.card("Library  \u203a  Hikes")));
        assertTrue(AppUi.texts().contains("No maps here yet"));
        assertEquals(0, tree().getJSONObject("maps").length());
        // The folder bar leads back up.
        AppUi.click("Library  \u203a  Hikes");
        assertEquals(List.of("Bravo", "Alpha"), titles());
    }

    static float middle(Rect card) {
        return (card.getTop() + card.getBottom()) / 2f;
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp-mdpi") // the settings' sort choices are at their end
    public void theListFollowsTheSortOrderAndADraggedMapKeepsItsPlace() throws Exception {
        map("m1", "Charlie", 1L);
        map("m2", "Alpha", 2L);
        map("m3", "Bravo", 3L);
        Files.writeString(new File(app.getFilesDir(), "library-tree.json").toPath(),
                "{\"version\":1,\"folders\":[{\"id\":\"f1\",\"name\":\"Echo\"},{\"id\":\"f2\",\"name\":\"delta\"}],\"maps\":{},\"order\":{}}");
        launch();
        // Import order: the newest first. Folders go by name, letter case aside.
        assertEquals(List.of("Bravo", "Alpha", "Charlie"), titles());
        List<String> shown = AppUi.texts();
        assertTrue(shown.toString(), shown.indexOf("delta") >= 0 && shown.indexOf("delta") < shown.indexOf("Echo"));
        // Dropped on Bravo's upper half, Charlie goes before it, and the order becomes the manual one.
        AppUi.drag("Charlie", AppUi.card("Bravo").getTop() + 4);
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), titles());
        assertEquals("MANUAL", state().getString("map_sort_order", null));
        assertEquals("[\"f:f2\",\"f:f1\",\"m:m1\",\"m:m3\",\"m:m2\"]", tree().getJSONObject("order").getJSONArray("").toString());
        // The settings (the bottom row's second button) change the order; the list follows.
        for (String order : new String[] {"Name", "Import date", "Custom order"}) {
            AppUi.click("Settings");
            AppUi.click(order);
            back();
            if (order.equals("Name")) assertEquals(List.of("Alpha", "Bravo", "Charlie"), titles());
            if (order.equals("Import date")) assertEquals(List.of("Bravo", "Alpha", "Charlie"), titles());
        }
        launch();
        AppUi.await("Charlie");
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), titles());
    }

    @Test
    public void aMapIsDeletedAfterConfirmation() throws Exception {
        map("m1", "Alpha", 1L);
        map("m2", "Bravo", 2L);
        launch();
        // The first card is Bravo's: its delete button asks first.
        AppUi.click("Delete");
        assertTrue(AppUi.texts().contains("Cancel"));
        AppUi.clickLast("Cancel");
        assertEquals(List.of("Bravo", "Alpha"), titles());
        AppUi.click("Delete");
        AppUi.clickLast("Delete");
        for (int i = 0; i < 100 && TileStorage.fileFor(app, "m2").exists(); i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        assertFalse(TileStorage.fileFor(app, "m2").exists());
        assertTrue(TileStorage.fileFor(app, "m1").exists());
        assertEquals(List.of("Alpha"), titles());
        // Its card tells the import date and the size of the map's files.
        long size = Files.walk(TileStorage.fileFor(app, "m1").toPath()).mapToLong(path -> path.toFile().isFile() ? path.toFile().length() : 0).sum();
        assertTrue(AppUi.texts().contains(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(1L)) + "  \u00b7  " + Formatter.formatFileSize(app, size)));
    }

    /** Hands the running app a picture named title.png (a VIEW intent), runs the import it starts, and returns the new map's id. */
    String importPicture(String title) throws Exception {
        File png = new File(app.getCacheDir(), title + ".png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) { picture.compress(Bitmap.CompressFormat.PNG, 100, out); }
        running.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(png), "image/png"));
        Intent started = null;
        for (int i = 0; i < 100 && (started = shadowOf(app).getNextStartedService()) == null; i++) {
            Thread.sleep(50);
            AppUi.idle();
        }
        Robolectric.buildService(ImportService.class, started).create().startCommand(0, 1);
        AppUi.await(title);
        for (File dir : new File(app.getFilesDir(), "maps").listFiles()) {
            if (title.equals(ManifestIO.readTileManifest(new File(dir, "manifest.json")).title)) return dir.getName();
        }
        throw new AssertionError("no map " + title);
    }

    @Test
    public void theCardOfAMapImportedWhileTheLibraryShowsActsOnThatMap() throws Exception {
        launch();
        importPicture("Alpha");
        AppUi.click("Tap anywhere to close");
        String id = importPicture("Bravo");
        assertEquals(List.of("Bravo", "Alpha"), titles());
        // The new first card's Details opens its own map's settings.
        AppUi.click("Details");
        AppUi.await("Dark map");
        assertEquals("settings:" + id, state().getString("last_screen", null));
        back();
        AppUi.await("New folder");
        id = importPicture("Charlie");
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), titles());
        AppUi.clickCard("Charlie");
        assertEquals("viewer:" + id, state().getString("last_screen", null));
    }
}
