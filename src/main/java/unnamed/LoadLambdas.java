/*
 * Coroutine block that sets a Compose produceState value to the number of readable map manifests
 * under the context's manifests root.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.ProduceStateScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 6: produces the number of maps in the library (the count line of the library backup). */
public final class LoadLambdas extends SuspendBlock {
    public final Context context;
    public final byte kind;
    private Object scope;

    public LoadLambdas(Context context, Continuation completion, byte kind) {
        super(completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadLambdas block = new LoadLambdas(this.context, completion, this.kind);
        // invokeSuspend casts this stored value to ProduceStateScope, so only a block made here
        // can run.
        block.scope = value;
        return block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ((ProduceStateScope) this.scope).setValue(CacheDirs.manifests(this.context).all().size());
        return Unit.INSTANCE;
    }
}
