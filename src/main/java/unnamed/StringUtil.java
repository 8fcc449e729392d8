package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StringUtil {
    private StringUtil() {
    }

    // Sets the composite key hash on the current node (ComposeUiNode.SetCompositeKeyHash) when inserting or changed.
    public static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer nodeComposer) {
        Integer value = keyHash;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            nodeComposer.apply(value, setter);
        }
    }
}
