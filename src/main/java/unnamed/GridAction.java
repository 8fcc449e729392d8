package unnamed;

// h22a's compile stand-in for h22b's GridAction (UiHelpers.FileViewer's export group); h22b's file replaces it at the merge.

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class GridAction implements Function1 {
    public Object options, gridDialog, pdfLauncher, fileLauncher, document, selection, appContext, hostContext, title, progress, total, scope, result, notices, format;

    @Override
    public Object invoke(Object kind) {
        return Unit.INSTANCE;
    }
}
