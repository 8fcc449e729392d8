/*
 * Starts MainActivity under Robolectric the way Android does, from a launcher intent or a VIEW
 * intent for a PDF, and checks three things: what its Compose screens show through AppUi's
 * semantics lookup, what lands in the "viewer_state" preferences, and what lands in the files
 * directory. Every test starts from AppUi.newProcess and ends in AppUi.close, which undo the
 * process-wide state Robolectric keeps between tests. start() destroys the running activity before
 * building the next, so a test can relaunch to see what persists. Import tests catch the service
 * intent the activity sends, then build ImportService themselves and run its command. Because the
 * app's worker threads run in real time and the main looper moves only when driven, these tests
 * poll with sleeps.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import fr.drarotor.offlinemaptiles.importer.ImportService;
import unnamed.MapMetadata;
import unnamed.MapView;
import unnamed.TileManifest;
import unnamed.TileStorage;

/** The app started as Android starts it: MainActivity from the launcher or a VIEW intent. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    Application app;

    /**
     * newProcess must run before any launch: it waits for the startup-preload thread, pauses
     * Choreographer, clears the cached AndroidViewModelFactory, resets Compose's dispatcher flags
     * and warms native graphics on the main thread.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
    }

    /**
     * Null until start() runs; tearDown hands it to AppUi.close, which pauses, stops and destroys
     * it.
     */
    ActivityController<MainActivity> running;

    @After
    public void tearDown() throws Exception {
        AppUi.close(running);
    }

    /** Starts MainActivity with intent, after closing the one started before (its window goes). */
    Activity start(Intent intent) {
        // Destroying the previous activity removes its window; AppUi reads the semantics of every
        // window, so a leftover one would mix old texts into the new screen.
        if (running != null) running.pause().stop().destroy();
        // setClass sends any intent to MainActivity whatever its action; setup() takes the
        // activity through create, start, resume and visible.
        running = Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)).setup();
        // Runs twenty 50 ms frames, one second of looper time, so the first composition settles
        // before callers read texts.
        AppUi.idle();
        return running.get();
    }

    Activity launch() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    SharedPreferences state() {
        return app.getSharedPreferences("viewer_state", 0);
    }

    /**
     * Depth-first walk of the view tree: true at the first MapView, false for a view that is
     * neither a MapView nor a group.
     */
    static boolean holdsMapView(View view) {
        if (view instanceof MapView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holdsMapView(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void startShowsTheEmptyLibraryAndTheFirstRunTipsOnce() throws Exception {
        launch();
        // await gives up silently after 300 rounds of a 10 ms sleep and one frame, so the
        // assertions that follow are what fail.
        AppUi.await("Tap anywhere to close");
        List<String> texts = AppUi.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("No maps yet", "Sample map", "New folder", "Import", "Tap anywhere to close")));
        // The flag is committed as the tips show, so they show once.
        assertTrue(state().getBoolean("list_help_seen", false));
        AppUi.click("Tap anywhere to close");
        assertFalse(AppUi.texts().contains("Tap anywhere to close"));
        assertTrue(AppUi.texts().contains("No maps yet"));
        // A second launch in the same test, with the flag already committed, must not show the
        // tips again.
        launch();
        AppUi.await("No maps yet");
        assertFalse(AppUi.texts().contains("Tap anywhere to close"));
    }

    /**
     * Writes a manifest for id "m1" titled "Trail" into the directory TileStorage gives for that
     * id, then two tiles at (0,0,0) in red and (0,1,0) in green.
     */
    void storeMap() throws Exception {
        File dir = TileStorage.fileFor(app, "m1");
        new TileManifest("m1", "Trail", "trail.png", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        MapViewTest.tile(dir, 0, 0, 0, Color.RED);
        MapViewTest.tile(dir, 0, 1, 0, Color.GREEN);
    }

    @Test
    public void aStoredMapIsListedAndOpensInTheViewer() throws Exception {
        storeMap();
        Activity activity = launch();
        AppUi.await("Tap anywhere to close");
        assertTrue(AppUi.texts().contains("Trail"));
        // A separate flag from list_help_seen: the library with maps has its own tips.
        assertTrue(state().getBoolean("list_map_help_seen", false));
        AppUi.click("Tap anywhere to close");
        // clickCard first waits for a card size ending in kB or MB, then retries the tap up to
        // three times until last_screen changes.
        AppUi.clickCard("Trail");
        AppUi.await("Annotations shown");
        // The viewer: its MapView embedded in the Compose screen (once the map has loaded on the
        // app's worker threads), its toolbar, its first-run help.
        for (int i = 0; i < 100 && !holdsMapView(activity.getWindow().getDecorView()); i++) {
            // Each round sleeps 20 ms of real time, then runs a second of frames; up to 100 rounds
            // before the assert below decides.
            Thread.sleep(20);
            AppUi.idle();
        }
        assertTrue(holdsMapView(activity.getWindow().getDecorView()));
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("Annotations shown"));
        // "New folder" belongs to the library, so its absence shows the list has left the screen.
        assertFalse(AppUi.texts().contains("New folder"));
        // The viewer is stored as "viewer:" followed by the map id.
        assertEquals("viewer:m1", state().getString("last_screen", null));
        assertTrue(state().getBoolean("viewer_help_seen", false));
        // Leaving the viewer stores the map's place and goes back to the list.
        AppUi.click("Tap anywhere to close");
        ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        AppUi.await("Trail");
        // Going back saves the map id and a position entry keyed "position_" plus the id.
        assertEquals("m1", state().getString("map_id", null));
        assertNotNull(state().getString("position_m1", null));
        assertEquals("list", state().getString("last_screen", null));
        assertTrue(AppUi.texts().contains("Trail"));
    }

    /** The screen the app starts on, with last_screen and map_id as given (null: not stored), once it shows [expected] or gives up. */
    List<String> startWith(String lastScreen, String mapId, String expected) throws InterruptedException {
        // clear() drops whatever an earlier call stored; the three help flags keep tips from
        // covering the screen; putString with null removes the key; commit() writes before
        // launch() reads.
        state().edit().clear().putBoolean("list_help_seen", true).putBoolean("list_map_help_seen", true)
                .putBoolean("viewer_help_seen", true).putString("last_screen", lastScreen).putString("map_id", mapId).commit();
        launch();
        AppUi.await(expected);
        return AppUi.texts();
    }

    @Test
    public void theLastScreenOrElseTheLastMapIsWhereTheAppStarts() throws Exception {
        storeMap();
        // No last_screen: the last map opens in the viewer, as it does when last_screen is invalid.
        assertTrue(startWith(null, "m1", "Annotations shown").contains("Annotations shown"));
        // Started on the viewer, back leads to the library.
        running.get().getOnBackPressedDispatcher().onBackPressed();
        AppUi.await("New folder");
        assertTrue(AppUi.texts().contains("Trail"));
        // "list:" is not the plain "list" the app stores, and the map from map_id still opens, as
        // with no last_screen.
        assertTrue(startWith("list:", "m1", "Annotations shown").contains("Annotations shown"));
        // A settings screen for m1 opens from last_screen alone, with map_id removed, and names
        // the map.
        assertTrue(startWith("settings:m1", null, "Dark map").containsAll(List.of("Trail", "Manual rotation", "Dark map")));
        // A valid last_screen wins over a stored map_id: "about" opens although m1 exists.
        assertTrue(startWith("about", "m1", "Version 1.0 (1)").contains("Version 1.0 (1)"));
        // A map whose manifest is gone is not opened: the library shows.
        assertTrue(startWith("viewer:gone", null, "New folder").contains("New folder"));
    }

    @Test
    public void newFolderFromTheLibraryIsWrittenToTheTree() throws Exception {
        launch();
        AppUi.await("Tap anywhere to close");
        AppUi.click("Tap anywhere to close");
        AppUi.click("New folder");
        // type fills the first node on screen that has a set-text action, the dialog's name field.
        AppUi.type("Hikes");
        AppUi.click("Done");
        // The tree file is written off the main thread, so the loop polls up to 100 times until it
        // exists.
        File file = new File(app.getFilesDir(), "library-tree.json");
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Expected file shape: a version of 1 and a folders array holding the one new folder by
        // name.
        assertEquals(1, tree.getInt("version"));
        JSONArray folders = tree.getJSONArray("folders");
        assertEquals(1, folders.length());
        assertEquals("Hikes", folders.getJSONObject(0).getString("name"));
        assertTrue(AppUi.texts().contains("Hikes"));
        // The folder still shows after a relaunch, so it was read back from the tree, not kept in
        // memory.
        launch();
        AppUi.await("Hikes");
        assertTrue(AppUi.texts().contains("Hikes"));
    }

    @Test
    public void theProgressDialogCancelsTheImport() throws Exception {
        // Only the empty library's tips are marked seen, so no tip overlay covers the import
        // dialog.
        state().edit().putBoolean("list_help_seen", true).commit();
        File pdf = new File(app.getCacheDir(), "trail.pdf");
        // Copies the bundled asset into the cache so Uri.fromFile gives a plain file URI for the
        // VIEW intent.
        try (InputStream in = app.getAssets().open("sample_trail_map.pdf")) {
            Files.copy(in, pdf.toPath());
        }
        start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf"));
        AppUi.await("Importing map");
        // The activity sends the service intent only after its worker threads have sorted the
        // document, so this stays null until then; the loop polls up to 100 times at 50 ms.
        Intent started = shadowOf(app).getNextStartedService();
        for (int i = 0; i < 100 && started == null; i++, started = shadowOf(app).getNextStartedService()) {
            Thread.sleep(50);
            AppUi.idle();
        }
        // The dialog's Cancel stops the import before the service has tiled anything.
        AppUi.click("Cancel");
        assertFalse(AppUi.texts().contains("Importing map"));
        // flags 0 and start id 1; the cancel came first, so the service is expected to stop itself
        // without tiling.
        ImportService service = Robolectric.buildService(ImportService.class, started).create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            AppUi.idle();
        }
        // The import ended without a map; the library saw its end and stays empty.
        assertTrue(shadowOf(service).isStoppedBySelf());
        File maps = new File(app.getFilesDir(), "maps");
        // Passes whether the maps directory was never made or is empty.
        assertFalse(maps.exists() && maps.list().length > 0);
        assertTrue(AppUi.texts().contains("No maps yet"));
        assertFalse(AppUi.texts().contains("Importing map"));
    }

    /** The next service the app starts (it sorts a document on its worker threads first). */
    Intent startedService() throws InterruptedException {
        // After about 100 tries this returns null, and the caller then fails on the null intent.
        Intent started = shadowOf(app).getNextStartedService();
        for (int i = 0; i < 100 && started == null; i++, started = shadowOf(app).getNextStartedService()) {
            Thread.sleep(50);
            AppUi.idle();
        }
        return started;
    }

    @Test
    public void theEmptyLibrarysSampleMapButtonImportsTheBundledMapAndOpensIt() throws Exception {
        state().edit().putBoolean("list_help_seen", true).commit();
        launch();
        AppUi.await("Sample map");
        AppUi.click("Sample map");
        Intent started = startedService();
        assertEquals("Sample map", started.getStringExtra("display_name"));
        // The sample asset is copied into the cache under its own name and handed to the service
        // as a file URI.
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "sample_trail_map.pdf")), started.getData());
        assertTrue(new File(app.getCacheDir(), "sample_trail_map.pdf").length() > 0);
        // Once imported, the sample map opens in the viewer.
        Robolectric.buildService(ImportService.class, started).create().startCommand(0, 1);
        AppUi.await("Annotations shown");
        File[] maps = new File(app.getFilesDir(), "maps").listFiles();
        // One directory under maps, named by the new map's id, which last_screen then holds after
        // "viewer:".
        assertEquals(1, maps.length);
        assertEquals("viewer:" + maps[0].getName(), state().getString("last_screen", null));
        // Opened once: back leads to the library, which stays, with its tips for a library with maps.
        AppUi.click("Tap anywhere to close");
        running.get().getOnBackPressedDispatcher().onBackPressed();
        // "Open a map" is one of the tips shown for a library that holds maps.
        AppUi.await("Open a map");
        assertEquals("list", state().getString("last_screen", null));
        assertTrue(AppUi.texts().toString(), AppUi.texts().containsAll(List.of("Sample map", "Open a map", "Tap anywhere to close")));
    }

    @Test
    public void aTwoPagePdfAsksForItsPageAndImportsThatPage() throws Exception {
        state().edit().putBoolean("list_help_seen", true).commit();
        File pdf = new File(app.getCacheDir(), "atlas.pdf");
        // A two-page PDF of blank pages, built in the test with PDFBox, so the page chooser
        // appears.
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.save(pdf);
        }
        start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf"));
        AppUi.await("Choose a page");
        // The header joins the file name and page count; the page choices are labelled from 1.
        assertTrue(AppUi.texts().toString(), AppUi.texts().containsAll(List.of("atlas.pdf · 2 pages", "1", "2")));
        AppUi.click("2");
        // clickLast takes the last node labelled Import, the one in the topmost window, so the
        // dialog's button wins over the library's.
        AppUi.clickLast("Import");
        Intent started = startedService();
        // Pages go out zero-based: choosing "2" sends 1. The -1 default makes a missing extra fail
        // too.
        assertEquals(1, started.getIntExtra("source_page", -1));
        assertEquals("atlas.pdf", started.getStringExtra("display_name"));
        assertFalse(AppUi.texts().contains("Choose a page"));
    }

    @Test
    public void aTextFileNamedPdfEndsInTheAppsFailureText() throws Exception {
        state().edit().putBoolean("list_help_seen", true).commit();
        File notes = new File(app.getCacheDir(), "notes.pdf");
        // The name and MIME type claim a PDF, but the content is plain text.
        Files.writeString(notes.toPath(), "These are notes, not a PDF.\n");
        start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(notes), "application/pdf"));
        ImportService service = Robolectric.buildService(ImportService.class, startedService()).create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            AppUi.idle();
        }
        // If no text has the failure prefix, the whole screen's texts become the assertion
        // message.
        String failure = AppUi.texts().stream().filter(t -> t.startsWith("Import failed: ")).findFirst().orElse(AppUi.texts().toString());
        // The shown failure must start with the app's prefix and carry no "detail=" part.
        assertTrue(failure, failure.startsWith("Import failed: ") && !failure.contains("detail="));
    }

    @Test
    public void viewIntentOfAPdfStartsTheImport() throws Exception {
        File pdf = new File(app.getCacheDir(), "trail.pdf");
        try (InputStream in = app.getAssets().open("sample_trail_map.pdf")) {
            Files.copy(in, pdf.toPath());
        }
        Uri uri = Uri.fromFile(pdf);
        start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf"));
        AppUi.await("Importing map");
        // The app sorts the document on its worker threads, then starts the service.
        Intent started = shadowOf(app).getNextStartedService();
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            AppUi.idle();
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals("fr.drarotor.offlinemaptiles.action.IMPORT", started.getAction());
        assertEquals(uri, started.getData());
        assertEquals("trail.pdf", started.getStringExtra("display_name"));
        // Both lookups default to true, so this passes only if each extra is present and false.
        assertFalse(started.getBooleanExtra("restore", true) || started.getBooleanExtra("library", true));
        assertEquals("fr.drarotor.offlinemaptiles.importer.ImportService", started.getComponent().getClassName());
        // The link is consumed: the library shows again, and the finished import joins its list.
        assertTrue(AppUi.texts().contains("New folder"));
        ImportService service = Robolectric.buildService(ImportService.class, started).create().startCommand(0, 1).get();
        // Up to 200 polls of 50 ms for the card "trail", the display name without ".pdf", which
        // joins the list when the import ends.
        for (int i = 0; i < 200 && !AppUi.texts().contains("trail"); i++) {
            Thread.sleep(50);
            AppUi.idle();
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("trail"));
    }
}
