/*
 * Builds one map on disk in setUp: a manifest, one annotation and the sample PDF as its source. It
 * then composes, in a ComposeView, the export choice, the grid question and the save progress
 * dialog, each shown only while its own MutableState allows. The dialogs and the two
 * create-document launchers all share the same state fields. A choice in one dialog therefore
 * changes which dialogs compose on the next pass. The tests tap through AppUi, answer the
 * create-document requests that Robolectric records with files in the cache, and poll until the
 * background save clears result and format.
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
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import unnamed.AlertDialogs;
import unnamed.BoxComponents;
import unnamed.ComposableLambdas;
import unnamed.DocumentSaveKt;
import unnamed.ExportAction;
import unnamed.ExportCallback;
import unnamed.ExportDialogs;
import unnamed.ExportSettings;
import unnamed.ManifestIO;
import unnamed.MapMetadata;
import unnamed.PageCountContent;
import unnamed.PendingSave;
import unnamed.ResultText;
import unnamed.StateSetter;
import unnamed.SupplierLambda;
import unnamed.TileManifest;
import unnamed.TileStorage;
import unnamed.ToggleLambda;
import unnamed.ViewerInitializer;

/**
 * The export dialog of one map, which only UiHelpers.FileViewer opens and no screen
 * reaches: its grid and progress dialogs, with their states and handlers wired as FileViewer wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportDialogTest {
    Application app;
    ActivityController<ComponentActivity> running;
    /**
     * The manifest as ManifestIO reads it back, so the dialogs see the parsed map rather than the
     * constructed object.
     */
    TileManifest map;
    /**
     * Save jobs run here; tearDown cancels it so a job still pending cannot outlive the test.
     */
    final CoroutineScope scope = CoroutineScopeKt.MainScope();
    final SnackbarHostState notices = new SnackbarHostState();
    /**
     * The export dialog is open from the start; the grid dialog is closed, and a null result means
     * no save is pending, so no progress dialog shows.
     */
    final MutableState<Object> exportDialog = state(true);
    final MutableState<Object> gridDialog = state(false);
    final MutableState<Object> result = state(null);
    /**
     * Start values come from the same suppliers the app uses; the tests rely on selection being
     * the Boolean the switch flips, options holding ExportSettings and format reaching null once a
     * save ends.
     */
    final MutableState<Object> selection = (MutableState<Object>) new SupplierLambda((byte) 10).invoke();
    final MutableState<Object> options = (MutableState<Object>) new SupplierLambda((byte) 12).invoke();
    final MutableState<Object> format = (MutableState<Object>) new SupplierLambda((byte) 13).invoke();
    /**
     * Steps done and steps planned of a save; the progress dialog shows both, and a finished
     * report leaves them equal.
     */
    final MutableIntState progress = SnapshotIntStateKt.mutableIntStateOf(0);
    final MutableIntState total = SnapshotIntStateKt.mutableIntStateOf(0);

    static MutableState<Object> state(Object value) {
        // Structural equality means setting an equal value does not trigger recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
        File dir = TileStorage.fileFor(app, "1_a");
        // Writes the manifest into the map's storage directory so it can be read back as the app
        // would.
        new TileManifest("1_a", "Alpha", "Alpha.pdf", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0).writeManifest(dir);
        Files.writeString(new File(dir, "annotations.json").toPath(), ImportServiceTest.annotations("n1", "spring", 3));
        // A real PDF is needed as the source, since the report renders pages from it.
        try (InputStream sample = app.getAssets().open("sample_trail_map.pdf")) {
            Files.copy(sample, new File(dir, "source.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        map = ManifestIO.readTileManifest(new File(dir, "manifest.json"));
        running = Robolectric.buildActivity(ComponentActivity.class).setup();
        // A ComposeView lets the test's own content() be the whole composition.
        ComposeView view = new ComposeView(running.get());
        view.setContent((composer, changed) -> {
            content((Composer) composer);
            return Unit.INSTANCE;
        });
        running.get().setContentView(view);
        AppUi.idle();
    }

    @After
    public void tearDown() throws Exception {
        // Cancelling first stops any save coroutine before the activity it reports into goes away.
        CoroutineScopeKt.cancel(scope, null);
        AppUi.close(running);
    }

    /**
     * Both launcher result handlers share every state with the dialogs; kind 0 serves the PDF
     * launcher and kind 1 the file launcher.
     */
    ExportCallback callback(int kind) {
        ExportCallback callback = new ExportCallback((byte) kind);
        callback.formatState = format;
        callback.appContext = app;
        callback.document = map;
        callback.optionsState = options;
        callback.progress = progress;
        callback.total = total;
        callback.scope = scope;
        callback.resultState = result;
        callback.notices = notices;
        return callback;
    }

    void content(Composer composer) {
        // The launchers are remembered outside the conditional groups, so their registrations
        // persist whichever dialog is showing.
        ActivityResultLauncher pdfLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.CreateDocument("application/pdf"), callback(0), composer, 0);
        ActivityResultLauncher fileLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.CreateDocument("application/octet-stream"), callback(1), composer, 0);
        Activity host = running.get();
        // Each conditional dialog sits in its own replace group (keys 1, 2, 3), so one dialog
        // appearing or vanishing does not shift the slots of the others.
        composer.startReplaceGroup(1);
        if ((Boolean) exportDialog.getValue()) {
            ToggleLambda toggle = new ToggleLambda((byte) 9);
            toggle.state = selection;
            StateSetter close = new StateSetter((byte) 18);
            close.state = exportDialog;
            // ExportAction holds both dialog states and both launchers, so one choice can close
            // this dialog and either open the grid question or start a picker.
            ExportAction action = new ExportAction();
            action.exportDialog = exportDialog;
            action.gridDialog = gridDialog;
            action.pdfLauncher = pdfLauncher;
            action.fileLauncher = fileLauncher;
            action.document = map;
            action.selection = selection;
            action.appContext = app;
            action.hostContext = host;
            action.title = app.getString(R.string.export_dialog_title);
            action.options = options;
            action.progress = progress;
            action.total = total;
            action.scope = scope;
            action.result = result;
            action.notices = notices;
            action.format = format;
            // The flags FileViewer passes: the document's slot bits with 8 set, as its own flags have.
            DocumentSaveKt.SaveDocumentContent(map, (Boolean) selection.getValue(), toggle, close, action, composer, 0xc0a);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(2);
        if ((Boolean) gridDialog.getValue()) {
            // The same states and launchers as ExportAction under this class's field names: for
            // example, options goes in as resultState and gridDialog as loadingState.
            ViewerInitializer action = new ViewerInitializer();
            action.resultState = options;
            action.loadingState = gridDialog;
            action.primaryLayer = pdfLauncher;
            action.secondaryLayer = fileLauncher;
            action.manifest = map;
            action.pageState = selection;
            action.appContext = app;
            action.applicationContext = host;
            action.key = app.getString(R.string.export_dialog_title);
            action.startFlow = progress;
            action.endFlow = total;
            action.scope = scope;
            action.progressState = result;
            action.loader = notices;
            action.flagState = format;
            StateSetter close = new StateSetter((byte) 19);
            close.state = gridDialog;
            // Both flags are read on each composition; the first test writes them before the grid
            // dialog opens, so it starts with the grid on.
            ExportDialogs.gridDialog(BoxComponents.readBoolean(app, "grid", map.tileId, "grid_enabled", false),
                    app.getSharedPreferences("viewer_state", 0).getBoolean("grid_visible", false), action, close, composer, 0);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(3);
        // The progress dialog composes whenever a PendingSave sits in result and goes once it is
        // cleared.
        if (result.getValue() != null) {
            // Both ResultText objects hold the same PendingSave, so the dialog's Cancel acts on
            // the save that is running.
            ResultText cancel = new ResultText((byte) 0);
            cancel.result = (PendingSave) result.getValue();
            ResultText text = new ResultText((byte) 1);
            text.result = cancel.result;
            PageCountContent body = new PageCountContent((byte) 1);
            body.$pages = total;
            body.$currentPage = progress;
            AlertDialogs.alertDialog(new SupplierLambda((byte) 11), ComposableLambdas.composableLambda(-1355543798, cancel, composer), null, null,
                    ComposableLambdas.composableLambda(-1108980466, text, composer), ComposableLambdas.composableLambda(1100144015, body, composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }

    /** Answers the create-document request that the last tap started with a file in the cache, and waits for the save to end. */
    File answer(String mimeType, String name) throws Exception {
        // The tap must already have recorded a request; if it has not, request is null and the
        // test fails on the next line.
        ShadowActivity.IntentForResult request = shadowOf(running.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        assertEquals(mimeType, request.intent.getType());
        // The suggested title is matched as a regular expression, hence the escaped dots in the
        // callers' patterns.
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE), request.intent.getStringExtra(Intent.EXTRA_TITLE).matches(name));
        File out = new File(app.getCacheDir(), request.intent.getStringExtra(Intent.EXTRA_TITLE));
        // Delivering RESULT_OK with a file Uri runs the launcher's callback, which starts the
        // save.
        shadowOf(running.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        // Polls up to 300 times at 20 ms (about 6 s), idling the main looper each round so that
        // coroutine steps posted to Main run.
        for (int i = 0; i < 300 && (result.getValue() != null || format.getValue() != null); i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        // The save must have ended within the wait, or the pending save is still in result.
        assertNull(result.getValue());
        return out;
    }

    @Test
    public void theArchiveAndTheReportAreSavedToPickedDocuments() throws Exception {
        // Written before the report is chosen so that the grid question reads the grid as on.
        app.getSharedPreferences("viewer_state", 0).edit().putBoolean("grid_enabled", true).putBoolean("grid_visible", true).commit();
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("Original PDF"));
        // Choosing the archive closes the export dialog and starts the octet-stream picker.
        AppUi.click("Map and annotations");
        assertFalse(AppUi.texts().contains("Map and annotations"));
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(answer("application/octet-stream", "Alpha\\.omt")))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) entries.add(e.getName());
        }
        // Entries come in the order manifest, annotations, source.
        assertEquals(List.of("manifest.json", "annotations.json", "source.pdf"), entries);

        // The report asks for its grid first: on, as the map shows it; turned off here.
        exportDialog.setValue(true);
        // The dialog reads the kinds it offers on the IO threads (slow under load).
        AppUi.await("Annotation report");
        AppUi.click("Annotation report");
        // The report does not start a picker yet; it opens the grid question first.
        assertNull(shadowOf(running.get()).getNextStartedActivityForResult());
        // Tapping the switch label turns the grid off.
        AppUi.click("Draw the grid and its cell references");
        AppUi.click("Create report");
        assertFalse(AppUi.texts().contains("Create report"));
        // The grid choice is stored in options as ExportSettings.showLabels.
        assertFalse(((ExportSettings) options.getValue()).showLabels);
        // The title is the map name, "-report-A4-", any text, then ".pdf".
        File report = answer("application/pdf", "Alpha-report-A4-.*\\.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(report)) {
            // One annotation gives a cover plus one list page.
            assertEquals(2, pdf.getNumberOfPages());
        }
        // Equal counters mean every planned step was reported done.
        assertEquals(total.getIntValue(), progress.getIntValue());
    }

    @Test
    public void sharedFromTheDialogAndARunningExportIsCancelledFromItsDialog() throws Exception {
        // The switch: its click action, as a tap on it runs it.
        for (SemanticsNode node : AppUi.nodes().keySet()) {
            // Only the switch carries a toggleable state; its onClick is invoked directly, as a
            // tap would.
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) {
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        AppUi.idle();
        // The toggle writes selection, which starts true, so after one tap it reads false.
        assertEquals(false, selection.getValue());
        AppUi.click("Annotations");
        // The share runs in the background, so this polls up to 6 s for an activity start to be
        // recorded.
        for (int i = 0; i < 300 && shadowOf(running.get()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            AppUi.idle();
        }
        Intent chooser = shadowOf(running.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Export", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/x-offlinemaptiles-annotations", send.getType());

        // An export under way shows what it does and its steps; its button cancels it, which closes the dialog.
        DocumentSaveKt.launchSaveJob(scope, progress, total, app, result, notices, R.string.export_saving,
                (Function2) (request, c) -> DelayKt.awaitCancellation((Continuation) c));
        // Setting the counters gives the progress body steps to display.
        total.setIntValue(4);
        progress.setIntValue(1);
        AppUi.idle();
        assertTrue(AppUi.texts().toString(), AppUi.texts().contains("Saving\u2026"));
        AppUi.click("Cancel");
        // Cancel cancels the job, which clears result and so removes the progress dialog.
        assertNull(result.getValue());
        assertFalse(AppUi.texts().contains("Saving\u2026"));
    }
}
