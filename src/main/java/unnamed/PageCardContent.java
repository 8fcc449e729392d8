package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The content of a page card of the page picker (ColumnScope, composer, changed): page index, selected, rendered page. */
public final class PageCardContent implements Function3 {
    public int index;
    public boolean selected;
    public State bitmap;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        PdfPageParts.thumbnailContent(this.index, this.bitmap, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
