package unnamed;

import android.hardware.SensorManager;
import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.functions.Function1;

/**
 * Disposable effects of the viewer, by kind: 1 listens to the compass while compass mode is on,
 * 2 hides the system bars while the viewer is immersive.
 */
public final class ToggleEffectLambdas implements Function1 {
    public final byte kind;
    public Object first;
    public Object second;

    public ToggleEffectLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((DisposableEffectScope) scope).getClass();
        boolean on = (Boolean) this.first;
        switch (this.kind) {
            case 1: {
                CompassSensorListener tracker = (CompassSensorListener) this.second;
                SensorManager manager = tracker.sensorManager;
                if (on && manager != null && tracker.rotationSensor != null) {
                    tracker.smoothedHeading = null;
                    manager.registerListener(tracker, tracker.rotationSensor, SensorManager.SENSOR_DELAY_UI);
                } else if (on) {
                    // No rotation sensor: the compass is reported unavailable.
                    tracker.orientationState.invoke(Boolean.FALSE);
                }
                return (DisposableEffectResult) () -> {
                    if (manager != null) {
                        manager.unregisterListener(tracker);
                    }
                };
            }
            case 2: {
                View view = (View) this.second;
                WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
                if (controller != null) {
                    if (on) {
                        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        controller.hide(WindowInsetsCompat.Type.systemBars());
                    } else {
                        controller.show(WindowInsetsCompat.Type.systemBars());
                    }
                }
                // Leaving the viewer shows the bars again.
                return (DisposableEffectResult) () -> {
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.systemBars());
                    }
                };
            }
            default:
                throw new IllegalStateException("ToggleEffectLambdas kind " + this.kind);
        }
    }
}
