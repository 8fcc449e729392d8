/*
 * Holds a keyframe's vector value and easing, with value equality over both fields.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

public final class KeyframeInfo {
    public AnimationVector vectorValue;
    public Easing easing;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyframeInfo)) return false;
        KeyframeInfo that = (KeyframeInfo) other;
        return Equality.areEqual(this.vectorValue, that.vectorValue)
                && Equality.areEqual(this.easing, that.easing);
    }

    @Override
    public int hashCode() {
        // Folds the two field hashes with 31 and multiplies once more, e.g. hashes 2 and 3 give
        // (2*31+3)*31 = 2015. A null field throws here.
        int result = vectorValue.hashCode();
        return (result * 31 + easing.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // arcMode is printed as fixed text because no field holds it.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=ArcMode(value=0))";
    }
}
