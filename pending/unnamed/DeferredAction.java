/*
 * A reusable callback whose behaviour is picked by kind. enabled and target are assigned after
 * construction and must be set before run, and target's runtime type must match what the kind
 * casts it to.
 */
package unnamed;

public final class DeferredAction implements ValueProvider {
    public boolean enabled;
    public Object target;
    public final byte kind;

    public DeferredAction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            // Kind 0 calls the wrapped provider only when enabled, but returns the unit result
            // either way.
            case 0: {
                boolean shouldRun = this.enabled;
                ValueProvider valueProvider = (ValueProvider) this.target;
                if (shouldRun) {
                    valueProvider.run();
                }
                return UnitResult.INSTANCE;
            }
            // Kind 1 resumes the source's pending task only when enabled; a null handle means
            // there is nothing to resume.
            case 1: {
                boolean shouldResume = this.enabled;
                ResumeSource source = (ResumeSource) this.target;
                if (shouldResume) {
                    ResumeHandle handle = source.handle();
                    if (handle != null) {
                        ((ResumableTask) handle).resume(UnitResult.INSTANCE);
                    }
                }
                return UnitResult.INSTANCE;
            }
            // Every other kind passes the inverse of enabled to the lambda.
            default:
                ((ActionLambda) this.target).apply(!this.enabled);
                return UnitResult.INSTANCE;
        }
    }
}
