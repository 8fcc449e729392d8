/*
 * Runs `ImportService` jobs end to end under Robolectric and checks their results. Each test
 * builds an IMPORT intent with the extras `AppHelper.startImport` puts, starts the service, polls
 * until it stops itself, and then reads the static import state and the directories under
 * files/maps. Inputs are made on the spot: PDFs, a PNG, a text file, .omt zip archives, .omtl
 * libraries, and a named pipe that holds a job open so a cancel or a timeout lands while it runs.
 * The later tests open `MainActivity` with VIEW intents for annotation files and already-imported
 * files, and they answer its dialogs through `AppUi`. Because the import state is static, `setUp`
 * resets it and `tearDown` resets `AppHelper` and the main dispatcher.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;
import fr.drarotor.offlinemaptiles.app.OfflineMapTilesApp;
import fr.drarotor.offlinemaptiles.importer.ImportService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import android.app.Notification;
import unnamed.Annotation;
import unnamed.AppHelper;
import unnamed.GridCellsEvent;
import unnamed.ImportReady;
import unnamed.ImportSuspendLambda;
import unnamed.LibraryTreeViewModel;
import unnamed.NoMatch;
import unnamed.TileImporter;
import unnamed.ArchiveExporter;
import unnamed.AnnotationHelpers;
import unnamed.ErrorDetail;
import unnamed.FileImported;
import unnamed.ImportCancelled;
import unnamed.ImportDefaults;
import unnamed.ImportFailed;
import unnamed.ImportInterrupted;
import unnamed.ManifestIO;
import unnamed.MapMetadata;
import unnamed.StorageStartup;
import unnamed.MultiPageRequired;
import unnamed.TileManifest;
import unnamed.TilesImported;
import unnamed.UnsupportedTitle;

/** The import jobs, each through ImportService started with the IMPORT intent AppHelper.startImport sends. */
@RunWith(RobolectricTestRunner.class)
public class ImportServiceTest {
    Application app;
    File maps;
    /**
     * The service last built by `start`; the tests check its stop state and call its callbacks
     * directly.
     */
    ImportService service;

    @Before
    public void setUp() throws InterruptedException {
        app = org.robolectric.RuntimeEnvironment.getApplication();
        // OfflineMapTilesApp's startup maintenance removes map dirs without manifest.json on its
        // own thread; it must be done before a test lays out maps.
        joinPreload();
        // Each imported map gets its own directory here, named by its id.
        maps = new File(app.getFilesDir(), "maps");
        // The import state is static: each test starts idle and not cancelled.
        state().setValue(ImportDefaults.INITIAL);
        ((AtomicBoolean) ImportService.importStore.state).set(false);
        // Robolectric's native graphics must first run on the main thread (see StartHost).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new java.io.ByteArrayOutputStream());
        BitmapFactory.decodeResource(app.getResources(), android.R.drawable.ic_delete);
    }

    static void joinPreload() throws InterruptedException {
        // Waits up to 10 s for each live thread named "startup-preload"; if no such thread exists,
        // the loop does nothing.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("startup-preload")) t.join(10000);
    }

    /**
     * The import state flow is stored in `importStore.context`; after a job ends, its value is the
     * result, such as `FileImported` or `ImportFailed`.
     */
    static MutableStateFlow state() { return (MutableStateFlow) ImportService.importStore.context; }

    /** The IMPORT intent with the extras AppHelper.startImport puts (no restore, no library). */
    Intent intent(File file, String mime, String replaced, Integer page) {
        // The file goes in as a file URI in the intent's data, with its name as the display name
        // and "SKIP" as the default library conflict policy.
        Intent intent = new Intent("fr.drarotor.offlinemaptiles.action.IMPORT", Uri.fromFile(file), app, ImportService.class)
                .putExtra("display_name", file.getName()).putExtra("mime_type", mime)
                .putExtra("replaced_map_id", replaced).putExtra("restore", false).putExtra("library", false)
                .putExtra("library_conflict", "SKIP");
        // With no page, the `source_page` extra is left out entirely, which is how the two-page
        // test gets `MultiPageRequired`.
        return page == null ? intent : intent.putExtra("source_page", page.intValue());
    }

