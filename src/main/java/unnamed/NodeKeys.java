/*
 * Key-hash update for layout nodes emitted from Java.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NodeKeys {
    private NodeKeys() {}

    /** Gives the current node the compound key hash (ComposeUiNode.SetCompositeKeyHash). */
    public static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer nodeComposer) {
        // A newly inserted node always needs the hash; otherwise the hash remembered in the slot
        // table is compared, and the apply is skipped when it is equal.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            composer.updateRememberedValue(Integer.valueOf(keyHash));
            nodeComposer.apply(Integer.valueOf(keyHash), setter);
        }
    }
}
