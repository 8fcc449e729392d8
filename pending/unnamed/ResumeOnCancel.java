/*
 * Completion handler that, when the job ends with an exception, tries to hand value to the next
 * child. If no child takes it, the handler closes the job's list and tries once more before
 * finishing.
 */
package unnamed;

public final class ResumeOnCancel extends CompletionHandlerBase {
    public ChildHandle token;
    public Object value;
    public JobState job;
    public Loader scope;

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void resumeWithException(Throwable cause) {
        this.scope.getClass();
        ChildHandle event = Loader.nextChild(this.token);
        // Only if the second lookup after close(2) also finds no taker does afterCompletion get
        // the scope's final state for the value.
        if (event == null || !this.scope.tryWaitForChild(this.job, event, this.value)) {
            this.job.list.close(2);
            ChildHandle event2 = Loader.nextChild(this.token);
            if (event2 == null || !this.scope.tryWaitForChild(this.job, event2, this.value)) {
                this.scope.afterCompletion(this.scope.finalState(this.job, this.value));
            }
        }
    }
}
