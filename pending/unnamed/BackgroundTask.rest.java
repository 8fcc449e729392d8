/*
 * Runs one of two small state updates, picked by the kind byte given to the constructor, and
 * returns Unit.INSTANCE in both cases; first, second and flag must be set before invoke is called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.io.File;
import java.util.List;

// Kinds of BackgroundTask that nothing constructs (only kind 1 is built); they wait here (the build skips .rest. pieces).
public final class BackgroundTask implements Function0 {
    public Object first;
    public Object second;
    public boolean flag;
    public final byte kind;

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean shouldRemove = this.flag;
                AnimationBounds animationBounds = (AnimationBounds) this.first;
                String key = (String) this.second;
                // Nothing is removed unless flag is true, and the removal runs while holding
                // registry.lock, so it cannot interleave with other code that locks the same
                // object.
                if (shouldRemove) {
                    LockedRegistry registry = (LockedRegistry) animationBounds.registry;
                    synchronized (registry.lock) {
                        RegistryEntry removed = (RegistryEntry) registry.entries.remove(key);
                    }
                }
                break;
            default:
                boolean showPoints = this.flag;
                yb1 modeState = (yb1) this.first;
                yb1 openState = (yb1) this.second;
                // flag picks the mode: true stores DisplayMode.POINTS and false stores
                // DisplayMode.MAP; openState is then set to false either way.
                modeState.setValue(showPoints ? DisplayMode.POINTS : DisplayMode.MAP);
                openState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
