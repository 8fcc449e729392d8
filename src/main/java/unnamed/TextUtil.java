/*
 * Wraps Kotlin's suffix test and Java string concatenation.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    /**
     * Despite the name, passing false makes the suffix test case-sensitive.
     */
    public static boolean endsWithIgnoreCase(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * A null value appends the text null.
     */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
