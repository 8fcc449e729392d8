/*
 * A Compose lambda that takes the scaffold's padding and draws ViewerParts.body with the state
 * holders and callbacks held in its fields. Those fields must be set before it is composed.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** FileViewer's content (ViewerParts.body) in the scaffold's padding. */
public final class ViewerBody implements Function3 {
    public MutableState menu;
    public TileManifest document;
    public File file;
    public State pages;
    public Context context;
    public Function0 onShare;
    public Function0 openExport;
    public CoroutineScope scope;
    public Context appContext;
    public Function0 onRemove;
    public MutableState renameDialog;
    public MutableState busy;
    public MutableState pageMenu;
    public MutableState pageDialog;

    @Override
    public final Object invoke(Object padding, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) changed;
        // If the caller left padding's change state open (bits 2 and 4 both clear), the composer
        // decides: 4 means changed, 2 means unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when flags & 0x13 equals 18, that is, padding is known to be
        // unchanged and nothing forces execution. For example, flags 2 gives 2, so the body still
        // runs.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            ViewerParts.body((PaddingValues) padding, menu, document, file, pages, onShare, openExport, onRemove, renameDialog, busy, pageMenu, pageDialog, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
