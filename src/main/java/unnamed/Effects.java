package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Effects {
    private Effects() {
    }

    /** The library backup button's label (MapScreenKt.FileExportDialog). */
    public static final Object EXPORT_BUTTON_CONTENT = ExportDialogParts.exportButtonContent;
    /** The title of the library backup's result dialog. */
    public static final Object RESULT_DIALOG_ICON = ExportDialogParts.resultTitle;

    // rememberCoroutineScope(): the caller remembers the scope
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    // LaunchedEffect(key) { block }
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    // DisposableEffect(key) { effect }
    public static void keyedEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
