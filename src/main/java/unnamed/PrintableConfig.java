package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 0: the export dialog's body (SaveScreenSingletons.choices) with SaveDocumentContent's arguments. */
public final class PrintableConfig implements Function2 {
    public final byte kind;
    public boolean first;
    public Function1 second;
    public Function1 third;
    public State fourth;

    public PrintableConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // first is the switch's value and third its setter; second takes the chosen kind.
            SaveScreenSingletons.choices(this.first, this.third, this.second, this.fourth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
