package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 11: a category's heading in the symbol menu, named in the language filterName. */
public final class CategoryRow implements Function3 {
    public final byte kind;
    public SymbolCategory category;
    public String filterName;

    public CategoryRow(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SymbolMenuRowsKt.CategoryHeader(category, filterName, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
