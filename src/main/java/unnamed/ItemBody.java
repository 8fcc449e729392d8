package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 11: the key of the item at an index, placeholder's key of items[index]. Kind 14: composes
 * UiHelpers.FileSection again with its arguments.
 */
public final class ItemBody implements Function1, Function2 {
    public final byte kind;
    public Function1 placeholder;
    public List items;
    public String subject;
    public Function0 handler;
    public Function0 extra;

    public ItemBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return placeholder.invoke(items.get((Integer) index));
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiHelpers.FileSection(subject, handler, extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
