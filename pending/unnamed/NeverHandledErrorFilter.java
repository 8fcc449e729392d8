package unnamed;

public final class NeverHandledErrorFilter extends ScopedJob {
    @Override
    public final boolean handleChildFailure(Throwable th) {
        // Returning false reports every child failure as not handled by this job.
        return false;
    }

    public NeverHandledErrorFilter(ResumeTarget completion, TaskContext context) {
        super(completion, context);
    }
}
