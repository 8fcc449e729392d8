package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Each kind selects one conversion or side effect; the argument must already have the type that
 * case casts it to, or a ClassCastException follows. Kinds 25 and 27: the semantics of the
 * viewer's status cards (SettingsComposables), read out when they change.
 */
public final class ValueConverter implements Function1 {
    public final byte kind;

    public ValueConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object paramObject) {
        byte b = this.kind;
        switch (b) {
        case 25: {
            SemanticsPropertyReceiver sink = (SemanticsPropertyReceiver) paramObject;
            sink.getClass();
            PropertyWriters.write(sink, 0);
            return Unit.INSTANCE;
        }
        case 27: {
            SemanticsPropertyReceiver sink = (SemanticsPropertyReceiver) paramObject;
            sink.getClass();
            PropertyWriters.write(sink, 0);
            return Unit.INSTANCE;
        }
        default:
            throw new IllegalStateException("ValueConverter kind " + b);
        }
    }
}
