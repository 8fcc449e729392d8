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
import fr.drarotor.offlinemaptiles.importer.ImportService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FileImported;
import unnamed.ImportCancelled;
import unnamed.ImportDefaults;
import unnamed.ImportFailed;
import unnamed.ImportInterrupted;
import unnamed.ManifestIO;
import unnamed.MultiPageRequired;
import unnamed.TileManifest;
import unnamed.UnsupportedTitle;

/** The import jobs, each through ImportService started with the IMPORT intent AppHelper.startImport sends. */
@RunWith(RobolectricTestRunner.class)
public class ImportServiceTest {
    Application app;
    File maps;
    ImportService service;

    @Before
    public void setUp() throws InterruptedException {
        app = org.robolectric.RuntimeEnvironment.getApplication();
        // OfflineMapTilesApp's startup maintenance removes map dirs without manifest.json on its
        // own thread; it must be done before a test lays out maps.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("startup-preload")) t.join(10000);
        maps = new File(app.getFilesDir(), "maps");
        // The import state is static: each test starts idle and not cancelled.
        state().setValue(ImportDefaults.INITIAL);
        ((AtomicBoolean) ImportService.importStore.state).set(false);
        // Robolectric's native graphics must first run on the main thread (see StartHost).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new java.io.ByteArrayOutputStream());
        BitmapFactory.decodeResource(app.getResources(), android.R.drawable.ic_delete);
    }

    static MutableStateFlow state() { return (MutableStateFlow) ImportService.importStore.context; }

    /** The IMPORT intent with the extras AppHelper.startImport puts (no restore, no library). */
    Intent intent(File file, String mime, String replaced, Integer page) {
        Intent intent = new Intent("fr.drarotor.offlinemaptiles.action.IMPORT", Uri.fromFile(file), app, ImportService.class)
                .putExtra("display_name", file.getName()).putExtra("mime_type", mime)
                .putExtra("replaced_map_id", replaced).putExtra("restore", false).putExtra("library", false)
                .putExtra("library_conflict", "SKIP");
        return page == null ? intent : intent.putExtra("source_page", page.intValue());
    }

    void start(Intent intent) { // as Android starts the service for AppHelper.startImport
        service = Robolectric.buildService(ImportService.class, intent).create().startCommand(0, 1).get();
    }

    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("import did not end in time", done.getAsBoolean());
    }

    Object run(File file, String mime, String replaced, Integer page) throws InterruptedException {
        start(intent(file, mime, replaced, page));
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
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) { doc.writeTo(out); }
        doc.close();
        return file;
    }

    /** The only map directory under files/maps. */
    File onlyMap() {
        File[] dirs = maps.listFiles(File::isDirectory);
        assertEquals(1, dirs.length);
        return dirs[0];
    }

    int tileColor(File map) {
        Bitmap tile = BitmapFactory.decodeFile(new File(map, "tiles/z-0/0_0.jpg").getPath());
        assertNotNull("tile z-0 0_0", tile);
        return tile.getPixel(10, 10);
    }

    static void assertNear(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("colour %08x, expected %08x", actual, expected), d < 40);
    }

    static String sha256(File file) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath())));
    }

    static <T> T expect(Class<T> type, Object result) {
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
        assertEquals(map.getName(), manifest.tileId);
        assertEquals("trail", manifest.title);
        assertEquals(sha256(source), manifest.sourceSha256);
        assertEquals(0, manifest.sourcePage);
        assertNear(Color.RED, tileColor(map));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("result notification 4102", shadowOf(nm).getNotification(4102));
    }

    @Test
    public void pngPictureBecomesMap() throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) { picture.compress(Bitmap.CompressFormat.PNG, 100, out); }
        expect(FileImported.class, run(file, "image/png", null, null));
        File map = onlyMap();
        assertTrue(new File(map, "manifest.json").isFile());
        assertNear(Color.BLUE, tileColor(map));
    }

    @Test
    public void textFileFailsAndLeavesNoMap() throws Exception {
        UnsupportedTitle unsupported = new UnsupportedTitle();
        unsupported.title = "notes.txt";
        assertEquals(unsupported, expect(ImportFailed.class, run(text("notes.txt"), "text/plain", null, null)).reason);
        assertFalse(maps.exists() && maps.list().length > 0);
    }

    @Test
    public void twoPagePdfNeedsPage() throws Exception {
        File file = pdf("two.pdf", Color.RED, Color.GREEN);
        MultiPageRequired multi = new MultiPageRequired();
        multi.name = "two.pdf";
        multi.pageCount = 2;
        assertEquals(multi, expect(ImportFailed.class, run(file, "application/pdf", null, null)).reason);
        assertFalse(maps.exists() && maps.list().length > 0);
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
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        start(intent(pipe, "application/pdf", null, null));
        await(() -> maps.isDirectory() && maps.list().length == 1);
        return pipe;
    }

    void feed(File pipe) throws Exception {
        byte[] bytes = Files.readAllBytes(pdf("feed.pdf", Color.RED).toPath());
        try (OutputStream out = new FileOutputStream(pipe)) {
            out.write(bytes);
        } catch (java.io.IOException brokenPipe) {
            // The cancelled worker may close the pipe before reading all of it.
        }
    }

    @Test
    public void cancelBroadcastDuringImportLeavesNoDir() throws Exception {
        File pipe = startOnPipe();
        app.sendBroadcast(new Intent("fr.drarotor.offlinemaptiles.action.CANCEL_IMPORT").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        feed(pipe);
        await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(ImportCancelled.INSTANCE, state().getValue());
        assertEquals(0, maps.list().length);
    }

    @Test
    public void timeoutDuringImportFailsAndLeavesNoDir() throws Exception {
        File pipe = startOnPipe();
        service.onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        assertTrue(shadowOf(service).isStoppedBySelf());
        feed(pipe);
        await(() -> state().getValue() instanceof ImportFailed);
        assertEquals(ImportInterrupted.INSTANCE, expect(ImportFailed.class, state().getValue()).reason);
        assertEquals(0, maps.list().length);
    }
}
