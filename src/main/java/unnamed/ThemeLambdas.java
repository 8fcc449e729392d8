package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 8: the theme button: from the shown scheme (second: light, dark, red) to the next one
 * (light, dark, red, light...), stored as the night mode setting.
 */
public final class ThemeLambdas implements Function0 {
    public final byte kind;
    public Object first;
    public Object second;

    public ThemeLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int shown = ((Enum) this.second).ordinal();
        // NightMode: 1 LIGHT, 2 DARK, 3 RED.
        int next = shown == 0 ? 2 : shown == 1 ? 3 : 1;
        ChoiceCallback writer = new ChoiceCallback((byte) 1);
        writer.f = (ViewerPreferences) this.first;
        VarHandle.storeStoreFence();
        writer.invoke(next);
        return Unit.INSTANCE;
    }
}
