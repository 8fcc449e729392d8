package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Kind 1: tells the activity the resolved colour scheme (for its system bars). */
public final class ThemeEffect extends SuspendBlock {
    public final Function1 onThemeChanged;
    public final Object scheme;
    public final byte kind;

    public ThemeEffect(Function1 onThemeChanged, Object scheme, Continuation completion, byte kind) {
        super(completion);
        this.onThemeChanged = onThemeChanged;
        this.scheme = scheme;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThemeEffect(this.onThemeChanged, this.scheme, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.onThemeChanged.invoke(this.scheme);
        return Unit.INSTANCE;
    }
}
