/*
 * Binds a page index, selection flag, renderers, width and click callback. A later invoke call
 * with a Composer then composes PageThumbnail from them. Every field must be assigned before the
 * first call, because invoke reads them directly each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageSelectorContent implements Function2 {
    public int $currentPage;
    public boolean $selected;
    public PageRenderers $renderers;
    public int $width;
    public Function0 $onClick;

    @Override
    public final Object invoke(Object $composer, Object p1) {
        // Forwards the captured fields to PageThumbnail with flags fixed at 1, ignoring p1.
        ComposeUtils3.PageThumbnail(this.$currentPage, this.$selected, this.$renderers, this.$width, this.$onClick, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
