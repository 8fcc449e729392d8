package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Kind 11: the key of the item at an index, placeholder's key of items[index]. */
public final class ItemBody implements Function1 {
    public final byte kind;
    public Function1 placeholder;
    public List items;

    public ItemBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return placeholder.invoke(items.get((Integer) index));
    }
}
