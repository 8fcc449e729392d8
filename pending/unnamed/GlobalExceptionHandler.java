package unnamed;

public final class GlobalExceptionHandler extends ContextElementBase implements FailureHandler {
    private volatile Object _preHandler;

    public GlobalExceptionHandler() {
        HandlerKeys handlerKey = HandlerKeys.EXCEPTION_HANDLER;
        super(0);
        this.key = handlerKey;
        this._preHandler = this;
    }

    @Override
    public final void handleFailure(ExecutionContext context, Throwable exception) {
    }
}
