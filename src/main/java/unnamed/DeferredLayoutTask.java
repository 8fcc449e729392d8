/*
 * Deferred callback whose action is chosen by a kind byte. Kinds 0 and 1 call UiHelpers.launchOnce
 * with the scope, state, context and manifest held in the untyped fields, then reset the result
 * state to null. Each field must hold the type its cast expects before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredLayoutTask implements Function0 {
    public final byte kind;

    public int index;
    public Object owner;
    public Object state;
    public Context context;
    public Object view;
    public Object result;

    public DeferredLayoutTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Any kind other than 0 or 1 falls through and returns Unit with no effect.
        switch (this.kind) {
            case 0: {
                UiHelpers.launchOnce((CoroutineScope) this.owner, (MutableState) this.state, this.context, (TileManifest) this.view, this.index);
                ((MutableState) this.result).setValue(null);
                return unit;
            }
            case 1: {
                // Kind 1 passes the preceding index: index 3 launches with 2, and index 0 would
                // pass -1.
                UiHelpers.launchOnce((CoroutineScope) this.owner, (MutableState) this.state, this.context, (TileManifest) this.view, this.index - 1);
                ((MutableState) this.result).setValue(null);
                return unit;
            }
        }
        // Kind 2 waits in DeferredLayoutTask.rest.java.
        return unit;
    }
}
