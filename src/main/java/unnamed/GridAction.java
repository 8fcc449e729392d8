package unnamed;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The grid dialog's "Create report" (UiHelpers.FileViewer): closes it, keeps whether the report draws the
 * grid in the report's settings, and saves or shares the PDF report (DocumentSaveKt.launchSave).
 */
public final class GridAction implements Function1 {
    public MutableState options;
    public MutableState gridDialog;
    public ActivityResultLauncher pdfLauncher;
    public ActivityResultLauncher fileLauncher;
    public TileManifest document;
    public MutableState selection;
    public Context appContext;
    public Context hostContext;
    public String title;
    public MutableIntState progress;
    public MutableIntState total;
    public CoroutineScope scope;
    public MutableState result;
    public SnackbarHostState notices;
    public MutableState format;

    @Override
    public final Object invoke(Object withGrid) {
        this.gridDialog.setValue(false);
        ExportSettings settings = (ExportSettings) this.options.getValue();
        this.options.setValue(new ExportSettings(settings.reportType, (Boolean) withGrid, settings.hideHiddenAnnotations));
        DocumentSaveKt.launchSave(this.pdfLauncher, this.fileLauncher, this.document, this.selection, this.appContext, this.hostContext, this.title, this.options,
                this.progress, this.total, this.scope, this.result, this.notices, this.format, ExportKind.REPORT);
        return Unit.INSTANCE;
    }
}
