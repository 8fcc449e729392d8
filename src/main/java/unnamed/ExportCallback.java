package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 0 (the PDF picker) and 1 (the other files' picker) of UiHelpers.FileViewer: the picked document
 * (null when the picker was cancelled) goes to DocumentSaveKt.onSaveUriPicked with the export's states.
 */
public final class ExportCallback implements Function1 {
    public final byte kind;
    public MutableState formatState;
    public Context appContext;
    public TileManifest document;
    public MutableState optionsState;
    public MutableIntState progress;
    public MutableIntState total;
    public CoroutineScope scope;
    public MutableState resultState;
    public SnackbarHostState notices;

    public ExportCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object uri) {
        DocumentSaveKt.onSaveUriPicked(this.formatState, this.appContext, this.document, this.optionsState, this.progress, this.total, this.scope, this.resultState,
                this.notices, (Uri) uri);
        return Unit.INSTANCE;
    }
}
