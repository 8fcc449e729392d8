/*
 * Base continuation node that keeps a coroutine context and an owner continuation. The
 * one-argument constructor takes the context from the parent, or null when the parent is null.
 * When the owner is a different continuation, cancel treats it as a ReusableContinuation, spins
 * until its state stops being REUSABLE_CLAIMED and detaches a CancellableContinuation state. On
 * normal exit cancel always sets owner to COMPLETED.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ContextNode extends BaseContinuation {
    public transient Continuation owner;
    public final Modifier context;

    public ContextNode(Continuation continuation, Modifier context) {
        super(continuation);
        this.context = context;
    }

    public ContextNode(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public Modifier getContext() {
        Modifier ctx = this.context;
        // getClass on a null context throws NullPointerException, e.g. for a node built from a
        // null parent.
        ctx.getClass();
        return ctx;
    }

    @Override
    public final void cancel() {
        Continuation owner = this.owner;
        if (owner != null && owner != this) {
            Element element = getContext().get(ContextKeys.INTERCEPTOR);
            element.getClass();
            DispatcherInterceptor interceptor = (DispatcherInterceptor) element;
            ReusableContinuation job = (ReusableContinuation) owner;
            Unsafe unsafe;
            long offset;
            // Wait until no other thread holds the reusable slot.
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = ReusableContinuation.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(job, offset) == CoroutineSupport.REUSABLE_CLAIMED);
            // The state is read again after the spin, and this fresh read is the value tested
            // below.
            Object state = unsafe.getObjectVolatile(job, offset);
            CancellableContinuation cancellable;
            if (state instanceof CancellableContinuation) {
                cancellable = (CancellableContinuation) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.detachChild();
            }
        }
        this.owner = ContinuationStates.COMPLETED;
    }
}
