package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 27: PageCountContent kind 1's stop mark of the progress bar; it draws none. */
public final class IndicatorAction implements Function1 {
    public final byte kind;

    public IndicatorAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
