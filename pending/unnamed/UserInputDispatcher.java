/*
 * Runs each pointer input through the controller under the UserInput source, using an InputLambda
 * that holds this dispatcher and the input.
 */
package unnamed;

public final class UserInputDispatcher
implements InputHandler {
    public GestureHandler gestureHandler;
    public InputController controller;

    @Override
    public final Object handle(PointerInput pointerInput, SuspendContinuation2 suspendContinuation2) {
        InputSource inputSource = InputSource.UserInput;
        Object result = this.controller.runWithSource(inputSource, new InputLambda(this, pointerInput, null), suspendContinuation2);
        // The suspended marker is passed up unchanged so the caller suspends too; any other result
        // becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
