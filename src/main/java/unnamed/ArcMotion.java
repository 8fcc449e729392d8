/*
 * Motion along a quarter arc. updateAngle turns a position into progress through the from–to
 * range, eases that progress through curveTable, and stores the sine and cosine of the eased
 * fraction of a quarter turn. getDeltaX and getDeltaY scale the vector (dx·cos, −dy·sin) to
 * magnitude length, signed by direction. Call updateAngle before the getters, because they read
 * the stored angle.
 */
package unnamed;

public final class ArcMotion {
    public float fromValue;
    public float toValue;
    public float baseline;
    public float span;
    public float scale;
    public float offset;
    public float pivotX;
    public float sinAngle;
    public float cosAngle;
    public float[] curveTable;
    public float progress;
    public float length;
    public float direction;
    public float dx;
    public float dy;
    public boolean reversed;
    public float rate;
    public float ratio;

    public final float getDeltaX() {
        float opposite = this.dx * this.cosAngle;
        float rx = -this.dy * this.sinAngle;
        float hypotage = (float) Math.hypot(opposite, rx);
        float len = length;
        // Dividing length by the vector's magnitude makes the returned components together have
        // magnitude length.
        float dist = len / hypotage;
        float dir = this.direction;
        return opposite * dir * dist;
    }

    public final float getDeltaY() {
        float opposite = this.dx * this.cosAngle;
        float opposite2 = -this.dy * this.sinAngle;
        float hypotenuse = (float) Math.hypot(opposite, (double)opposite2);
        float denominator = this.length / hypotenuse;
        float n = this.direction;
        float scale = opposite2 * n * denominator;
        return scale;
    }

    public final void updateAngle(float componentStart) {
        float v1;
        // A direction of -1 measures distance back from toValue instead of forward from fromValue.
        if (this.direction == -1.0f) {
            float tStart = toValue;
            v1 = tStart - componentStart;
        } else {
            v1 = componentStart - fromValue;
        }

        // With fromValue 0, a progress field of 0.01 and a position of 30, this gives 0.3.
        float progress = v1 * this.progress;
        float v2 = 0.0f;
        if (progress <= 0.0f) {
            v2 = 0.0f;
        } else {
            v2 = 1.0f;
            if (!(progress >= 1.0f)) {
                // The table lookup uses linear interpolation: 0.305 gives n = 30 and a fraction of
                // 0.5, the midpoint between entries 30 and 31. Because the progress here is below
                // 1, n is at most 99, so the table needs at least 101 entries.
                float dataTmp = progress * 100.0f;
                int n = (int) dataTmp;
                float[] lookup = this.curveTable;
                float start = lookup[n];
                float delta = lookup[n + 1] - start;

                float nTmp = (float) n;
                float fraction = dataTmp - nTmp;
                float interpolation = delta * fraction;
                v2 = start + interpolation;
            }
        }

        // An eased value of 1 gives π/2, so sine is 1 and cosine is 0.
        float rotation = (float) (v2 * 1.5707964f);  // quarter turn in radians
        this.sinAngle = (float) Math.sin(rotation);
        this.cosAngle = (float) Math.cos(rotation);
    }
}
