/*
 * Wraps a numeric pointer icon type as a PointerIcon with value equality: two instances are equal
 * only when both are exactly this class and hold the same type, which also serves as the hash.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

public final class PointerIconType implements PointerIcon {
    public final short type;

    public PointerIconType(int type) {
        this.type = (short)type;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        return PointerIconType.class.equals((obj == null ? null : obj.getClass())) && this.type == ((PointerIconType)obj).type;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return "AndroidPointerIcon(type=" + this.type + ")";
    }
}
