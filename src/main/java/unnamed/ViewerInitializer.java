/*
 * Callback that receives ExportSettings, stores them in resultState, sets loadingState to false,
 * then starts a report save via DocumentSaveKt.launchSave with the captured launchers, contexts,
 * states, scope and snackbar host. Every field must be assigned before invoke runs, because they
 * are all passed on as read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

public final class ViewerInitializer implements Function1 {
    public Context appContext;

    public Context applicationContext;

    public String key;

    public MutableState resultState;

    public MutableIntState startFlow;

    public MutableIntState endFlow;

    public MutableState progressState;

    public MutableState flagState;

    public ActivityResultLauncher primaryLayer;

    public MutableState loadingState;

    public ActivityResultLauncher secondaryLayer;

    public TileManifest manifest;

    public MutableState pageState;

    public CoroutineScope scope;

    public SnackbarHostState loader;

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableStateHolder = this.resultState;
        MutableState mutableStateHolder2 = this.loadingState;
        ActivityResultLauncher primary = this.primaryLayer;
        ActivityResultLauncher secondary = this.secondaryLayer;
        TileManifest tileManifest = this.manifest;
        MutableState mutableStateHolder3 = this.pageState;
        Context context = this.appContext;
        Context context2 = this.applicationContext;
        String str = this.key;
        MutableIntState mutableIntState = this.startFlow;
        MutableIntState mutableIntState2 = this.endFlow;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableStateHolder4 = this.progressState;
        SnackbarHostState suspendingLambda = this.loader;
        MutableState mutableStateHolder5 = this.flagState;
        // The result must be non-null report settings (ExportSettings). getClass throws on null before any state is
        // touched.
        ExportSettings result = (ExportSettings) obj;
        result.getClass();
        // resultState is updated before launchSave, which receives that same state along with the
        // others.
        mutableStateHolder.setValue(result);
        // Loading is switched off before the save begins.
        mutableStateHolder2.setValue(Boolean.FALSE);
        // Argument order matters: primary and secondary launchers, manifest, pageState, both
        // contexts, key, resultState, start and end int states, scope, progress state, snackbar
        // host, flag state, then ExportKind.REPORT.
        DocumentSaveKt.launchSave(primary, secondary, tileManifest, mutableStateHolder3, context, context2, str, mutableStateHolder, mutableIntState, mutableIntState2, coroutineScope, mutableStateHolder4, suspendingLambda, mutableStateHolder5, ExportKind.REPORT);
        return Unit.INSTANCE;
    }
}
