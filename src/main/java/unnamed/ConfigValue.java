package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Merged one-argument lambdas picked by kind. */
public final class ConfigValue implements Function1 {
    public final byte kind;

    public ConfigValue(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 15:
                // SystemBarStyle's dark-mode check: the night bits of the resources' ui mode.
                return (((Resources) arg).getConfiguration().uiMode & 48) == 32;
            default:
                throw new IllegalStateException("ConfigValue kind " + this.kind);
        }
    }
}
