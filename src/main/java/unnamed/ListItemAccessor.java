/*
 * Looks up an item in items by a numeric index; kind 1 returns it as a String, kind 4 as an
 * Integer, and every other kind only does the lookup and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemAccessor implements Function1 {

    /**
     * Must be set before invoke; a null list, an out-of-range index or a wrong element type
     * throws.
     */
    public List items;

    public final byte kind;

    public ListItemAccessor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        switch (kind) {
            case 0 -> {
                items.get(((Number) index).intValue());
                return null;
            }
            case 1 -> {
                return (String) items.get(((Number) index).intValue());
            }
            case 2 -> {
                items.get(((Number) index).intValue());
                return null;
            }
            case 3 -> {
                items.get(((Number) index).intValue());
                return null;
            }
            case 4 -> {
                return (Integer) items.get(((Number) index).intValue());
            }
            default -> {
                items.get(((Number) index).intValue());
                return null;
            }
        }
    }
}
