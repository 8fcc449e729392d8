/*
 * Boxed int style code, equal and hashed by value alone, that prints as Normal for 0, Italic for 1
 * and Invalid for every other value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class FontStyle2 {
    public int value;

    public static final FontStyle2 of(int value) {
        FontStyle2 style = new FontStyle2();
        style.value = value;
        // The fence keeps the value write ordered before the new instance is published to other
        // threads.
        VarHandle.storeStoreFence();
        return style;
    }

    @Override
    public final boolean equals(Object other) {
        int value = this.value;
        return other instanceof FontStyle2 && value == ((FontStyle2) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        String name;
        if (this.value == 0) {
            name = "Normal";
        } else if (this.value == 1) {
            name = "Italic";
        } else {
            name = "Invalid";
        }

        return name;
    }

}
