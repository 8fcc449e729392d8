package unnamed;

/**
 * Context element that receives failures; implementations may rethrow anything.
 */
public interface FailureHandler extends ContextElement {
    public void handleFailure(Modifier context, Throwable throwable) throws Throwable;
}
