/*
 * Supplies a remembered FlingConfig whose AnimationControl is built from the composition's current
 * DensityInfo.
 */
package unnamed;

import android.view.ViewConfiguration;

import java.lang.invoke.VarHandle;

public abstract class FlingBehaviorDefaults {
    /**
     * This value is read once from ViewConfiguration when the class initializes.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingConfig rememberFlingBehavior(Composer2 composer) {
        DensityInfo densityInfo = (DensityInfo) composer.consume(CompositionLocals.density);
        // The config is keyed on the density() value alone, so a different DensityInfo with the
        // same density keeps the old config.
        boolean changed = composer.changed(densityInfo.density());
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == RememberSlots.EMPTY) {
            AnimationControl decayAnimationSpec = new AnimationControl(densityInfo);
            FlingConfig flingBehavior = new FlingConfig();
            flingBehavior.control = decayAnimationSpec;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(flingBehavior);
            rememberedValue = flingBehavior;
        }
        return (FlingConfig) rememberedValue;
    }
}
