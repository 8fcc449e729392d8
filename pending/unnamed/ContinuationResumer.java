package unnamed;

/**
 * Hands failures to the resume lambda.
 */
public final class ContinuationResumer extends ContinuationBase {
    public final ActionLambda resume;

    public ContinuationResumer(ActionLambda actionLambda) {
        this.resume = actionLambda;
    }

    @Override
    public final boolean shouldRecover() {
        // Never asks for recovery.
        return false;
    }

    @Override
    public final void fail(Throwable failure) {
        this.resume.invoke(failure);
    }
}
