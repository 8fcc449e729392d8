/*
 * A flow that collects its upstream through a kind-0 FlowOperatorImpl. The operator forwards to
 * the given collector and shares a cursor whose value starts as ValueToken.EMPTY.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScopedCollector implements FlowSource {
    public FlowSource upstream;

    @Override
    public final Object collect(final Handler2 collector, Continuation object) {
        final NodeCursor lastValue = new NodeCursor();
        lastValue.node = ValueToken.EMPTY;
        final FlowSource param = this.upstream;
        final FlowOperatorImpl operator = new FlowOperatorImpl((byte) 0);
        operator.target = lastValue;
        operator.delegate = collector;
        // The fence publishes the operator's fields before upstream collection can use them.
        VarHandle.storeStoreFence();
        final Object outcome = param.collect((Handler2) operator, object);
        // A suspended collection passes the suspension marker back unchanged; any completed result
        // is reported as Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
