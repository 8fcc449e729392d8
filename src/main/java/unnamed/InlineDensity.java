/*
 * Packs a density and a font scale into one long and prints the pair back; UNSPECIFIED holds two
 * NaNs.
 */
package unnamed;

public abstract class InlineDensity {
   public static final int ZERO;
   public static final long UNSPECIFIED;

   static {
      ZERO = 0;
      UNSPECIFIED = pack(Float.NaN, Float.NaN);
   }

   // Density goes into the high 32 bits, font scale into the low 32 bits
   public static long pack(float density, float fontScale) {
      // The 0xffffffffL mask stops a negative low int from sign-extending into the density bits.
      return (long) Float.floatToRawIntBits(density) << 32 | Float.floatToRawIntBits(fontScale) & 0xffffffffL;
   }

   public static String toString(long value) {
      return "InlineDensity(density=" + Float.intBitsToFloat((int) (value >> 32)) + ", fontScale="
            + Float.intBitsToFloat((int) (value & 4294967295L)) + ")";
   }
}
