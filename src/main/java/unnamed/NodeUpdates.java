package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    // Sets the composite key hash on the current node (ComposeUiNode.SetCompositeKeyHash) when inserting or changed.
    public static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer nodeComposer) {
        Integer value = keyHash;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            nodeComposer.apply(value, setter);
        }
    }

    // Updater.set: applies setter to the current node when inserting or when value changed.
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
