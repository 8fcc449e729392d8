/*
 * invoke reads target and flag when it is called, so both must be set before the effect runs; each
 * branch acts on its target and then returns a new handle object holding what it touched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsControllerCompat;

import java.lang.invoke.VarHandle;

/**
 * One lambda class serves several actions. kind picks the branch, and that branch fixes the casts,
 * so target and arg must have the types the chosen branch expects. The viewer's disposable
 * effects: kind 1 listens to the compass while flag (compass mode) is on, kind 2 hides the
 * system bars while flag (immersive) is on and shows them otherwise.
 */
public final class ActionRouter implements Function1 {
    /**
     * kind is fixed at construction, while target and flag are plain fields the caller fills in
     * afterwards.
     */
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
            case 1 -> {
                boolean flag2 = flag;
                CompassSensorListener target2 = (CompassSensorListener) target;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                if (flag2) {
                    Sensor rotationSensor = target2.rotationSensor;
                    // Registration needs both the rotation sensor and the manager; if either is
                    // null, or flag is false, nothing is registered but a handle is still
                    // returned.
                    boolean hasSensor = (rotationSensor != null) && (target2.sensorManager != null);
                    if (hasSensor) {
                        SensorManager sensorManager = target2.sensorManager;
                        if (sensorManager != null) {
                            sensorManager.registerListener(target2, rotationSensor,
                                    SensorManager.SENSOR_DELAY_UI);
                        }
                    }
                }
                // The returned handle holds the listener whether or not it was registered.
                UvCompactFactory supervisor = new UvCompactFactory();
                supervisor.delegate = target2;
                VarHandle.storeStoreFence();
                return supervisor;
            }
            case 2 -> {
                View target2 = (View) target;
                boolean flag2 = flag;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                WindowInsetsControllerCompat controller = null;
                Context context = target2.getContext();
                // Only a context that is itself an Activity yields a window; any other context
                // leaves controller null, and every later step then skips it.
                Activity activity = (context instanceof Activity a) ? a : null;
                Window window = (activity != null) ? activity.getWindow() : null;

                if (window != null) {
                    controller = new WindowInsetsControllerCompat(window, target2);
                }

                if (controller != null) {
                    // With this behavior, hidden bars can come back briefly on a swipe.
                    controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }

                if (flag2) {
                    if (controller != null) {
                        controller.hide(519);
                    }
                } else {
                    if (controller != null) {
                        controller.show(519);
                    }
                }

                // The handle is built even when controller is null, so it may hold null.
                EffectHandle result = new EffectHandle((byte) 10);
                result.target = controller;
                VarHandle.storeStoreFence();
                return result;
            }
            // Kinds other than 1 and 2 fail here, so kind 3 throws with the message ActionRouter
            // kind 3.
            default -> throw new IllegalStateException("ActionRouter kind " + kind);
        }
    }
}
