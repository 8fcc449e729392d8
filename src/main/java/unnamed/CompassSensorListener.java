/*
 * Turns rotation sensor events into a smoothed heading angle. For each event, it reports
 * reliability, builds a rotation matrix and remaps its axes for the display rotation. It then
 * takes an angle with atan2, blends it with the previous heading, stores it and emits it through
 * headingSink. Accuracy changes feed onAvailability, which is called only on change.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompassSensorListener implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor rotationSensor;
    public Float smoothedHeading;
    public Function0 displayRotation;
    public Function1 onAvailability;
    public float[] rotationMatrix;
    public float[] remappedMatrix;
    public Function1 headingSink;
    public Boolean lastFlatState;

    public final void updateReliability(int i) {
        // Accuracy 2 or 3 (SensorManager medium or high) counts as reliable.
        boolean z = i >= 2;
        // While lastFlatState is null, any report notifies.
        if (!Boolean.valueOf(z).equals(this.lastFlatState)) {
            this.lastFlatState = Boolean.valueOf(z);
            this.onAvailability.invoke(Boolean.valueOf(z));
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        updateReliability(i);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Pair pair;
        float[] fArr = this.remappedMatrix;
        updateReliability(sensorEvent.accuracy);
        float[] fArr2 = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(fArr2, sensorEvent.values);
        int intValue = ((Number) this.displayRotation.invoke()).intValue();
        // The axis pairs use SensorManager constants: 1 is X, 2 is Y, 129 is minus X and 130 is
        // minus Y. Rotations other than 1, 2 and 3 leave the axes unchanged.
        if (intValue == 1) {
            pair = new Pair(2, 129);
        } else if (intValue != 2) {
            if (intValue != 3) {
                pair = new Pair(1, 2);
            } else {
                pair = new Pair(130, 1);
            }
        } else {
            pair = new Pair(129, 130);
        }
        SensorManager.remapCoordinateSystem(fArr2, ((Number) pair.first).intValue(), ((Number) pair.second).intValue(), fArr);
        float atan2 = (float) Math.atan2(fArr[1] - fArr[2], fArr[4] - fArr[5]);
        Float f = this.smoothedHeading;
        if (f != null) {
            // Move 20% of the wrapped angular difference towards the new heading.
            float floatValue = f.floatValue();
            double d = atan2 - floatValue;
            // Example: a previous heading of 3.0 and a raw angle of -3.0 differ by -6.0, which
            // wraps to about 0.283. The heading becomes about 3.057 instead of jumping across the
            // circle.
            double atan22 = ((float) Math.atan2((float) Math.sin(d), (float) Math.cos(d))) * 0.2f + floatValue;
            atan2 = (float) Math.atan2((float) Math.sin(atan22), (float) Math.cos(atan22));
        }
        // The first event stores the raw angle unsmoothed.
        this.smoothedHeading = Float.valueOf(atan2);
        this.headingSink.invoke(Float.valueOf(atan2));
    }
}
