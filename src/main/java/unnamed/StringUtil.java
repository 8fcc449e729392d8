/*
 * String helpers that wrap Kotlin's take and trim, plus a composition step that writes a composite
 * key hash to the current node only when needed.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StringUtil {
    private StringUtil() {
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    // Sets the composite key hash on the current node (ComposeUiNode.SetCompositeKeyHash) when inserting or changed.
    public static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer nodeComposer) {
        Integer value = keyHash;
        // The hash is kept as a remembered value. While inserting there is nothing remembered yet,
        // so the setter always runs. Otherwise it runs only when the hash differs from the last
        // composition's value.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            nodeComposer.apply(value, setter);
        }
    }
}
