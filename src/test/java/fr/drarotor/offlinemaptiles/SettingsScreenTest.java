/*
 * Drives the real MainActivity under Robolectric to check that settings take effect where the app
 * reads them: the viewer's screen-on flag, the list order, the card colours, the app locale, a
 * map's own settings and symbol menu, the notification request, the first-run tips, and the about
 * screen's outgoing intents. A test writes stored maps (a manifest plus one tile) before launch,
 * so the list shows them. It then reaches screens by tapping through AppUi and SettingsUi. The app
 * writes preferences and manifests on worker threads, so checks poll with waitFor before reading
 * the "viewer_state" preferences or the manifest file. The running controller is the one shared
 * handle: launch replaces it and tearDown closes it.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.SemanticsActions;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ManifestIO;
import unnamed.MapMetadata;
import unnamed.MapView;
import unnamed.TileManifest;
import unnamed.TileStorage;

/**
 * Settings where the app reads them: the app settings in the viewer, the list and the
 * colours; a map's own settings and symbol menu from the viewer's settings button. Started
 * as Android starts the app (AppStartTest's set-up); a tall screen keeps every card on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class SettingsScreenTest {
    /**
     * Set afresh in setUp for each test; map directories and the preferences file are both
     * resolved from it.
     */
    Application app;
    /**
     * The activity under test. Launch replaces it and tearDown hands it to AppUi.close, so a test
     * that builds its own activity assigns it here too.
     */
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

    void launch() throws Exception {
        // A second launch first takes the earlier activity through pause, stop and destroy, so
        // only one MainActivity is running when the next is built.
        if (running != null) running.pause().stop().destroy();
        // Started with a MAIN intent aimed at MainActivity, as a launcher starts it; setup takes
        // it through create, start and resume.
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        // The first-run tips cover the list, so launch waits for them and taps them away; a test
        // that needs the tips builds the activity itself.
        AppUi.await("Tap anywhere to close");
        AppUi.click("Tap anywhere to close");
    }

    SharedPreferences state() {
        // The same preferences file the app stores its settings, last screen and seen flags in;
        // tests read it to see what was written.
        return app.getSharedPreferences("viewer_state", 0);
    }

    /** A stored one-level map. */
    void map(String id, String title, long importedAt) throws Exception {
        // Each map gets its own directory from TileStorage, and the manifest and the tile both go
        // into it.
        java.io.File dir = TileStorage.fileFor(app, id);
        // A single 512-pixel level. importedAt drives the list's default order, newest first,
        // which the first test relies on.
        new TileManifest(id, title, title + ".png", importedAt, 512, "jpg", new MapMetadata(512, 512, 1, 512, 512, 0, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        MapViewTest.tile(dir, 0, 0, 0, Color.RED);
    }

    /** Opens the map from the list; its first-run help is tapped away. */
    void openMap(String title) throws Exception {
        // The viewer loads on the app's worker threads; a tap while the list still settles is tried again.
        for (int i = 0; i < 5 && !AppUi.texts().contains("Annotations shown"); i++) {
            // The title is tapped only once it is listed; otherwise await just gives the list more
            // time before the next round.
            if (AppUi.texts().contains(title)) AppUi.click(title);
            AppUi.await("Annotations shown");
        }
        // The viewer's help appears only until it has been seen, so it is tapped away only if
        // present.
        if (AppUi.texts().contains("Tap anywhere to close")) AppUi.click("Tap anywhere to close");
    }

    /** Lets the app's IO threads work until done holds (2 s at most). */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // At most 100 rounds of 20 ms, each followed by an idle so that posted results are
        // delivered. It returns without failing when time runs out, and the caller's assertion
        // then reports the problem.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
    }

    void back() {
        ((ComponentActivity) running.get()).getOnBackPressedDispatcher().onBackPressed();
        AppUi.idle();
    }

    static MapView mapView(View view) {
        // Depth-first search of the window's view tree, returning the first MapView found or null;
        // the viewer's map is an ordinary View inside the window.
        if (view instanceof MapView) return (MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = mapView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the switch of the settings card titled title. */
    void toggle(String title) {
        View view = running.get().getWindow().getDecorView();
        // Finds the switch beside the card title with SettingsFlowTest.switchOf and taps it in the
        // current activity's window.
        SettingsUi.click(view, SettingsFlowTest.switchOf(view, title));
    }

    /** The colour of the first settings card, just right of its title. */
    int cardColour() {
        View decor = running.get().getWindow().getDecorView();
        // Draws the whole window into a bitmap, then samples 4 px right of the "Keep screen on"
        // title at its vertical middle, a point on the card rather than on the text. For example,
        // a title with right edge 200, top 100 and bottom 120 gives pixel (204, 110).
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        androidx.compose.ui.geometry.Rect title = AppUi.find("Keep screen on").getKey().getBoundsInRoot();
        return bitmap.getPixel((int) title.getRight() + 4, (int) (title.getTop() + title.getBottom()) / 2);
    }

    static float brightness(int color) {
        // Mean of the three channels on a 0 to 1 scale: white gives 1 and black 0. The tests treat
        // above 0.8 as a light card and below 0.3 as a dark one.
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / (3 * 255f);
    }

    @Test
    public void appSettingsActOnTheViewerTheListTheColoursAndTheLanguage() throws Exception {
        // Alpha is imported at 1 and Beta at 2, so Beta is the newer map and comes first under the
        // default order.
        map("m1", "Alpha", 1);
        map("m2", "Beta", 2);
        launch();
        // The newest import first, by default.
        List<String> texts = AppUi.texts();
        assertTrue(texts.toString(), texts.indexOf("Beta") < texts.indexOf("Alpha"));
        View view = running.get().getWindow().getDecorView();
        openMap("Alpha");
        // Keep-screen-on starts enabled, and the viewer's MapView carries the flag.
        assertTrue(mapView(view).getKeepScreenOn());
        back();
        // The first clickable node after Help is the settings button; the second is about.
        SettingsUi.click(view, SettingsUi.near(view, "Help", SemanticsActions.INSTANCE.getOnClick(), 1));
        assertTrue(brightness(cardColour()) > 0.8f);
        // The choices wrap within 360 dp: "Extra large" keeps to one line, inside the window.
        androidx.compose.ui.geometry.Rect extra = AppUi.find("Extra large").getKey().getBoundsInRoot(), small = AppUi.find("Small").getKey().getBoundsInRoot();
        assertTrue(extra.toString(), extra.getHeight() == small.getHeight() && extra.getRight() <= view.getWidth());
        // All four choices are changed together, then each is checked where it acts: the card
        // colour, the app locale, the list order and the viewer.
        toggle("Keep screen on");
        AppUi.click("Dark");
        AppUi.click("Name");
        AppUi.click("Français");
        assertTrue(brightness(cardColour()) < 0.3f);
        assertEquals("fr", app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        back();
        AppUi.await("Alpha");
        texts = AppUi.texts();
        // Name order now puts Alpha before Beta, the reverse of import order.
        assertTrue(texts.toString(), texts.indexOf("Alpha") < texts.indexOf("Beta"));
        openMap("Alpha");
        // The viewer opened after the change reads the new setting and no longer keeps the screen
        // on.
        assertFalse(mapView(view).getKeepScreenOn());
    }

    @Test
    public void notificationsAreAskedForWithTheFirstPickedMapAndNotAgainOnceDeclined() throws Exception {
        launch();
        ShadowActivity activity = shadowOf(running.get());
        ShadowActivity.PermissionsRequest asked = null;
        // Two imports in a row: the first asks for notifications and is denied, and the second
        // must not ask again.
        for (int round = 0; round < 2; round++) {
            AppUi.click("Import");
            // Import starts the document picker for a result; the test answers it with a file Uri
            // for a copied sample PDF.
            ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
            // Each round uses a new file name, since Files.copy without options fails if the
            // target already exists.
            File pdf = new File(app.getCacheDir(), "map" + round + ".pdf");
            try (InputStream in = app.getAssets().open("sample_trail_map.pdf")) {
                Files.copy(in, pdf.toPath());
            }
            activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
            // The import is handed to a started service with the picked Uri as its data; waitFor
            // gives the app's threads time to start it.
            waitFor(() -> shadowOf(app).peekNextStartedService() != null);
            assertEquals(Uri.fromFile(pdf), shadowOf(app).getNextStartedService().getData());
            if (round == 0) {
                asked = activity.getLastRequestedPermission();
                assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
                // Feeds a denial back to the activity, as the system would after the dialog.
                running.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
                waitFor(() -> state().contains("notifications_declined"));
                assertTrue(state().getBoolean("notifications_declined", false));
            }
        }
        // Compared by reference: no new request was made in the second round, so the last request
        // is still the first round's.
        assertTrue(asked == activity.getLastRequestedPermission());
    }

    @Test
    public void aMapsOwnSettingsFromItsViewerBeatTheDefaultsThereOnly() throws Exception {
        map("m1", "Alpha", 1);
        map("m2", "Beta", 2);
        launch();
        openMap("Alpha");
        // This map shows the defaults at first: zoom buttons on and grid off.
        assertTrue(AppUi.texts().toString(), AppUi.has("Zoom in") && !AppUi.has("Show grid"));
        AppUi.click("Normal map");
        // Opening the map's settings records the last screen together with the map id.
        assertEquals("settings:m1", state().getString("last_screen", null));
        toggle("Zoom buttons");
        toggle("Grid");
        // Per-map values are stored under keys suffixed with the map id, which leaves m2 on the
        // defaults.
        assertFalse(state().getBoolean("zoom_buttons_m1", true));
        assertTrue(state().getBoolean("grid_m1", false));
        // The count of its menu symbols opens the map's symbol menu, by category; once the map has
        // its own menu, a tap takes a symbol out of it.
        AppUi.click("Symbol menu: 7 symbols");
        AppUi.await("Water well");
        List<String> texts = AppUi.texts();
        assertTrue(texts.toString(), texts.indexOf("General") < texts.indexOf("Point of interest") && texts.indexOf("Point of interest") < texts.indexOf("Water")
                && texts.indexOf("Water") < texts.indexOf("Water well"));
        // Switching off the app's menu gives this map its own menu, so the next tap removes the
        // symbol from that list.
        toggle("Use the app's symbol menu");
        AppUi.click("Point of interest");
        File manifest = new File(TileStorage.fileFor(app, "m1"), "manifest.json");
        // The manifest is rewritten on an IO thread, so the raw JSON is polled for the field
        // before it is parsed.
        waitFor(() -> new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8).contains("menuSymbols"));
        List<String> menu = (List<String>) ManifestIO.readTileManifest(manifest).menuSymbols;
        // The tapped symbol is gone from the stored list while the other symbols stay.
        assertTrue(menu.toString(), !menu.contains("interest") && menu.contains("squat"));
        // Back to the app's menu: the map's own list goes, then it is made again to take one out.
        toggle("Use the app's symbol menu");
        // Back on the app's menu, the field is dropped from the manifest and reads back as null.
        waitFor(() -> !new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8).contains("menuSymbols"));
        assertEquals(null, ManifestIO.readTileManifest(manifest).menuSymbols);
        // Leaving the app's menu again builds a fresh list of the map's own, so the same tap
        // removes the same symbol again.
        toggle("Use the app's symbol menu");
        AppUi.click("Point of interest");
        waitFor(() -> ManifestIO.readTileManifest(manifest).menuSymbols != null);
        menu = (List<String>) ManifestIO.readTileManifest(manifest).menuSymbols;
        assertTrue(menu.toString(), !menu.contains("interest") && menu.contains("squat"));
        // The first Done closes the symbol menu and the second closes the map's settings.
        AppUi.click("Done");
        AppUi.click("Done");
        AppUi.await("Annotations shown");
        // The map's own settings now show: grid on and zoom buttons off.
        assertTrue(AppUi.texts().toString(), !AppUi.has("Zoom in") && AppUi.has("Show grid"));
        back();
        // Beta has no stored values of its own, so it keeps the app defaults.
        openMap("Beta");
        assertTrue(AppUi.has("Zoom in") && !AppUi.has("Show grid"));
    }

    @Test
    public void theListTipsFrameItsButtonsAndTheViewerHelpComesBackFromItsButton() throws Exception {
        map("m1", "Alpha", 1);
        // Built directly rather than through launch, so the tips stay on screen to be checked.
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        AppUi.await("Tap anywhere to close");
        // The tips' labels around the map card, its buttons, import, settings, new folder and help.
        List<String> texts = AppUi.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Open a map", "Hold a handle to move a map", "Map details", "Delete a map", "Import a map", "Settings", "New folder", "Help")));
        // "Delete a map" frames the card's delete button as "Map details" frames its details button (icons
        // 24 dp in 48 dp buttons, frames 4 dp out).
        View window = running.get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        androidx.compose.ui.geometry.Rect delete = AppUi.find("Delete").getKey().getBoundsInRoot(), details = AppUi.find("Details").getKey().getBoundsInRoot();
        // The sampled row lies 16 px above the delete node, on the frame's edge. A point 4 px
        // higher must differ in colour, which shows the row is on the frame and not on the
        // background.
        int frameY = (int) delete.getTop() - 16, deleteX = (int) (delete.getLeft() + delete.getRight()) / 2;
        // The same colour on the same row over the details button's middle means both frames share
        // a colour and a top edge.
        assertEquals(shot.getPixel((int) (details.getLeft() + details.getRight()) / 2, frameY), shot.getPixel(deleteX, frameY));
        assertNotEquals(shot.getPixel(deleteX, frameY - 4), shot.getPixel(deleteX, frameY));
        // Each of their lines ends on its own button's middle with a dot of the frame's colour.
        assertEquals(shot.getPixel(deleteX, frameY), shot.getPixel(deleteX, (int) (delete.getTop() + delete.getBottom()) / 2));
        assertEquals(shot.getPixel(deleteX, frameY), shot.getPixel((int) (details.getLeft() + details.getRight()) / 2, (int) (details.getTop() + details.getBottom()) / 2));
        // Showing the tips marks both list tips as seen straight away.
        assertTrue(state().getBoolean("list_help_seen", false) && state().getBoolean("list_map_help_seen", false));
        AppUi.click("Tap anywhere to close");
        openMap("Alpha");
        // The viewer's first-run help was shown once and recorded as seen, so it is gone after
        // openMap.
        assertTrue(state().getBoolean("viewer_help_seen", false));
        assertFalse(AppUi.texts().contains("Tap anywhere to close"));
        AppUi.click("Help");
        // Labels of the controls shown (zoom buttons on; grid off and the map not turned: their
        // labels are left out, "Grid" is only the legend's) and the legend of the volume keys zoom.
        List<String> help = AppUi.texts();
        assertTrue(help.toString(), help.containsAll(List.of("Back", "Lock", "Zoom buttons", "Volume keys", "Tap anywhere to close"))
                && Collections.frequency(help, "Grid") == 1 && !help.contains("Reset rotation") && !help.contains("Rotation"));
        // Each label's line ends on its control: the line's light dot lies on the dimmed control's middle.
        shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The help dims the screen, so a control's middle can only be light (each channel above
        // 180 of 255) where a label line's dot ends on it.
        for (String control : List.of("Back", "Lock", "Annotations", "Help", "Whole page", "Zoom in", "Zoom out")) {
            androidx.compose.ui.geometry.Rect bounds = AppUi.find(control).getKey().getBoundsInRoot();
            int dot = shot.getPixel((int) (bounds.getLeft() + bounds.getRight()) / 2, (int) (bounds.getTop() + bounds.getBottom()) / 2);
            assertTrue(control, Color.red(dot) > 180 && Color.green(dot) > 180 && Color.blue(dot) > 180);
        }
    }

    @Test
    public void aboutMailsFeedbackWithTheVersionAndOpensItsPages() throws Exception {
        launch();
        View view = running.get().getWindow().getDecorView();
        // The second clickable node after Help is the about button.
        SettingsUi.click(view, SettingsUi.near(view, "Help", SemanticsActions.INSTANCE.getOnClick(), 2));
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        AppUi.click("Send feedback");
        Intent mail = shadowOf(running.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject starts with the installed version name followed by an opening parenthesis.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback, version " + version + " ("));
        String[][] pages = {{"Support the app", "https://ko-fi.com/sampleproject"}, {"Privacy policy", "https://app.example/privacy.html"},
                {"Legal notice", "https://app.example/legal.html"}, {"Licence", "https://www.apache.org/licenses/LICENSE-2.0"}};
        // Each page link opens as an ACTION_VIEW intent on its address.
        for (String[] page : pages) {
            AppUi.click(page[0]);
            Intent opened = shadowOf(running.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(page[1], opened.getDataString());
        }
    }
}
