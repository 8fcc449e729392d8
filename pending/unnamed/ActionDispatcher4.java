/*
 * Zero-argument callback whose kind byte picks the action; target and payload are public and must
 * be set before invoke. Kind 0 puts a one-element set of an annotation's id into a mutable state,
 * kind 1 passes the annotation to a function, and other kinds pass a label source's value to the
 * function in target.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import java.util.Collections;
import java.util.Set;

public final class ActionDispatcher4 implements Function0 {
    public Object target;
    public Object payload;
    public final byte kind;

    public ActionDispatcher4(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableStateFlow = (MutableState) this.payload;
                // Collections.singleton gives an immutable set, so the state holds exactly this
                // one id.
                Set set = Collections.singleton(((Annotation) this.target).id);
                set.getClass();
                mutableStateFlow.setValue(set);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.payload).invoke((Annotation) this.target);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(((LabelSource) this.payload).value);
                return Unit.INSTANCE;
        }
    }
}
