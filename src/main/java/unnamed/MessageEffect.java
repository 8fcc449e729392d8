/*
 * Coroutine body that shows a failure's text in a short snackbar and then finishes; with a null
 * failure it finishes at once. create builds a fresh block with the same failure and host for each
 * start.
 */
package unnamed;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Shows why preparing a zoom level failed in the viewer's snackbar host. */
public final class MessageEffect extends SuspendBlock {
    public final Object failure;
    public final SnackbarHostState messages;

    public MessageEffect(Object failure, SnackbarHostState messages, Continuation completion) {
        super(completion);
        this.failure = failure;
        this.messages = messages;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MessageEffect(this.failure, this.messages, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0 && this.failure != null) {
            // Set before suspending so that the resumed call, which re-enters invokeSuspend at
            // label 1, returns Unit instead of showing the snackbar a second time.
            this.label = 1;
            Object failure = this.failure;
            // A Throwable with a non-null message shows that message; anything else, including a
            // Throwable whose message is null, shows its toString().
            String text = failure instanceof Throwable && ((Throwable) failure).getMessage() != null ? ((Throwable) failure).getMessage() : failure.toString();
            Object shown = this.messages.showSnackbar(text, null, false, SnackbarDuration.Short, this);
            if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return shown;
            }
        }
        return Unit.INSTANCE;
    }
}
