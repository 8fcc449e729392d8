/*
 * Wraps a packed long that holds two floats, upper half first, and prints it as "upper x lower"
 * through Dp.describe, except for one sentinel value, which prints as DpSize.Unspecified.
 */
package unnamed;

public final class DpSize
{
	public long a;

	@Override
	public final boolean equals(Object obj)
	{
		long j = this.a;
		return (obj instanceof DpSize) && j == ((DpSize) obj).a;
	}

	@Override
	public final int hashCode()
	{
		// Consistent with equals: both depend only on the packed bits.
		return Long.hashCode(this.a);
	}

	@Override
	public final String toString()
	{
		long j = this.a;
		if (j != 9205357640488583168L)
		{
			return Dp.describe(b(j)) + " x " + Dp.describe(a(j));
		}
		return "DpSize.Unspecified";
	}

	// Lower 32 bits of the packed value
	public static final float a(long j)
	{
		return Float.intBitsToFloat((int) (j & 4294967295L));
	}

	// Upper 32 bits of the packed value
	public static final float b(long j)
	{
		return Float.intBitsToFloat((int) (j >> 32));
	}
}
