package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 12: the symbol menu's header, the count of the chosen symbols (CategorizedListLoader). */
public final class OverlayPickListener implements Function3 {
    public final byte kind;
    public List tags;

    public OverlayPickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SymbolMenuRowsKt.ChosenHeader(tags, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
