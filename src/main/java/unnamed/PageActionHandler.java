package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

/** Kind 1: PageCountContent kind 1's progress, the share of pages done (currentPage of pages). */
public final class PageActionHandler implements Function0 {
    public final byte kind;
    public MutableIntState currentPage;
    public MutableIntState pages;

    public PageActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.currentPage.getIntValue() / (float) this.pages.getIntValue();
    }
}
