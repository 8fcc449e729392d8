/*
 * Wraps a byte read as an unsigned value from 0 to 255 for ordering and text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    public byte value;

    @Override
    public final int compareTo(Object other) {
        int a = this.value;
        int b = ((UnsignedByte) other).value;
        // Masking with 0xFF makes a byte of -1 compare as 255, above 127.
        return Intrinsics.compare(a & 0xFF, b & 0xFF);
    }

    @Override
    public final boolean equals(Object other) {
        byte val = this.value;
        // Raw byte equality matches the masked order, since the mask is one-to-one; Byte.hashCode
        // uses the signed value, which equal bytes share.
        return (other instanceof UnsignedByte) && val == ((UnsignedByte) other).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // A byte of -1 is printed as 255.
        return String.valueOf(this.value & 0xFF);
    }
}
