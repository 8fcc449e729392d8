package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ActionDispatcher4 implements ValueProvider {
    public Object target;
    public Object payload;
    public final byte kind;

    public ActionDispatcher4(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 sets the payload state to a one-element set holding the target annotation's id. Kind
     * 1 passes the target annotation to the payload lambda. Every other kind swaps the roles and
     * passes the label value to the target lambda.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateHolder mutableStateFlow = (MutableStateHolder) this.payload;
                Set set = Collections.singleton(((Annotation) this.target).id);
                set.getClass();
                mutableStateFlow.setValue(set);
                return Unit.INSTANCE;
            case 1:
                ((ActionLambda) this.payload).apply((Annotation) this.target);
                return Unit.INSTANCE;
            default:
                ((ActionLambda) this.target).apply(((LabelSource) this.payload).value);
                return Unit.INSTANCE;
        }
    }
}
