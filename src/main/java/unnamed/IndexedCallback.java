/*
 * Zero-argument callback that passes its stored index, boxed as an Integer, to action. Only kind 1
 * is handled; any other kind throws IllegalStateException when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final byte kind;
    public Function1 action;
    public int index;

    public IndexedCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                // A row click selects that row's index.
                action.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
