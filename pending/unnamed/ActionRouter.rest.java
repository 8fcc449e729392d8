/*
 * Five more branches of ActionRouter.invoke, reading the shared kind, target and flag. Kinds 0 and
 * 3 push flag into their target and return a DisposeHandle holding it, kind 4 sets a layer's
 * alpha, and kind 5 and all other kinds write accessibility semantics.
 */
package unnamed;

// Kinds of ActionRouter that nothing constructs; they wait here.

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class ActionRouter implements Function1 {
    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0 -> {
                SwitchPair target2 = (SwitchPair) target;
                boolean flag2 = flag;
                EffectScope scope = (EffectScope) arg;
                // primary is checked and secondary enabled exactly when flag is true.
                target2.primary.setChecked(flag2);
                target2.secondary.setEnabled(flag2);
                DisposeHandle result = new DisposeHandle((byte) 0);
                result.target = target2;
                // The fence orders the target store before result is returned.
                VarHandle.storeStoreFence();
                return result;
            }
            case 3 -> {
                ToggleState target2 = (ToggleState) target;
                boolean flag2 = flag;
                EffectScope scope = (EffectScope) arg;
                target2.setEnabled(flag2);
                DisposeHandle result = new DisposeHandle((byte) 1);
                result.target = target2;
                VarHandle.storeStoreFence();
                return result;
            }
            case 4 -> {
                boolean flag2 = flag;
                Function0 target2 = (Function0) target;
                LayerScope animator = (LayerScope) arg;

                // Opaque while flag is true; otherwise the target function is called and its
                // Number used, so 0.4 gives alpha 0.4.
                float scale = flag2 ? 1.0f : ((Number) target2.invoke()).floatValue();
                animator.setAlpha(scale);
                return unit;
            }
            case 5 -> {
                SliderModel target2 = (SliderModel) target;
                boolean flag2 = flag;
                SemanticsBuilder builder = (SemanticsBuilder) arg;
                boolean dismissing = !flag2;

                // Only a false flag writes the disabled key.
                if (dismissing) {
                    builder.set(SemanticsKeys.disabled, unit);
                }

                PropertyRef[] args = SemanticsProps.properties;
                float percentage = target2.position.value();
                // Two decimals: 0.12345 becomes 12.345, rounds to 12, then 0.12, so the
                // description reads 0.12.
                float roundedPercent = (float) MapScreenKt.roundToInt(percentage * 100.0f) / 100.0f;
                String percentageStr = String.valueOf(roundedPercent);

                AccessibilityKey key = SemanticsKeys.stateDescription;
                // getClass throws NullPointerException if the key is null, before it is set.
                key.getClass();
                builder.set(key, percentageStr);

                SliderAction action = new SliderAction((byte) 1);
                action.model = target2;
                VarHandle.storeStoreFence();

                // The progress action gets a null label and a SliderAction of kind 1 holding the
                // model.
                builder.set(SemanticsActions.setProgress,
                        new AccessibilityAction(null, action));

                return unit;
            }
            default -> {
                String text = (String) target;
                boolean flag2 = flag;
                SemanticsBuilder builder = (SemanticsBuilder) arg;
                // Other kinds treat target as description text and flag as the toggled state.
                SemanticsProps.setDescription(builder, text);
                SemanticsProps.setToggled(builder, flag2);
                return unit;
            }
        }
    }
}
