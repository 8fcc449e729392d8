/*
 * Drives the map screen composable `UiHelpers.FileSection` under Robolectric for one stored map,
 * "m1", and checks what its actions leave on disk, in started intents and in the back callback.
 * `setUp` writes the map's manifest and a two-page source PDF into the map's directory. It then
 * hosts `FileSection` in a `ComposeView` inside a `ComponentActivity` and waits for the title.
 * Each test clicks through `AppUi` and then polls the manifest, the shadows or the `backs`
 * counter, because saves, watches and the export end on other threads. `tearDown` closes the
 * activity through `AppUi`.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import fr.drarotor.offlinemaptiles.importer.ImportService;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipInputStream;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import unnamed.LayoutUtils;
import unnamed.MapMetadata;
import unnamed.TileManifest;
import unnamed.TileStorage;
import unnamed.UiHelpers;

/** The map screen that nothing in the program opens, UiHelpers.FileSection, with a stored map: its rename and details, the screen's back once its map is gone, its page choice and its export. */
@RunWith(RobolectricTestRunner.class)
public class FileViewerTest {
    Application app;
    ActivityController<ComponentActivity> running;
    File dir;
    /**
     * Counts the calls `FileSection` makes to `onBack`; only the gone-map test expects it to move,
     * and then to exactly 1.
     */
    final AtomicInteger backs = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
        // The directory that belongs to map id "m1"; the manifest and source.pdf are written into
        // it before the screen opens.
        dir = TileStorage.fileFor(app, "m1");
        // Title "Trail" is what the screen shows first, while the original name "trail.pdf" is
        // what the page-import test expects the new map to be named from.
        new TileManifest("m1", "Trail", "trail.pdf", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        // The map's source: two pages, red and blue.
        PdfDocument doc = new PdfDocument();
        for (int i = 0; i < 2; i++) {
            // Each page is 200 × 100 points; `PageInfo` numbers pages from 1, so the loop passes i
            // + 1.
            PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(200, 100, i + 1).create());
            page.getCanvas().drawColor(i == 0 ? Color.RED : Color.BLUE);
            doc.finishPage(page);
        }
        try (OutputStream out = new FileOutputStream(new File(dir, "source.pdf"))) {
            doc.writeTo(out);
        }
        doc.close();
        running = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComposeView view = new ComposeView(running.get(), null, 0);
        Function0<Unit> onBack = () -> {
            backs.incrementAndGet();
            return Unit.INSTANCE;
        };
        Function0<Unit> onShare = () -> Unit.INSTANCE;
        view.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            UiHelpers.FileSection("m1", onBack, onShare, composer, 0);
            return Unit.INSTANCE;
        });
        running.get().setContentView(view);
        // The title appears only once the screen has read the manifest, so every test starts from
        // a loaded screen.
        AppUi.await("Trail");
    }

    @After
    public void tearDown() throws Exception {
        AppUi.close(running);
    }

    @Test
    public void renameWritesTheManifestTitle() throws Exception {
        AppUi.click("Rename");
        AppUi.type("Ridge");
        AppUi.clickLast("Done");
        AppUi.await("Ridge");
        // FileStateCache writes the manifest on its save queue.
        for (int i = 0; i < 100 && !"Ridge".equals(LayoutUtils.readTileManifest(dir).title); i++) Thread.sleep(20);
        assertEquals("Ridge", LayoutUtils.readTileManifest(dir).title);
        assertTrue(AppUi.texts().toString(), AppUi.has("Ridge"));
        assertFalse(AppUi.has("Done"));
    }

    @Test
    public void anotherPageOfTheSourceIsImportedInTheMapsPlace() throws Exception {
        AppUi.await("Page 1 of 2");
        AppUi.click("Choose a page");
        AppUi.click("Page 2");
        AppUi.clickLast("Use this page");
        // The click only starts `ImportService`, which nothing runs here; the intent is taken from
        // the application shadow so its extras can be checked.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("m1", started.getStringExtra("replaced_map_id"));
        // The page index is zero-based: "Page 2" in the menu becomes 1.
        assertEquals(1, started.getIntExtra("source_page", -1));
        assertEquals(new File(dir, "source.pdf").getPath(), started.getData().getPath());
        assertFalse(AppUi.has("Use this page"));
        // The new map is named from the document's own name, not from the old title.
        ImportService service = Robolectric.buildService(ImportService.class, started).create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        // The new map's directory sits beside the old one and its name ends with "_trail";
        // `made[0]` takes the first such directory.
        File[] made = dir.getParentFile().listFiles((d, name) -> name.endsWith("_trail"));
        // The title comes from "trail.pdf" without its extension plus the chosen page, giving
        // "trail (page 2)", and not from "Trail".
        assertEquals("trail (page 2)", LayoutUtils.readTileManifest(made[0]).title);
    }

    @Test
    public void theDetailsShowTheMapsTitleIdAndSize() throws Exception {
        AppUi.click("Details");
        AppUi.await("ID");
        assertTrue(AppUi.texts().toString(), AppUi.has("Title") && AppUi.has("m1") && AppUi.has("Size"));
        AppUi.clickLast("Done");
        assertFalse(AppUi.has("ID"));
    }

    @Test
    public void theDetailsDeclareTheMapsNorthInWholeDegrees() throws Exception {
        AppUi.click("Details");
        AppUi.await("Set north");
        // Not a number: the button does nothing and the sheet stays.
        AppUi.type("east");
        AppUi.click("Set north");
        assertTrue(AppUi.has("ID"));
        // A whole number of degrees is accepted, so the manifest gets `northDeclared` set and
        // `northDegrees` of 90.
        AppUi.type("90");
        AppUi.click("Set north");
        // The manifest is written off the main thread; polls up to about 2 s.
        for (int i = 0; i < 100 && !LayoutUtils.readTileManifest(dir).northDeclared; i++) Thread.sleep(20);
        TileManifest stored = LayoutUtils.readTileManifest(dir);
        assertTrue(stored.northDeclared);
        assertEquals(90, stored.northDegrees);
        assertFalse(AppUi.has("ID"));
    }

    @Test
    public void theScreenGoesBackOnceItsMapIsGone() throws Exception {
        // Removes the map's whole directory from under the open screen.
        FilesKt.deleteRecursively(dir);
        // The watch looks at the directory every 500 ms of real time.
        for (int i = 0; i < 100 && backs.get() == 0; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        // Exactly one back: the watch must not call `onBack` again on later checks.
        assertEquals(1, backs.get());
    }

    @Test
    public void theExportButtonSavesTheMapArchiveToAPickedDocument() throws Exception {
        AppUi.click("Export");
        AppUi.click("Map and annotations");
        // Export opens the system create-document picker for a result instead of writing a file
        // itself.
        ShadowActivity.IntentForResult request = shadowOf(running.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        assertEquals("application/octet-stream", request.intent.getType());
        // The suggested file name is the map's title with the .omt extension.
        assertEquals("Trail.omt", request.intent.getStringExtra(Intent.EXTRA_TITLE));
        File out = new File(app.getCacheDir(), "Trail.omt");
        // Answers the picker with a file in the cache directory, as if the user had picked it.
        shadowOf(running.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        // Because && binds before ||, the loop reads (i < 300 && saving) || i == 0: it always runs
        // once, in case "Saving…" has not appeared yet, then waits up to about 6 s while it shows.
        for (int i = 0; i < 300 && AppUi.has("Saving\u2026") || i == 0; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(out))) {
            // The archive is a zip whose first entry is the manifest, the order the restore
            // requires.
            assertEquals("manifest.json", zip.getNextEntry().getName());
        }
    }
}