    void start(Intent intent) { // as Android starts the service for AppHelper.startImport
        // Calls `onCreate` and then `onStartCommand` with start id 1; the stop-id checks later
        // compare against this id.
        service = Robolectric.buildService(ImportService.class, intent).create().startCommand(0, 1).get();
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 50 ms sleep plus 50 ms of main-looper time, about 15 s, since the
        // job runs on its own thread and posts to the main thread.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("import did not end in time", done.getAsBoolean());
    }

    Object run(File file, String mime, String replaced, Integer page) throws InterruptedException {
        return run(intent(file, mime, replaced, page));
    }

    Object run(Intent intent) throws InterruptedException {
        start(intent);
        // The service stops itself only when the job is over, so the state value read next is the
        // final result.
        await(() -> shadowOf(service).isStoppedBySelf());
        return state().getValue();
    }

    /** A PDF with one page per colour, each page 200 × 100 points filled with it. */
    File pdf(String name, int... colors) throws Exception {
        PdfDocument doc = new PdfDocument();
        for (int i = 0; i < colors.length; i++) {
            PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(200, 100, i + 1).create());
            page.getCanvas().drawColor(colors[i]);
            doc.finishPage(page);
        }
        // Written to the cache directory, so it never counts as a map under files/maps.
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) { doc.writeTo(out); }
        doc.close();
        return file;
    }

    /** The only map directory under files/maps. */
    File onlyMap() {
        // Only directories are listed, and exactly one is required.
        File[] dirs = maps.listFiles(File::isDirectory);
        assertEquals(1, dirs.length);
        return dirs[0];
    }

    int tileColor(File map) {
        // The top-left tile of zoom level 0; the pixel at (10, 10) stands for the page colour.
        Bitmap tile = BitmapFactory.decodeFile(new File(map, "tiles/z-0/0_0.jpg").getPath());
        assertNotNull("tile z-0 0_0", tile);
        return tile.getPixel(10, 10);
    }

    static void assertNear(int expected, int actual) {
        // Sums the per-channel differences, ignoring alpha, to allow for JPEG loss: expected red
        // (255,0,0) against (250,8,3) gives 5 + 8 + 3 = 16, which passes since it is below 40.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("colour %08x, expected %08x", actual, expected), d < 40);
    }

    static String sha256(File file) throws Exception {
        // Lowercase hex of the file's SHA-256, in the same form the manifest's `sourceSha256` is
        // compared against.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath())));
    }

    static <T> T expect(Class<T> type, Object result) {
        // On a wrong type, the message shows the actual result so the failure explains itself.
        assertTrue(String.valueOf(result), type.isInstance(result));
        return type.cast(result);
    }

    File text(String name) throws Exception {
        return Files.write(new File(app.getCacheDir(), name).toPath(), "not a map".getBytes()).toFile();
    }

    @Test
    public void onePagePdfBecomesMap() throws Exception {
        File pdf = pdf("trail.pdf", Color.RED);
        expect(FileImported.class, run(pdf, "application/pdf", null, null));
        File map = onlyMap();
        File source = new File(map, "source.pdf");
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(source.toPath()));
        TileManifest manifest = ManifestIO.readTileManifest(new File(map, "manifest.json"));
        // The map's id in the manifest is its directory name.
        assertEquals(map.getName(), manifest.tileId);
        // The title is the file name without its extension: "trail.pdf" gives "trail".
        assertEquals("trail", manifest.title);
        assertEquals("trail.pdf", manifest.originalName);
        assertEquals(sha256(source), manifest.sourceSha256);
        // A one-page PDF needs no page choice, so page 0 is recorded.
        assertEquals(0, manifest.sourcePage);
        assertNear(Color.RED, tileColor(map));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The result notification is posted under id 4102.
        assertNotNull("result notification 4102", shadowOf(nm).getNotification(4102));
    }

    @Test
    public void aStartWithoutAFileLetsTheRunningImportFinish() throws Exception {
        start(intent(pdf("trail.pdf", Color.RED), "application/pdf", null, null));
        // A second start with no file and start id 2 arrives while the first job is still running.
        service.onStartCommand(new Intent(app, ImportService.class), 0, 2);
        assertFalse("stopped while the import runs", shadowOf(service).isStoppedBySelf());
        // The service stops with the latest start id, 2, only after the running job ends, and that
        // job still succeeds.
        await(() -> shadowOf(service).getStopSelfId() == 2);
        expect(FileImported.class, state().getValue());
    }

    File png(String name) throws Exception {
        // A 300 × 200 picture filled with blue, saved losslessly as PNG.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) { picture.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }

    @Test
    public void pngPictureBecomesMap() throws Exception {
        expect(FileImported.class, run(png("photo.png"), "image/png", null, null));
        File map = onlyMap();
        assertTrue(new File(map, "manifest.json").isFile());
        assertNear(Color.BLUE, tileColor(map));
    }

    @Test
    public void textFileFailsAndLeavesNoMap() throws Exception {
        UnsupportedTitle unsupported = new UnsupportedTitle();
        unsupported.title = "notes.txt";
        // The failure reason carries the file's display name and is compared by `equals`.
        assertEquals(unsupported, expect(ImportFailed.class, run(text("notes.txt"), "text/plain", null, null)).reason);
        // Passes whether files/maps was never made or is left empty.
        assertFalse(maps.exists() && maps.list().length > 0);
    }

    @Test
    public void twoPagePdfNeedsPage() throws Exception {
        File file = pdf("two.pdf", Color.RED, Color.GREEN);
        MultiPageRequired multi = new MultiPageRequired();
        multi.name = "two.pdf";
        multi.pageCount = 2;
        // Without a page, a two-page PDF fails with its name and a page count of 2 and leaves no
        // map.
        assertEquals(multi, expect(ImportFailed.class, run(file, "application/pdf", null, null)).reason);
        assertFalse(maps.exists() && maps.list().length > 0);
        // Page 1 is zero-based, so it is the second, green page that gets tiled.
        expect(FileImported.class, run(file, "application/pdf", null, 1));
        File map = onlyMap();
        assertEquals(1, ManifestIO.readTileManifest(new File(map, "manifest.json")).sourcePage);
        assertNear(Color.GREEN, tileColor(map));
    }

    @Test
    public void replacedMapGoesOnlyAfterSuccess() throws Exception {
        File old = new File(maps, "old1");
        assertTrue(new File(old, "tiles").mkdirs());
        SharedPreferences prefs = app.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
        // Records old1 as the open map together with its saved position; both keys must survive a
        // failure and go away after a success.
        prefs.edit().putString("map_id", "old1").putString("position_old1", "1,2,3").commit();
        expect(ImportFailed.class, run(text("bad.txt"), "text/plain", "old1", null));
        assertTrue("a failed import keeps the old map", old.isDirectory());
        assertEquals("old1", prefs.getString("map_id", null));
        expect(FileImported.class, run(pdf("new.pdf", Color.RED), "application/pdf", "old1", null));
        assertFalse(old.exists());
        assertTrue(new File(onlyMap(), "manifest.json").isFile());
        assertNull(prefs.getString("map_id", null));
        assertNull(prefs.getString("position_old1", null));
    }

    /**
     * Starts an import from a named pipe and waits until the worker has made the map dir: it then
     * blocks on the pipe until feed writes the PDF, so a stop lands during the import without a race.
     */
    File startOnPipe() throws Exception {
        File pipe = new File(app.getCacheDir(), "slow.pdf");
        // Needs a `mkfifo` command that exits with 0.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        start(intent(pipe, "application/pdf", null, null));
        // The job has made its map directory and is now blocked reading the pipe.
        await(() -> maps.isDirectory() && maps.list().length == 1);
        return pipe;
    }

    void feed(File pipe) throws Exception {
        byte[] bytes = Files.readAllBytes(pdf("feed.pdf", Color.RED).toPath());
        // The worker already holds the read end open, so opening for write does not block, and the
        // bytes release its blocked read.
        try (OutputStream out = new FileOutputStream(pipe)) {
            out.write(bytes);
        } catch (java.io.IOException brokenPipe) {
            // The cancelled worker may close the pipe before reading all of it.
        }
    }

    @Test
    public void cancelBroadcastDuringImportLeavesNoDir() throws Exception {
        File pipe = startOnPipe();
        // Limits the broadcast to this app's package.
        app.sendBroadcast(new Intent("fr.drarotor.offlinemaptiles.action.CANCEL_IMPORT").setPackage(app.getPackageName()));
        // Runs the main looper so the cancel receiver acts before the pipe is fed.
        shadowOf(Looper.getMainLooper()).idle();
        feed(pipe);
        await(() -> shadowOf(service).isStoppedBySelf());
        // A cancelled job ends as `ImportCancelled` and removes the directory it made.
        assertEquals(ImportCancelled.INSTANCE, state().getValue());
        assertEquals(0, maps.list().length);
    }

    @Test
    public void timeoutDuringImportFailsAndLeavesNoDir() throws Exception {
        File pipe = startOnPipe();
        // A foreground-service timeout stops the service at once, but the job finishes only once
        // the pipe is fed; then it fails with `ImportInterrupted` and leaves no directory.
        service.onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        assertTrue(shadowOf(service).isStoppedBySelf());
        feed(pipe);
        await(() -> state().getValue() instanceof ImportFailed);
        assertEquals(ImportInterrupted.INSTANCE, expect(ImportFailed.class, state().getValue()).reason);
        assertEquals(0, maps.list().length);
    }

    /**
     * A saved manifest with id 1_trail, source page 1, allowed max zoom 1 and tiled max zoom 2;
     * the restore test reads each of these values back.
     */
    static final String MANIFEST = "{\"id\":\"1_trail\",\"title\":\"Trail\",\"originalName\":\"trail.pdf\",\"importedAt\":5,"
            + "\"allowedMaxZoom\":1,\"favorite\":true,\"northDegrees\":30,\"sourcePage\":1,"
            + "\"page\":{\"width\":200,\"height\":100,\"maxZoom\":2,\"pixelWidth\":200,\"pixelHeight\":100,\"tiledMaxZoom\":2}}";

    static String annotations(String id, String text, long modifiedAt) {
        // One water-well annotation at the page centre, with the given id, text and modification
        // time.
        return "{\"annotations\":[{\"id\":\"" + id + "\",\"type\":\"water_well\",\"x\":0.5,\"y\":0.5,\"text\":\"" + text + "\",\"modifiedAt\":" + modifiedAt + "}]}";
    }

    /** A map archive (.omt) in the layout the restore reads: manifest.json first, then the other entries. */
    File archive(String name, Object... namesAndContents) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The arguments alternate entry name and content, and entries are written in that
            // order, which lets `badArchiveFailsAndLeavesNothing` put the manifest second.
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) namesAndContents[i]));
                Object content = namesAndContents[i + 1];
                // File content is copied byte for byte; string content is written as UTF-8.
                zip.write(content instanceof File ? Files.readAllBytes(((File) content).toPath()) : ((String) content).getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    Intent restore(File archive) {
        // A restore carries the map archive MIME type and `restore` set to true.
        return intent(archive, "application/x-offlinemaptiles-map", null, null).putExtra("restore", true);
    }

    static List<String> texts(File map) {
        List<String> out = new ArrayList<>();
        // Collects the annotation texts in stored order, so merges can be checked for order.
        for (Object note : AnnotationHelpers.loadAnnotations(map)) out.add(((Annotation) note).text);
        return out;
    }

    @Test
    public void archiveRestoresUnderItsIdThenAsNumberedCopy() throws Exception {
        File pdf = pdf("trail.pdf", Color.RED, Color.BLUE);
        File archive = archive("trail.omt", "manifest.json", MANIFEST, "annotations.json", annotations("a", "well", 1), "source.pdf", pdf);
        // For a restore, `FileImported.path` holds the restored map's title.
        assertEquals("Trail", expect(FileImported.class, run(restore(archive))).path);
        File map = onlyMap();
        // The directory takes the id saved in the archive.
        assertEquals("1_trail", map.getName());
        TileManifest manifest = ManifestIO.readTileManifest(new File(map, "manifest.json"));
        assertEquals(List.of("1_trail", "Trail", "trail.pdf", 5L, 1, true, 30, 1), List.of(manifest.tileId, manifest.title,
                manifest.originalName, manifest.importedAt, manifest.allowedMaxZoom, manifest.favorite, manifest.northDegrees, manifest.sourcePage));
        assertEquals(sha256(pdf), manifest.sourceSha256);
        // Source page 1 is the PDF's second, blue page.
        assertNear(Color.BLUE, tileColor(map));
        assertTrue(new File(map, "tiles/z-1").isDirectory());
        assertFalse("levels above the saved zoom are dropped", new File(map, "tiles/z-2").exists());
        assertEquals(List.of("well"), texts(map));
        // The saved id is taken now: the same archive becomes a new map with a numbered title.
        assertEquals("Trail (2)", expect(FileImported.class, run(restore(archive))).path);
        // The second restore adds a directory and keeps 1_trail, so two maps exist.
        assertEquals(2, maps.list().length);
        assertTrue(new File(maps, "1_trail").isDirectory());
    }

    @Test
    public void badArchiveFailsAndLeavesNothing() throws Exception {
        // source.pdf comes before manifest.json, which the restore rejects.
        File archive = archive("bad.omt", "source.pdf", pdf("x.pdf", Color.RED), "manifest.json", MANIFEST);
        ImportFailed failed = expect(ImportFailed.class, run(restore(archive)));
        assertEquals("The manifest must come first", ((ErrorDetail) failed.reason).detail);
        assertEquals(0, maps.list().length);
    }

    TilesImported library(File file, String conflict) throws Exception {
        // A library job sets `library` to true and passes the conflict policy under test.
        return expect(TilesImported.class, run(intent(file, "application/x-offlinemaptiles-library", null, null)
                .putExtra("library", true).putExtra("library_conflict", conflict)));
    }

    static void assertCounts(int imported, int skipped, int failed, TilesImported result) {
        // The three counts are compared as one list, so a failure shows all of them.
        assertEquals(List.of(imported, skipped, failed), List.of(result.imported, result.skipped, result.failed));
    }

    @Test
    public void libraryFileUnderEachConflictPolicy() throws Exception {
        // Creates 1_trail, holding the "well" annotation, which the library written next contains.
        run(restore(archive("trail.omt", "manifest.json", MANIFEST, "annotations.json", annotations("a", "well", 1), "source.pdf", pdf("trail.pdf", Color.RED, Color.BLUE))));
        File library = new File(app.getCacheDir(), "backup.omtl");
        try (OutputStream out = new FileOutputStream(library)) {
            ArchiveExporter.writeLibrary(maps, out);
        }
        File map = new File(maps, "1_trail");
        // Gives the stored map different annotations so that each policy's effect on them is
        // visible.
        Files.writeString(new File(map, "annotations.json").toPath(), annotations("b", "stored", 2));
        // An unknown policy name is SKIP: the stored map stays as it is.
        assertCounts(0, 1, 0, library(library, "bogus"));
        assertEquals(List.of("stored"), texts(map));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("0 imported, 1 skipped, 0 failed", shadowOf(nm).getNotification(4102).extras.getString(Notification.EXTRA_TEXT));
        // MERGE keeps the stored annotation and adds the library's after it.
        assertCounts(1, 0, 0, library(library, "MERGE"));
        assertEquals(List.of("stored", "well"), texts(map));
        // REPLACE swaps in the library's annotations but keeps a single map directory.
        assertCounts(1, 0, 0, library(library, "REPLACE"));
        assertEquals(List.of("well"), texts(map));
        assertEquals(1, maps.list().length);
        // KEEP_BOTH adds the library's map as a second directory.
        assertCounts(1, 0, 0, library(library, "KEEP_BOTH"));
        assertEquals(2, maps.list().length);
    }

    @Test
    public void damagedMapCountsAsFailedAndNoLibraryFails() throws Exception {
        // A library whose only entry, 2_lake.omt, is not a zip.
        File damaged = archive("damaged.omtl", "2_lake.omt", "not a zip");
        assertCounts(0, 0, 1, library(damaged, "SKIP"));
        assertFalse(maps.exists() && maps.list().length > 0);
        // The damaged entry leaves no temporary "library-map" file behind in the cache.
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.startsWith("library-map")).length);
        // A plain text file as a library, with no MIME type, fails as a whole instead of counting
        // maps.
        ImportFailed failed = expect(ImportFailed.class, run(intent(text("notes.omtl"), null, null, null).putExtra("library", true)));
        assertEquals("No maps in library", ((ErrorDetail) failed.reason).detail);
    }

    /** As in a new process: the startup maintenance has not run yet (it runs once per process). */
    static void newProcess() throws ReflectiveOperationException {
        Field done = StorageStartup.class.getDeclaredField("done");
        done.setAccessible(true);
        // Clears the static `done` flag, so the next app start runs the maintenance again.
        done.setBoolean(null, false);
    }

    void startApp() throws InterruptedException { // OfflineMapTilesApp.onCreate, as Android calls it at process start
        ((OfflineMapTilesApp) app).onCreate();
        joinPreload();
    }

    static void manifest(File dir, String id) {
        // Writes a complete manifest whose id, title and original-name stem are all `id`.
        new TileManifest(id, id, id + ".pdf", 1L, 512, "jpg", new MapMetadata(200, 100, 2, 200, 100, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
    }

    @Test
    public void startupRecoversReplacedMapsAndDropsIncompleteDirs() throws Exception {
        manifest(new File(maps, ".replacing-a"), "a"); // a replacement of a that never finished
        manifest(new File(maps, "b"), "b");
        manifest(new File(maps, ".replacing-b"), "b"); // b's replacement is in place
        manifest(new File(maps, ".restoring-7"), "c");
        assertTrue(new File(maps, "junk/tiles").mkdirs());
        assertTrue(new File(maps, "b/tiles/z-2").mkdirs()); // above the tiled levels (interrupted retile)
        newProcess();
        startApp();
        // After maintenance only a and b remain: a recovered from .replacing-a, b kept, and
        // .replacing-b, .restoring-7 and junk removed.
        assertEquals(Set.of("a", "b"), Set.of(maps.list()));
        // The recovered map a carries its own manifest, with tileId "a".
        assertEquals("a", ManifestIO.readTileManifest(new File(maps, "a/manifest.json")).tileId);
        // The level above the map's tiled levels is removed from b.
        assertFalse(new File(maps, "b/tiles/z-2").exists());
    }

    @Test
    public void lateStartupMaintenanceKeepsTheImportBeingWritten() throws Exception {
        newProcess();
        // The maintenance below runs while this import's directory still has no manifest, yet the
        // directory must survive it.
        File pipe = startOnPipe(); // its map dir has no manifest yet
        startApp(); // the preload thread, scheduled late
        feed(pipe);
        await(() -> shadowOf(service).isStoppedBySelf());
        expect(FileImported.class, state().getValue());
        assertTrue(new File(onlyMap(), "manifest.json").isFile());
    }

    ActivityController<MainActivity> running;

    @After
    public void tearDown() throws Exception {
        // Only the activity tests set `running`; it is taken through pause, stop and destroy.
        if (running != null) running.pause().stop().destroy();
        // The import state is static: its collectors in the app end only as the looper runs.
        AppUi.idle();
        AppHelper.resetImportState();
        AppUi.resetMainDispatcher();
    }

    /** MainActivity started for intent as Android starts it (the setup of AppStartTest). */
    MainActivity open(Intent intent) throws Exception {
        AppUi.newProcess();
        // `setup` takes the activity through create, start and resume, with the VIEW or MAIN
        // intent pointed at `MainActivity`.
        running = Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)).setup();
        AppUi.idle();
        return running.get();
    }

    static Intent view(File file) {
        return new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
    }

    /** An annotations file (.omta) for page 0 of a document (sha may be null), grid of 8 cells. */
    File omta(String name, String sha, int width, int height, String id, String text) throws Exception {
        // `substring(1)` drops the opening brace of the annotations JSON, so its "annotations"
        // array and closing brace finish this object.
        String json = "{\"format\":\"offlinemaptiles-annotations\",\"formatVersion\":1,\"title\":\"Trail\","
                + (sha == null ? "" : "\"sourceSha256\":\"" + sha + "\",") + "\"page\":{\"width\":" + width + ",\"height\":" + height
                + ",\"index\":0},\"gridCells\":8," + annotations(id, text, 5).substring(1);
        return Files.writeString(new File(app.getCacheDir(), name).toPath(), json).toFile();
    }

    <T> T awaitState(TileImporter importer, Class<T> type) throws InterruptedException {
        // Polls the importer's own state flow, not the service state.
        await(() -> type.isInstance(importer.state.getValue()));
        return type.cast(importer.state.getValue());
    }

    @Test
    public void annotationsFileFromAViewIntentGoesIntoTheMatchingMap() throws Exception {
        expect(FileImported.class, run(pdf("trail.pdf", Color.RED), "application/pdf", null, null));
        File map = onlyMap();
        // The map's source hash and the file's 200 × 100 page size together identify the same
        // document and page.
        String sha = ManifestIO.readTileManifest(new File(map, "manifest.json")).sourceSha256;
        MainActivity activity = open(view(omta("notes.omta", sha, 200, 100, "a", "well")));
        // The view model's annotation importer holds the state the dialogs follow.
        TileImporter importer = ((LibraryTreeViewModel) activity.firstViewModelDelegate.getValue()).annotationImporter;
        // Same document and page: the map's annotations are to be replaced.
        ImportReady ready = awaitState(importer, ImportReady.class);
        assertEquals(map.getName(), ready.getTile().tileId);
        // A matching document means the stored annotations are overwritten.
        assertTrue(ready.getOverwrite());
        AppUi.await("1 annotation"); // the root's dialog: the file's count, replacing the stored ones
        assertTrue(AppUi.has("Existing annotations are replaced"));
        AppUi.clickLast("Import"); // the user confirms
        awaitState(importer, GridCellsEvent.class);
        AppUi.await("1 new annotation");
        assertEquals(List.of("well"), texts(map));
        // The file's grid of 8 cells is saved for this map in the viewer preferences.
        assertEquals(8, app.getSharedPreferences("viewer_state", Context.MODE_PRIVATE).getInt("grid_cells_" + map.getName(), 0));
    }

    @Test
    public void withoutTheDocumentTheAspectRatioPicksTheMapToMergeInto() throws Exception {
        expect(FileImported.class, run(pdf("trail.pdf", Color.RED), "application/pdf", null, null));
        File map = onlyMap();
        Files.writeString(new File(map, "annotations.json").toPath(), annotations("b", "stored", 1));
        // With no hash, the match is by aspect ratio: 400/201 ≈ 1.990 is about 0.4975% below the
        // map's 2.0, so it still matches.
        MainActivity activity = open(view(omta("other.omta", null, 400, 201, "c", "cairn")));
        TileImporter importer = ((LibraryTreeViewModel) activity.firstViewModelDelegate.getValue()).annotationImporter;
        ImportReady ready = awaitState(importer, ImportReady.class);
        assertFalse("a guessed map is merged into, not overwritten", ready.getOverwrite());
        AppUi.await("Existing annotations are kept");
        assertTrue(AppUi.has("1 new annotation"));
        AppUi.clickLast("Import");
        awaitState(importer, GridCellsEvent.class);
        AppUi.await("2 annotations");
        // The merge keeps the stored annotation first and appends the new one.
        assertEquals(List.of("stored", "cairn"), texts(map));
        AppUi.clickLast("Close");
        // An aspect ratio off by more than 0.5% matches no map.
        running.newIntent(view(omta("square.omta", null, 400, 203, "d", "x")));
        awaitState(importer, NoMatch.class);
        AppUi.await("No map in the library matches the annotations of Trail.");
        assertEquals(List.of("stored", "cairn"), texts(map));
    }

    @Test
    public void severalMatchingMapsAreOfferedAndAnUnreadableFileIsReported() throws Exception {
        expect(FileImported.class, run(pdf("north.pdf", Color.RED), "application/pdf", null, null));
        expect(FileImported.class, run(pdf("south.pdf", Color.BLUE), "application/pdf", null, null));
        File south = null;
        // Both maps have the same 2:1 page, so both match; the south one is found by its
        // directory-name suffix.
        for (File dir : maps.listFiles(File::isDirectory)) if (dir.getName().endsWith("south")) south = dir;
        MainActivity activity = open(view(omta("both.omta", null, 200, 100, "e", "ford")));
        TileImporter importer = ((LibraryTreeViewModel) activity.firstViewModelDelegate.getValue()).annotationImporter;
        AppUi.await("Import the annotations into which map?");
        // The choice dialog lists the matching maps by title.
        AppUi.clickLast("south");
        assertEquals(south.getName(), awaitState(importer, ImportReady.class).getTile().tileId);
        AppUi.await("Existing annotations are kept");
        AppUi.clickLast("Import");
        awaitState(importer, GridCellsEvent.class);
        assertEquals(List.of("ford"), texts(south));
        AppUi.clickLast("Close");
        // Valid JSON, but with an unknown format, so the file is reported as unreadable.
        running.newIntent(view(Files.writeString(new File(app.getCacheDir(), "broken.omta").toPath(), "{\"format\":\"x\"}").toFile()));
        AppUi.await("Could not import annotations: it is not a readable annotations file");
    }

    @Test
    public void sampleMapFromTheBundledAsset() throws Exception {
        // No built screen offers the sample (its button is in SheetContent, an older screen that
        // stays out): this runs the body of its command, ImportSuspendLambda kind 2, and the import it starts.
        LibraryTreeViewModel viewModel = (LibraryTreeViewModel) open(new Intent(Intent.ACTION_MAIN)).firstViewModelDelegate.getValue();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new ImportSuspendLambda(app, viewModel, null, (byte) 2).invoke(scope, c));
        // The sample command only starts the service, so the test runs it with the intent it sent.
        run(shadowOf(app).getNextStartedService()); // its result goes to the view model, which takes it in
        File map = onlyMap();
        assertEquals("Sample map", ManifestIO.readTileManifest(new File(map, "manifest.json")).title);
        try (InputStream asset = app.getAssets().open("sample_trail_map.pdf")) {
            // The stored source is the bundled asset, byte for byte.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(map, "source.pdf").toPath()));
        }
    }

    @Test
    public void aPictureImportedBeforeIsFoundByItsName() throws Exception {
        // Pictures have no hash check: only the name tells that the map is there already.
        File png = png("photo.png");
        expect(FileImported.class, run(png, "image/png", null, null));
        open(view(png));
        // Opening the same picture asks first instead of starting an import.
        AppUi.await("photo is already in the library.");
        assertTrue(AppUi.texts().containsAll(List.of("photo is already in the library.", "Replace", "Cancel")));
        assertNull(shadowOf(app).getNextStartedService());
        AppUi.click("Replace"); // imported again in place of the map it matched
        // Choosing Replace starts an import that names the existing map as the one to replace.
        assertEquals(onlyMap().getName(), awaitStarted().getStringExtra("replaced_map_id"));
    }

    Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // `getNextStartedService` removes the intent it returns, so once one is found, the
        // short-circuit stops any further call.
        await(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedService()) != null);
        return started[0];
    }

    @Test
    public void archiveAndLibraryFromViewIntentsAskWhenTheirMapsExist() throws Exception {
        File archive = archive("trail.omt", "manifest.json", MANIFEST, "source.pdf", pdf("trail.pdf", Color.RED, Color.BLUE));
        open(view(archive));
        Intent started = awaitStarted(); // a map that is not there yet is restored at once
        assertTrue(started.getBooleanExtra("restore", false));
        run(started);
        assertEquals("1_trail", onlyMap().getName());
        running.newIntent(view(archive));
        // The archive's id is now taken, so a second VIEW of it prompts instead of starting a
        // restore.
        AppUi.await("Trail is already in the library.");
        AppUi.click("Keep both");
        // Keep both restores the archive as a second map.
        run(awaitStarted());
        assertEquals(2, maps.list().length);
        File library = new File(app.getCacheDir(), "backup.omtl");
        try (OutputStream out = new FileOutputStream(library)) {
            ArchiveExporter.writeLibrary(maps, out);
        }
        running.newIntent(view(library));
        // Both maps in the backup already exist, so the library prompt counts 2.
        AppUi.await("2 maps of this backup are already in the library.");
        AppUi.click("Skip");
        started = awaitStarted();
        assertTrue(started.getBooleanExtra("library", false));
        // Skip starts a library job with the SKIP policy.
        assertEquals("SKIP", started.getStringExtra("library_conflict"));
        run(started);
        // With both maps skipped, the library adds nothing.
        assertEquals(2, maps.list().length);
    }
}
