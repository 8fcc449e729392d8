/*
 * Semantics property block for Modifier.semantics, chosen by kind. Kind 3 marks the node as a
 * selectable group. Any other kind throws IllegalStateException naming the kind, so only kind 3
 * can be used.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsConfig implements Function1 {
    public final byte kind;

    public SemanticsConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 3:
                // The rows below form one group of selectable items.
                SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;
            default:
                // Reaching this means an instance was built with a kind this switch does not
                // handle.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
