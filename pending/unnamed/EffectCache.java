/*
 * Builds and caches an EffectHolder through a Composer's remembered values. rememberEffect reads
 * three remembered values in turn. The first is a key action, rebuilt when its inputs change. The
 * second is an action created only once. The third is the holder, rebuilt when the key, action,
 * context, fling behavior or a constant flag compares as changed. The static block also fixes the
 * default radius at 64.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class EffectCache {
    public static final float DEFAULT_RADIUS;

    static {
        ColorHolder colorHolder = ColorDefaults.DEFAULT_COLOR;
        DEFAULT_RADIUS = 64.0f;
        int i = SizeDefaults.DEFAULT_SIZE;
        int i2 = TextDefaults.DEFAULT_TEXT;
        int i3 = IconDefaults.DEFAULT_ICON;
        int i4 = TextStyleDefaults2.DEFAULT_LINES;
    }

    public static EffectHolder rememberEffect(Composer composer) {
        Lazy lazy = EffectDefaults.LAZY;
        Object[] objArr = new Object[0];
        AnimationBounds animationBounds = EffectKey.BOUNDS;
        // The non-short-circuit | makes every changed call run, even when an earlier one already
        // returned true.
        boolean changed = composer.changed(-3.4028235E38f) | composer.changed(0.0f) | composer.changed(0.0f);
        Object rememberedValue = composer.rememberedValue();
        Sentinel sentinel = ComposerSentinels.EMPTY;
        // The sentinel marks a slot with nothing stored yet, so the first call always creates a
        // value.
        if (changed || rememberedValue == sentinel) {
            rememberedValue = new EffectLambda((byte) 16);
            // The fence orders the object's construction writes before updateRememberedValue
            // publishes it.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
        }
        EffectKey effectKey = (EffectKey) ComposeKeyFactory.createKey(objArr, animationBounds, (ComposeAction) rememberedValue, composer, 0);
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == sentinel) {
            rememberedValue2 = new EffectLambda((byte) 25);
            composer.updateRememberedValue(rememberedValue2);
        }
        ComposeAction composeAction = (ComposeAction) rememberedValue2;
        CoroutineContext rememberContext = Lists.rememberContext(Effects.DefaultEffects, composer);
        FlingBehavior rememberFlingBehavior = FlingBehaviorDefaults.rememberFlingBehavior(composer);
        boolean changed2 = composer.changed(effectKey) | composer.changed(composeAction) | composer.changed(rememberContext) | composer.changed(rememberFlingBehavior) | composer.changed(false);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == sentinel) {
            EffectHolder effectHolder = new EffectHolder();
            effectHolder.cacheKey = effectKey;
            effectHolder.defaults = rememberContext;
            effectHolder.flingDefaults = rememberFlingBehavior;
            effectHolder.action = composeAction;
            // The state points back at its holder, and the fences keep each object's field writes
            // ahead of its publication.
            EffectState effectState = new EffectState();
            effectState.owner = effectHolder;
            VarHandle.storeStoreFence();
            effectHolder.state = effectState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(effectHolder);
            rememberedValue3 = effectHolder;
        }
        return (EffectHolder) rememberedValue3;
    }
}
