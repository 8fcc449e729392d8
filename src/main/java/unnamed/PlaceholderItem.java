package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 14: a symbol's list key, its id. */
public final class PlaceholderItem implements Function1 {
    public final byte kind;

    public PlaceholderItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object symbol) {
        return ((SymbolDef) symbol).id;
    }
}
