/*
 * Handles the kind chosen in the export dialog. The caller fills every field before invoke; only
 * the two dialog states are touched here, and every other field is passed on unchanged to
 * launchSave. For the report, the grid dialog takes over and the save starts later from there.
 */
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
 * The export dialog's choice (UiHelpers.FileViewer): closes the dialog; the PDF report asks for its grid
 * first (gridDialog, then GridAction), every other kind is saved or shared at once (DocumentSaveKt.launchSave).
 */
public final class ExportAction implements Function1 {
    public MutableState exportDialog;
    public MutableState gridDialog;
    public ActivityResultLauncher pdfLauncher;
    public ActivityResultLauncher fileLauncher;
    public TileManifest document;
    public MutableState selection;
    public Context appContext;
    public Context hostContext;
    public String title;
    public MutableState options;
    public MutableIntState progress;
    public MutableIntState total;
    public CoroutineScope scope;
    public MutableState result;
    public SnackbarHostState notices;
    public MutableState format;

    @Override
    public final Object invoke(Object kind) {
        // Runs on both branches, so the kind list is already closed when the grid dialog opens or
        // the save starts.
        this.exportDialog.setValue(false);
        // Compared by identity, which works for an enum constant. Any kind other than REPORT must
        // be an ExportKind, because it is cast to that type on the other branch.
        if (kind == ExportKind.REPORT) {
            this.gridDialog.setValue(true);
        } else {
            DocumentSaveKt.launchSave(this.pdfLauncher, this.fileLauncher, this.document, this.selection, this.appContext, this.hostContext, this.title, this.options,
                    this.progress, this.total, this.scope, this.result, this.notices, this.format, (ExportKind) kind);
        }
        return Unit.INSTANCE;
    }
}
