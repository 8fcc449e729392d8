/*
 * Gives Java access to Kotlin's removePrefix, which returns text that lacks the prefix unchanged.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringSlicesKt {
    private StringSlicesKt() {
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
