package unnamed;

import androidx.compose.runtime.Composer;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The symbol menu's "use-default" row (CategorizedListLoader): a map's menu follows the app's. */
public final class DefaultOptions implements Function3 {
    public File cacheFile;
    public ItemIndex index;
    public List items;
    public boolean enabled;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SymbolMenuRowsKt.UseDefaultRow(cacheFile, index, items, enabled, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
