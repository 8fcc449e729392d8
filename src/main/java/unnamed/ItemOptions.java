package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The symbol menu's row for items[index]: in the menu when tags holds its id; next toggles it,
 * sink draws it, filterName is the language of its name.
 */
public final class ItemOptions implements Function4 {
    public List items;
    public List tags;
    public boolean enabled;
    public boolean forceRefresh;
    public Function1 next;
    public SymbolRenderer sink;
    public String filterName;

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        SymbolMenuRowsKt.SymbolRow((SymbolDef) items.get((Integer) index), tags, enabled, forceRefresh, next, sink, filterName, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
