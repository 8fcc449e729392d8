package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageSelectorContent implements Function2 {
    public int $currentPage;
    public boolean $enabled;
    public PageRenderers $content;
    public int $pages;
    public Function0 $onLastPage;

    @Override
    public final Object invoke(Object $composer, Object p1) {
        // Forwards the captured fields to PageThumbnail with flags fixed at 1, ignoring p1.
        ComposeUtils3.PageThumbnail(this.$currentPage, this.$enabled, this.$content, this.$pages, this.$onLastPage, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
