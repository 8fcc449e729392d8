package unnamed;

/**
 * Small helpers that the value classes share for hashCode and toString: each hash step adds the
 * value's hash to the running result, then multiplies by the factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int hashFloat(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int hashBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static String builderOf(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
