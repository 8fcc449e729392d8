/*
 * Zero-argument action that reads state and passes its value to callback, converted by kind. Kind
 * 0 forwards the Boolean, kinds 1 and 2 forward the String trimmed of surrounding whitespace, and
 * any other kind forwards the Integer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ValueForwarder implements Function0 {

    public final byte kind;

    public Function1 callback;

    public MutableState state;

    public ValueForwarder(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                this.callback.invoke(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 1:
                this.callback.invoke(StringsKt.trim((CharSequence) (String) this.state.getValue()).toString());
                break;
            case 2:
                this.callback.invoke(StringsKt.trim((CharSequence) (String) this.state.getValue()).toString());
                break;
            default:
                Integer num = (Integer) this.state.getValue();
                // A null Integer skips the callback entirely.
                if (num != null) {
                    this.callback.invoke(num);
                    break;
                }
                break;
        }
        return unit;
    }
}
