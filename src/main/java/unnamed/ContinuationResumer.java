/*
 * Job completion handler that passes the completion cause to a stored function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class ContinuationResumer extends JobNode {
    public final Function1 resume;

    public ContinuationResumer(Function1 actionLambda) {
        this.resume = actionLambda;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable failure) {
        this.resume.invoke(failure);
    }
}
