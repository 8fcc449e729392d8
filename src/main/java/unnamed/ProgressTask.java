package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged no-argument lambdas picked by kind. */
public final class ProgressTask implements Function0<Unit> {
    public final byte kind;
    public Function0 action;

    public ProgressTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The back handler of the root: runs the remembered back action.
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ProgressTask kind " + this.kind);
        }
    }
}
