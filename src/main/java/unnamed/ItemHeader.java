package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Kind 2: the content type of the item at an index; the symbol rows have one type (null). */
public final class ItemHeader implements Function1 {
    public final byte kind;
    public List items;

    public ItemHeader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
