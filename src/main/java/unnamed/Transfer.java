package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Merged no-argument lambdas picked by kind; target is the captured value. */
public final class Transfer implements Function0<Unit> {
    public final byte kind;
    public Object target;

    public Transfer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 4: {
                // Back from a screen that has nothing below it (the app started on it): go to the
                // library list, which replaces the whole back stack.
                NavController navigator = (NavController) this.target;
                navigator.navigate(NoRoute.INSTANCE, (Function1<NavOptionsBuilder, Unit>) options -> {
                    options.popUpTo(navigator.getGraph().getId(), popUpTo -> {
                        popUpTo.setInclusive(true);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Transfer kind " + this.kind);
        }
    }
}
