package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.DocumentSaveKt;
import unnamed.ExportKind;
import unnamed.ExportSettings;
import unnamed.MapMetadata;
import unnamed.ReportType;
import unnamed.TileManifest;
import unnamed.TileStorage;

/**
 * DocumentSaveKt.SaveDocumentContent, the export dialog of one map that no screen reaches (its only
 * caller is UiHelpers.FileViewer), composed through its own entry in a plain ComponentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveDocumentTest {
    Application app;
    ActivityController<ComponentActivity> running;
    final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUi.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.close(running);
    }

    void open(String id, boolean source) throws Exception {
        File dir = TileStorage.fileFor(app, id);
        TileManifest manifest = new TileManifest(id, "Trail", "trail.pdf", 1L, 512, "jpg", new MapMetadata(1024, 512, 2, 1024, 512, 1, 0), 4, false, null, null, 0, false, 0);
        manifest.writeManifest(dir);
        if (source) Files.writeString(new File(dir, "source.pdf").toPath(), "%PDF-1.4 " + id);
        running = Robolectric.buildActivity(ComponentActivity.class).setup();
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            DocumentSaveKt.SaveDocumentContent(manifest, false, toFile -> calls.add("file " + toFile), () -> calls.add("back"), kind -> calls.add(kind), composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(running.get(), null, content);
        AppUi.await("Annotation report");
    }

    /** The dialog offers the map's export kinds and hands the chosen one on; the switch and Close report back. */
    /** A map whose source PDF is gone is not offered as the original PDF. */
    @Test
    public void mapWithoutItsSourceOffersNoPdf() throws Exception {
        open("m2", false);
        assertFalse(AppUi.texts().contains("Original PDF"));
    }

    /** The report choices survive a configuration change through the dialog's saver. */
    @Test
    public void reportChoicesAreSavedAndRestored() {
        SaverScope scope = value -> true;
        Object saved = DocumentSaveKt.saverInstance.save(scope, new ExportSettings(ReportType.A4, false, true));
        ExportSettings restored = (ExportSettings) DocumentSaveKt.saverInstance.restore(saved);
        assertEquals(List.of(ReportType.A4, false, true), List.of(restored.reportType, restored.showLabels, restored.hideHiddenAnnotations));
    }
}
