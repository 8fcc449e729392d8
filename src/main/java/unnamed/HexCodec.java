/*
 * Builds hex lookup tables when the class loads. HEX_CHAR_PAIRS turns a byte into its two
 * lowercase hex characters, and HEX_NIBBLE_LONGS turns a character code below 256 into its digit
 * value for either case.
 */
package unnamed;

public abstract class HexCodec {
    public static final int[] HEX_CHAR_PAIRS;
    public static final long[] HEX_NIBBLE_LONGS;

    static {
        // Every byte value maps to its two lowercase hex digits packed into one int
        int[] pairs = new int[256];
        int upperIndex = 0;
        for (int value = 0; value < 256; value++) {
            // Example: value 175 (0xaf) has high nibble 10 and low nibble 15, so its entry is 'a'
            // << 8 | 'f', with the first character in bits 8-15 and the second in bits 0-7.
            pairs[value] = "0123456789abcdef".charAt(value >> 4) << 8 | "0123456789abcdef".charAt(value & 0xf);
        }
        HEX_CHAR_PAIRS = pairs;
        for (int value = 0; value < 256; value++) {
            "0123456789ABCDEF".charAt(value >> 4);
            "0123456789ABCDEF".charAt(value & 0xf);
        }
        int[] nibbles = new int[256];
        for (int ch = 0; ch < 256; ch++) {
            nibbles[ch] = -1;
        }
        int lowerIndex = 0;
        int lowerDigit = 0;
        while (lowerIndex < "0123456789abcdef".length()) {
            nibbles["0123456789abcdef".charAt(lowerIndex)] = lowerDigit;
            lowerIndex++;
            lowerDigit++;
        }
        int upperCharIndex = 0;
        int upperDigit = 0;
        while (upperCharIndex < "0123456789ABCDEF".length()) {
            nibbles["0123456789ABCDEF".charAt(upperCharIndex)] = upperDigit;
            upperCharIndex++;
            upperDigit++;
        }
        // Hex digit characters (either case) map to their value, everything else to -1
        long[] nibbleLongs = new long[256];
        // Lookups must use a character code below 256 or the index goes out of range; an entry of
        // -1 marks a non-hex character.
        for (int ch = 0; ch < 256; ch++) {
            nibbleLongs[ch] = -1L;
        }
        int lowerLongIndex = 0;
        int lowerLongDigit = 0;
        while (lowerLongIndex < "0123456789abcdef".length()) {
            nibbleLongs["0123456789abcdef".charAt(lowerLongIndex)] = lowerLongDigit;
            lowerLongIndex++;
            lowerLongDigit++;
        }
        int upperLongDigit = 0;
        // upperIndex is still 0 here, as nothing before this loop advances it.
        while (upperIndex < "0123456789ABCDEF".length()) {
            nibbleLongs["0123456789ABCDEF".charAt(upperIndex)] = upperLongDigit;
            upperIndex++;
            upperLongDigit++;
        }
        HEX_NIBBLE_LONGS = nibbleLongs;
    }
}
