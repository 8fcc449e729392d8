/*
 * Wraps an int read as a 32-bit unsigned value, and orders and prints it that way.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
	
	public int value;

	@Override
	public int compareTo(Object other) {
        // Flipping the sign bit lets a signed compare order the values as unsigned.
        return Intrinsics.compare(
				value ^ 0x80000000,
				((UnsignedInt) other).value ^ Integer.MIN_VALUE
		);
	}

	@Override
	public boolean equals(Object other) {
		int value = this.value;
		return (other instanceof UnsignedInt)
                && value == ((UnsignedInt) other).value;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(value);
	}

	@Override
	public String toString() {
		// Masking into a long gives 0 to 4294967295; for example, -1 prints as 4294967295.
		return Long.toString(value & 0xffffffffl);
	}
}
