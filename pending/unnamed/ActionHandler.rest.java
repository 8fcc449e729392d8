package unnamed;

// The default kind of ActionHandler: nothing constructs an ActionHandler with a kind above 5; it waits here.
public final class ActionHandler implements kotlin.jvm.functions.Function0 {
    public final Object invoke() {
        switch (this.kind) {
            default:
                return ContextBindings.bind(context);
        }
    }
}
