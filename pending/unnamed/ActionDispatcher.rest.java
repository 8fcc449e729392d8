/*
 * Maps each kind to one call of sink. Kinds 0 and 1 pass ItemAction EDIT or TOGGLE_FINISHED, 8 and
 * 9 pass Boolean false or true, and 12 passes null. Kind 13 is handled apart, and any other kind
 * passes FallbackAction.value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final byte kind;
    public Function1 sink;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                sink.invoke(ItemAction.EDIT);
                break;
            case 1:
                sink.invoke(ItemAction.TOGGLE_FINISHED);
                break;
            case 8:
                sink.invoke(Boolean.FALSE);
                break;
            case 9:
                sink.invoke(Boolean.TRUE);
                break;
            case 12:
                sink.invoke(null);
                break;
            case 13:
                // Kind 13 never calls sink here; it hands sink to the returned SettleRequest
                // instead of returning Unit.
                return new SettleRequest(SettleState.Settled, sink);
            default:
                sink.invoke(FallbackAction.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
