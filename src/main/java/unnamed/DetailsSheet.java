/*
 * A static entry point that forwards the document and both callbacks to ViewerParts.detailsSheet,
 * passing 0 in place of the caller's changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailsSheet {
    private DetailsSheet() {
    }

    /** The map's details (ViewerParts.detailsSheet); its north goes to [action]. */
    public static void show(TileManifest document, Function0 onDismiss, Function1 action, Composer composer, int changed) {
        ViewerParts.detailsSheet(document, onDismiss, action, composer, 0);
    }
}
