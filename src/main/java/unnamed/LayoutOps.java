package unnamed;

// h22a's compile stand-in for h22b's LayoutOps (UiHelpers.FileViewer's export group); h22b's file replaces it at the merge.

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


public final class LayoutOps {
    public static boolean readFlag(Context context, String prefix, String id, String key, boolean defaultValue) {
        return defaultValue;
    }

    public static void alertDialog(Function0 onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text, Object icon, long containerColor,
            long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int defaults) {
        AlertDialogs.alertDialog(onDismiss, confirmButton, (Modifier) modifier, dismissButton, title, text, icon, containerColor, iconColor, titleColor, textColor,
                (DialogProperties) properties, composer, 0, 0);
    }
}
