package unnamed;

import android.hardware.SensorManager;
import androidx.compose.runtime.DisposableEffectResult;

/** ActionRouter kind 1's handle: leaving compass mode (or the viewer) stops listening to the compass. */
public final class UvCompactFactory implements DisposableEffectResult {
    public CompassSensorListener delegate;

    @Override
    public void dispose() {
        SensorManager manager = delegate.sensorManager;
        if (manager != null) {
            manager.unregisterListener(delegate);
        }
    }
}
