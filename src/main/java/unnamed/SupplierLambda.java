package unnamed;

// h22a's compile stand-in for h22b's SupplierLambda (UiHelpers.FileViewer's export group); h22b's file replaces it at the merge.
// Kinds 16 and 17 are h22a's: FileSection's details switch and FileViewer's action list, each mutableStateOf(false).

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


public final class SupplierLambda implements Function0 {
    public final byte kind;

    public SupplierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 11 ? Unit.INSTANCE : StateOps.mutableStateOf(kind == 16 || kind == 17 || kind == 10 ? Boolean.FALSE : null);
    }
}
