/*
 * Java-facing name for the rename dialog. NameDialog passes the title and both callbacks to
 * ViewerParts.nameDialog and replaces the caller's changed flags with 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The rename dialog (ViewerParts.nameDialog), starting from [title]. */
    public static void NameDialog(String title, Function0 onDismiss, Function1 onRename, Composer composer, int changed) {
        ViewerParts.nameDialog(title, onDismiss, onRename, composer, 0);
    }
}
