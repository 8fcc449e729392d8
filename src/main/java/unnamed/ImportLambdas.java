package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: answer to the notification permission request; a refusal is remembered. */
public final class ImportLambdas implements Function1 {
    public final byte kind;
    public Object first;

    public ImportLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted) {
        if (!(Boolean) granted) {
            ((ViewerPreferences) this.first).setNotificationsDeclined(true);
        }
        return Unit.INSTANCE;
    }
}
