package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kind 19: once the viewer help has been shown, viewer_help_seen is stored so that it opens by
 * itself only the first time.
 */
public final class LoadStateEffect extends SuspendBlock {
    public final MutableState state;
    public final Context context;
    public final byte kind;

    public LoadStateEffect(MutableState state, Context context, Continuation completion, byte kind) {
        super(completion);
        this.state = state;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadStateEffect(this.state, this.context, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if ((Boolean) this.state.getValue()) {
            this.context.getSharedPreferences("viewer_state", 0).edit().putBoolean("viewer_help_seen", true).apply();
        }
        return Unit.INSTANCE;
    }
}
