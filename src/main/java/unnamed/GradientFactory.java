/*
 * Builds Android gradient shaders from packed offsets. Each long holds the x float's bits in its
 * high 32 bits and y's in the low 32, and the colors array is passed through as long colors.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient linearGradient(long j, long j2, long[] jArr, float[] fArr, int i) {
        // Tile mode codes map 0 to CLAMP, 1 to REPEAT, 2 to MIRROR and 3 to DECAL. Any other
        // value, such as 7, falls back to CLAMP.
        return new LinearGradient(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (4294967295L & j)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)), jArr, fArr,
                i == 0 ? Shader.TileMode.CLAMP : i == 1 ? Shader.TileMode.REPEAT : i == 2 ? Shader.TileMode.MIRROR : i == 3 ? Shader.TileMode.DECAL : Shader.TileMode.CLAMP);
    }

    public final RadialGradient radialGradient(long j, float f, long[] jArr, float[] fArr, int i) {
        return new RadialGradient(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (4294967295L & j)), f, jArr, fArr,
                i == 0 ? Shader.TileMode.CLAMP : i == 1 ? Shader.TileMode.REPEAT : i == 2 ? Shader.TileMode.MIRROR : i == 3 ? Shader.TileMode.DECAL : Shader.TileMode.CLAMP);
    }

    /**
     * A sweep gradient takes only a center, so no tile mode is chosen.
     */
    public final SweepGradient sweepGradient(long j, long[] jArr, float[] fArr) {
        return new SweepGradient(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (4294967295L & j)), jArr, fArr);
    }
}
