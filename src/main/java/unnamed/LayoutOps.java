/*
 * Forwards an alert dialog from code that supplies its own composer. The slots, packed-long
 * colours and dialog properties go on to AlertDialogs.alertDialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;

/** AlertDialogs.alertDialog for Kotlin code that passes its composer itself (UiHelpers.FileViewer's dialogs). */
public final class LayoutOps {
    private LayoutOps() {
    }

    public static void alertDialog(Function0 onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text, Object icon, long containerColor,
            long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int defaults) {
        // Modifier and properties arrive untyped and are cast here, so any other type fails with
        // ClassCastException. The caller's changed and defaults values are dropped, and 0 is sent
        // for both.
        AlertDialogs.alertDialog(onDismiss, confirmButton, (Modifier) modifier, dismissButton, title, text, icon, containerColor, iconColor, titleColor, textColor,
                (DialogProperties) properties, composer, 0, 0);
    }
}
