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

    public static int mixFloat(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int mixLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int mixBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    // A builder that already holds the five parts, for toString.
    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    // StringsKt.indexOf(text, other, start, ignoreCase); the last argument is the default mask.
    public static int indexOf(String text, String other, int start, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, start, ignoreCase);
    }

    // StringsKt.indexOf(text, c, start, false); the last argument is the default mask.
    public static int indexOfChar(String text, char c, int start, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, start, false);
    }

    // (result + Integer.hashCode(value)) * factor, one data-class hashCode step (AnnotationsFile).
    public static int hashStep(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
