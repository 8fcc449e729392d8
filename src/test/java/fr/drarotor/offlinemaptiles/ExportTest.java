/*
 * Tests export in two ways. The library backup is driven through MainActivity's screens.
 * Single-map exports are run directly: a ShareFileCoroutine is blocked on with runBlocking, or
 * DocumentSaveKt.onSaveUriPicked is called. map() writes fixture maps into TileStorage, and
 * mapWithNote() adds one annotation and reads the manifest back. The tests check what was written
 * by reading zip entries, parsing annotation files, loading PDFs with PDFBox and inspecting the
 * intents Robolectric recorded. tearDown closes only the activity held in running.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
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
import unnamed.MapMetadata;
import unnamed.TileManifest;
import unnamed.TileStorage;
import androidx.compose.runtime.SnapshotIntStateKt;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import unnamed.Annotation;
import unnamed.AnnotationsFile;
import unnamed.ExportKind;
import unnamed.ExportSettings;
import unnamed.ManifestIO;
import unnamed.ShareFileCoroutine;
import unnamed.UiHelpers;

/**
 * Export from the app's start. The library backup is the last section of the settings, which
 * the library's settings button opens; the create-document picker is answered with a file Uri.
 * A tall screen keeps the whole settings column on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp-mdpi")
public class ExportTest {
    Application app;
    /**
     * The activity tearDown closes; the second backup test replaces it mid-test.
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

    /**
     * With source false, no source.pdf is written, and the backup counts such a map as incomplete
     * and skips it.
     */
    void map(String id, String title, boolean source) throws Exception {
        File dir = TileStorage.fileFor(app, id);
        new TileManifest(id, title, title + ".pdf", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        // Only a header line and the id: enough to be copied into archives, not to be rendered.
        if (source) Files.writeString(new File(dir, "source.pdf").toPath(), "%PDF-1.4 " + id);
    }

    /** The app from the launcher, its first-run tips tapped away, then the library's settings button. */
    Activity openSettings() throws Exception {
        // Launched with ACTION_MAIN, as from the launcher.
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        // The first-run tips cover the screen and must be tapped away before the settings button
        // can be reached.
        AppUi.await("Tap anywhere to close");
        AppUi.click("Tap anywhere to close");
        // The settings button has no text of its own, so it is found through SettingsUi.near from
        // the "Help" text.
        SettingsUi.click(running.get().getWindow().getDecorView(),
                SettingsUi.near(running.get().getWindow().getDecorView(), "Help", androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), 1));
        // The backup section is last in the settings; the tall screen set in @Config keeps it in
        // the composed column.
        AppUi.await("Back up all maps");
        return running.get();
    }

    /** Taps "Back up" and answers the create-document request it starts with uri. */
    void backUpTo(Activity activity, Uri uri) throws Exception {
        AppUi.click("Back up");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        assertEquals("application/octet-stream", request.intent.getType());
        // The suggested name is fixed, unlike the single-map titles.
        assertEquals("library.omtl", request.intent.getStringExtra(Intent.EXTRA_TITLE));
        // RESULT_OK with the given Uri makes the app write the backup there.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void libraryBackupFromTheSettingsWritesEveryCompleteMap() throws Exception {
        map("1_a", "Alpha", true);
        map("2_b", "Beta", true);
        // The map without a source still counts toward "3 maps" but is skipped when saving.
        map("3_c", "Broken", false);
        Activity activity = openSettings();
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("3 maps"));
        File out = new File(app.getCacheDir(), "backup.omtl");
        backUpTo(activity, Uri.fromFile(out));
        AppUi.await("Backup saved");
        // Two complete maps are saved and one incomplete map is skipped.
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("Maps saved: 2. Skipped: 1."));
        // One map archive per complete map, each in the layout the restore reads (manifest first).
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(out))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Each outer entry is itself a map archive; its bytes are read whole and opened as
                // a zip to take its first entry name.
                entries.add(e.getName() + ":" + new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes())).getNextEntry().getName());
            }
        }
        // The broken map has no entry, and each inner archive starts with its manifest.
        assertEquals(List.of("1_a.omt:manifest.json", "2_b.omt:manifest.json"), entries);
        // Close dismisses the result dialog.
        AppUi.click("Close");
        assertFalse(AppUi.texts().contains("Backup saved"));
    }

    @Test
    public void backupIsOffOnAnEmptyLibraryAndAnUnwritableTargetIsReported() throws Exception {
        Activity activity = openSettings();
        // With no maps, the section shows this text instead of a count.
        assertTrue(AppUi.texts().contains("No maps to back up"));
        SemanticsNode button = AppUi.find("Back up").getKey();
        while (!button.getConfig().contains(SemanticsProperties.INSTANCE.getRole())) button = button.getParent();
        assertTrue(button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        // No create-document request has been recorded.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // With a map, a new activity comes back to the settings (the last screen) and counts it.
        running.pause().stop().destroy();
        map("1_a", "Alpha", true);
        running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup();
        AppUi.await("1 map");
        activity = running.get();
        // The target lies in a directory that does not exist, so opening it for writing fails.
        backUpTo(activity, Uri.fromFile(new File(app.getCacheDir(), "missing/dir/backup.omtl")));
        // Polls up to 100 times at 20 ms for the failure message.
        for (int i = 0; i < 100 && AppUi.texts().stream().noneMatch(t -> t.startsWith("Could not save the backup: ")); i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        assertTrue(AppUi.texts().toString(), AppUi.texts().stream().anyMatch(t -> t.startsWith("Could not save the backup: ")));
        // A failed write shows no success dialog.
        assertFalse(AppUi.texts().contains("Backup saved"));
    }

    /** One map with its source and one annotation, as its manifest reads. */
    TileManifest mapWithNote() throws Exception {
        map("1_a", "Alpha", true);
        File dir = TileStorage.fileFor(app, "1_a");
        Files.writeString(new File(dir, "annotations.json").toPath(), ImportServiceTest.annotations("n1", "spring", 3));
        return ManifestIO.readTileManifest(new File(dir, "manifest.json"));
    }

    static void run(ShareFileCoroutine export, Object argument) throws Exception {
        // runBlocking runs the export's invoke on the test thread and returns once it completes;
        // the argument is null for the save-to-Uri form and NOT_CANCELLED for the share form.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> export.invoke(argument, c));
    }

    /**
     * A function that does nothing, passed where the exports take a Function0.
     */
    static final Function0<Unit> NOT_CANCELLED = () -> Unit.INSTANCE;

    /** No screen reaches the export of one map (UiHelpers.FileViewer stays out): its save to a document, as the picker's Uri comes back. */
    @Test
    public void oneMapSavedAsArchiveAndAsAnnotationsFile() throws Exception {
        TileManifest manifest = mapWithNote();
        File dir = TileStorage.fileFor(app, "1_a");
        File archive = new File(app.getCacheDir(), "alpha.omt");
        File notes = new File(app.getCacheDir(), "alpha.omta");
        // The same map is saved once as an archive and once as an annotations file, each to its
        // own Uri.
        for (ExportKind kind : new ExportKind[] {ExportKind.MAP, ExportKind.ANNOTATIONS}) {
            File out = kind == ExportKind.MAP ? archive : notes;
            run(new ShareFileCoroutine(kind, app, Uri.fromFile(out), manifest, dir, NOT_CANCELLED, new ExportSettings(),
                    SnapshotIntStateKt.mutableIntStateOf(0), SnapshotIntStateKt.mutableIntStateOf(0)), null);
        }
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) entries.add(e.getName());
        }
        // The archive holds manifest, annotations and source, in that order.
        assertEquals(List.of("manifest.json", "annotations.json", "source.pdf"), entries);
        AnnotationsFile file = UiHelpers.parseAnnotations(new FileInputStream(notes));
        assertEquals("Alpha", file.title);
        // 1024 matches the first MapMetadata figure given in map().
        assertEquals(1024, file.pageWidth);
        assertEquals("spring", ((Annotation) file.annotations.get(0)).text);
    }

    /**
     * The PDF report of one map (no screen reaches it), saved to a document: a cover and one list
     * page of A4, its steps counted to the end; the hidden annotation is left out of the list.
     */
    @Test
    public void reportSavedToADocumentLeavesOutHiddenAnnotations() throws Exception {
        TileManifest manifest = mapWithNote();
        File dir = TileStorage.fileFor(app, "1_a");
        // Replaces the single note with two notes, n1 and n2, so that one can be hidden.
        Files.writeString(new File(dir, "annotations.json").toPath(), "{\"annotations\":["
                + "{\"id\":\"n1\",\"type\":\"water_well\",\"x\":0.5,\"y\":0.5,\"text\":\"spring\"},"
                + "{\"id\":\"n2\",\"type\":\"water_well\",\"x\":0.2,\"y\":0.2,\"text\":\"cave\"}]}");
        try (InputStream sample = app.getAssets().open("sample_trail_map.pdf")) {
            Files.copy(sample, new File(dir, "source.pdf").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Marks n2 as hidden for map 1_a in the same preferences the viewer uses.
        app.getSharedPreferences("viewer_state", 0).edit().putStringSet("hidden_annotations_1_a", java.util.Set.of("n2")).commit();
        File out = new File(app.getCacheDir(), "alpha-report.pdf");
        androidx.compose.runtime.MutableIntState done = SnapshotIntStateKt.mutableIntStateOf(0);
        androidx.compose.runtime.MutableIntState total = SnapshotIntStateKt.mutableIntStateOf(0);
        // The texts the writer reads, as the pages hold only their drawing here.
        List<String> texts = new ArrayList<>();
        android.content.res.Resources res = app.getResources();
        // Records every string fetched through getString(int), in order, and returns it unchanged.
        android.content.res.Resources reading = new android.content.res.Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override public String getString(int id) { texts.add(super.getString(id)); return texts.get(texts.size() - 1); }
        };
        // The wrapper hands the recording Resources to the export in place of the application's
        // own.
        run(new ShareFileCoroutine(ExportKind.REPORT, new android.content.ContextWrapper(app) {
            @Override public android.content.res.Resources getResources() { return reading; }
        }, Uri.fromFile(out), manifest, dir, NOT_CANCELLED, new ExportSettings(), done, total), null);
        // The cover's header and its three figures have the report's own texts, not the settings' size labels.
        assertTrue(texts.toString(), texts.containsAll(List.of("Created %1$s", "Annotations", "Symbols used", "Last change")));
        assertFalse(texts.toString(), texts.contains("Medium") || texts.contains("%1$s percent"));
        // More than two steps are planned, and all of them end up counted done.
        assertTrue(total.getIntValue() > 2);
        assertEquals(total.getIntValue(), done.getIntValue());
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(out)) {
            assertEquals(2, pdf.getNumberOfPages());
            // 842 points is the height of an A4 page.
            assertEquals(842f, pdf.getPage(1).getMediaBox().getHeight(), 0.5f);
            // Renders page index 1, the list page.
            java.awt.image.BufferedImage list = new org.apache.pdfbox.rendering.PDFRenderer(pdf).renderImage(1);
            // The first list slot's numbered marker is drawn; the second slot, the hidden one's, is empty.
            int marker = list.getRGB(52, 73);
            // The red channel above 150 and the green below 100 mark a red-toned marker.
            assertTrue(Integer.toHexString(marker), (marker >> 16 & 0xff) > 150 && (marker >> 8 & 0xff) < 100);
            // Pure opaque white where the hidden annotation's marker would be.
            assertEquals(0xffffffff, list.getRGB(52, 183));
        }
    }

    /** The save handler of the (unreached) export dialog: a save to the picked document that fails is told in the snackbar, and the export is no longer pending. */
    @Test
    public void aFailedSaveToThePickedDocumentIsShown() throws Exception {
        TileManifest manifest = mapWithNote();
        // Without its source the map cannot be exported, so the save fails.
        new File(TileStorage.fileFor(app, "1_a"), "source.pdf").delete();
        androidx.compose.runtime.MutableState<Object> kind = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("PDF", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        androidx.compose.runtime.MutableState<Object> pending = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        androidx.compose.material3.SnackbarHostState messages = new androidx.compose.material3.SnackbarHostState();
        unnamed.DocumentSaveKt.onSaveUriPicked(kind, app, manifest, androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ExportSettings(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()),
                SnapshotIntStateKt.mutableIntStateOf(0), SnapshotIntStateKt.mutableIntStateOf(0), kotlinx.coroutines.CoroutineScopeKt.MainScope(), pending, messages,
                Uri.fromFile(new File(app.getCacheDir(), "alpha.pdf")));
        // The kind state is cleared at once, before the background save finishes.
        assertNull(kind.getValue());
        // Polls up to 200 times at 20 ms for the snackbar to appear.
        for (int i = 0; i < 200 && messages.getCurrentSnackbarData() == null; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        assertTrue(messages.getCurrentSnackbarData().getVisuals().getMessage().startsWith("Could not export the map: "));
        // After the failure, nothing stays pending.
        assertNull(pending.getValue());
    }

    /** The share of one map (no screen reaches it either): the export goes to ACTION_SEND through the chooser, as a FileProvider Uri. */
    @Test
    public void shareSendsTheExportThroughTheChooserAsAFileProviderUri() throws Exception {
        TileManifest manifest = mapWithNote();
        // A plain activity is enough as host; Robolectric records what it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This constructor is the share form: it takes the host and the chooser title and no
        // target Uri.
        run(new ShareFileCoroutine(app, manifest, host, "Share", ExportKind.ANNOTATIONS, new ExportSettings(),
                SnapshotIntStateKt.mutableIntStateOf(0), SnapshotIntStateKt.mutableIntStateOf(0)), NOT_CANCELLED);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/x-offlinemaptiles-annotations", send.getType());
        assertEquals("Alpha", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The receiver can read the file only through this grant.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file sits under cache/share in the app's FileProvider, named after the map title
        // plus ".omta".
        assertEquals("content://fr.drarotor.offlinemaptiles.files/cache/share/file/Alpha.omta", stream.toString());
        // Reading back through the content resolver shows the provider serves the written file.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals("spring", ((Annotation) UiHelpers.parseAnnotations(in).annotations.get(0)).text);
        }
    }
}
