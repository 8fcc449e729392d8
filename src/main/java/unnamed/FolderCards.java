/*
 * Forwards the library list's map card to PaletteEffect.mapCard and passes the item, the renderer,
 * the three callbacks and the change flags through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FolderCards {
    private FolderCards() {
    }

    // The map card of the library list (PaletteEffect.mapCard)
    public static void folderCard(LibraryEntry item, Function2 renderer, Function0 onDetails, Function0 onDelete, Function0 onClick, Composer composer, int changed) {
        PaletteEffect.mapCard(item, renderer, onDetails, onDelete, onClick, composer, changed);
    }
}
