/*
 * A no-argument callback that resumes a SnackbarRequest's pending continuation. Kind 0 resumes it
 * with Dismissed and returns TRUE; any other kind resumes it with ActionPerformed and returns
 * Unit. `owner` must be set before invoke.
 */
package unnamed;

public final class DismissActionLambda implements Callback2 {
    public SnackbarRequest owner;
    public final byte kind;

    public DismissActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        SnackbarRequest request = this.owner;
        switch (b) {
            case 0:
                SnackbarContinuation cancellablecontinuation = request.continuation;
                // Resuming only while the continuation is not completed stops a later dismissal or
                // action from resuming it a second time.
                if (cancellablecontinuation.getState() instanceof NotCompletedState) {
                    cancellablecontinuation.resumeWith(SnackbarOutcome.Dismissed);
                }
                return Boolean.TRUE;
            default:
                SnackbarContinuation cancellablecontinuation2 = request.continuation;
                if (cancellablecontinuation2.getState() instanceof NotCompletedState) {
                    cancellablecontinuation2.resumeWith(SnackbarOutcome.ActionPerformed);
                }
                return Unit.INSTANCE;
        }
    }
}
