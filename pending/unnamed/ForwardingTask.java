/*
 * Wraps a parent task and holds a reference on it from construction until close. withTransformer
 * returns a new forwarding task on the same parent, with the new transformer wrapped around the
 * current one.
 */
package unnamed;

public final class ForwardingTask extends BaseTask {
    public final ActionLambda transformer;
    public final BaseTask parent;

    public ForwardingTask(long version, SparseLongSet references, ActionLambda transformer, BaseTask parent) {
        super(version, references);
        this.transformer = transformer;
        this.parent = parent;
        parent.retain();
    }

    @Override
    public final boolean isForwarding() {
        return true;
    }

    @Override
    public final ActionLambda getTransformer() {
        return this.transformer;
    }

    @Override
    public final BaseTask withTransformer(ActionLambda other) {
        // The constructor retains the parent again, so each copy must be closed on its own.
        return new ForwardingTask(this.version, this.set, TaskState.wrap(other, this.transformer, true), this.parent);
    }

    @Override
    public final void close() {
        BaseTask parent = this.parent;
        // The done flag makes close run at most once, so the parent is released only once per
        // task.
        if (done) {
            return;
        }
        // When this task's version no longer matches the parent's, reset runs before the parent is
        // released.
        if (version != parent.version()) {
            reset();
        }
        parent.release();
        done = true;
        synchronized (TaskState.lock) {
            finish();
        }
    }
}
