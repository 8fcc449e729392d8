/*
 * Composable lambda that draws the offered page from the captured bitmap through
 * ViewerParts.pagePreview.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 9: the offered page's picture in its dialog. */
public final class PagePreview implements Function2 {
    public final byte kind;
    public Context context;
    public PageBitmap bitmap;
    public int page;

    public PagePreview(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Skips only when bits 0-1 of changed say the arguments are unchanged (value 2) and bit 0
        // does not force a run; otherwise the preview is drawn from the current bitmap field.
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ViewerParts.pagePreview(bitmap, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
