/*
 * Boxes a packed long unit value; equality and hash follow the long, and toString names the unit.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TextUnit {
    public long packedValue;

    public static final TextUnit of(long value) {
        TextUnit unit = new TextUnit();
        unit.packedValue = value;
        // The fence orders the packedValue store before the new object is handed out.
        VarHandle.storeStoreFence();
        return unit;
    }

    public static final boolean equalsRaw(long v1, long v2) {
        return v1 == v2;
    }

    /**
     * The whole long is compared, so only 0, 0x100000000 and 0x200000000 get names; 0x100000001,
     * for example, prints Invalid.
     */
    public static String nameOf(long value) {
        if (equalsRaw(value, 0L)) {
            return "Unspecified";
        } else if (equalsRaw(value, 0x100000000L)) {
            return "Sp";
        } else if (equalsRaw(value, 0x200000000L)) {
            return "Em";
        } else {
            return "Invalid";
        }
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof TextUnit u) && packedValue == u.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return nameOf(packedValue);
    }
}
