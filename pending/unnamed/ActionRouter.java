package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import java.lang.invoke.VarHandle;

/**
 * One lambda class serves several actions. kind picks the branch, and that branch fixes the casts,
 * so target and arg must have the types the chosen branch expects.
 */
public final class ActionRouter implements Function1 {
    public final byte kind;
    public Object target;
    public boolean flag;

    public ActionRouter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0 -> {
                SwitchPair target2 = (SwitchPair) target;
                boolean flag2 = flag;
                EffectScope scope = (EffectScope) arg;
                // The same flag checks the primary switch and enables the secondary. The returned
                // handle keeps the pair.
                target2.primary.setChecked(flag2);
                target2.secondary.setEnabled(flag2);
                DisposeHandle result = new DisposeHandle((byte) 0);
                result.target = target2;
                VarHandle.storeStoreFence();
                return result;
            }
            case 1 -> {
                boolean flag2 = flag;
                CompassSensorListener target2 = (CompassSensorListener) target;
                SensorScope scope = (SensorScope) arg;
                // The listener is registered only when flag is set and both the rotation sensor
                // and the manager exist. A handle wrapping the listener is returned in every case.
                if (flag2) {
                    Sensor rotationSensor = target2.rotationSensor;
                    boolean hasSensor = (rotationSensor != null) && (target2.sensorManager != null);
                    if (hasSensor) {
                        SensorManager sensorManager = target2.sensorManager;
                        if (sensorManager != null) {
                            sensorManager.registerListener(target2, rotationSensor,
                                    SensorManager.SENSOR_DELAY_UI);
                        }
                    }
                }
                UvCompactFactory supervisor = new UvCompactFactory();
                supervisor.delegate = target2;
                VarHandle.storeStoreFence();
                return supervisor;
            }
            case 2 -> {
                View target2 = (View) target;
                boolean flag2 = flag;
                InsetsScope scope = (InsetsScope) arg;
                AnimationControl controller = null;
                Context context = target2.getContext();
                // Only an Activity context yields a window. Otherwise controller stays null, no
                // insets change, and the returned handle carries null.
                Activity activity = (context instanceof Activity a) ? a : null;
                Window window = (activity != null) ? activity.getWindow() : null;

                if (window != null) {
                    controller = new AnimationControl(window, target2);
                }

                if (controller != null) {
                    ((InsetsControllerImpl) controller.impl).prepare();
                }

                // Hide and show use the same type mask, 519, so toggling flag acts on the same set
                // of insets both ways.
                if (flag2) {
                    if (controller != null) {
                        ((WindowInsetsController) ((InsetsControllerImpl) controller.impl).controller).hide(519);
                    }
                } else {
                    if (controller != null) {
                        ((WindowInsetsController) ((InsetsControllerImpl) controller.impl).controller).show(519);
                    }
                }

                EffectHandle result = new EffectHandle((byte) 10);
                result.target = controller;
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

                // A set flag forces full opacity; otherwise alpha follows the provider's current
                // value.
                float scale = flag2 ? 1.0f : ((Number) target2.get()).floatValue();
                animator.setAlpha(scale);
                return unit;
            }
            case 5 -> {
                SliderModel target2 = (SliderModel) target;
                boolean flag2 = flag;
                SemanticsBuilder builder = (SemanticsBuilder) arg;
                boolean dismissing = !flag2;

                // Disabled is marked only when flag is clear. The state description and progress
                // action are set either way.
                if (dismissing) {
                    builder.set(SemanticsKeys.disabled, unit);
                }

                PropertyRef[] args = SemanticsProps.properties;
                float percentage = target2.position.value();
                // Rounds to two decimals before publishing, e.g. 0.4567 × 100 = 45.67, rounded to
                // 46, then divided by 100 gives "0.46".
                float roundedPercent = (float) MapScreenKt.roundToInt(percentage * 100.0f) / 100.0f;
                String percentageStr = String.valueOf(roundedPercent);

                AccessibilityKey key = SemanticsKeys.stateDescription;
                key.getClass();
                builder.set(key, percentageStr);

                // The set-progress action holds the model so it acts on this slider's position.
                SliderAction action = new SliderAction((byte) 1);
                action.model = target2;
                VarHandle.storeStoreFence();

                builder.set(SemanticsActions.setProgress,
                        new AccessibilityAction(null, action));

                return unit;
            }
            default -> {
                // Any other kind treats target as a description string and flag as the toggled
                // state.
                String text = (String) target;
                boolean flag2 = flag;
                SemanticsBuilder builder = (SemanticsBuilder) arg;
                SemanticsProps.setDescription(builder, text);
                SemanticsProps.setToggled(builder, flag2);
                return unit;
            }
        }
    }
}
