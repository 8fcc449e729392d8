/*
 * Converts between sp and dp through two paired lookup tables, handing each value to
 * Interpolation.interpolate with the source table first and the target table second. Equality and
 * hashing compare the table contents, not the array identities.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleMapping {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] spValues, float[] dpValues) {
        // Rejects tables of different lengths or zero length, because every index in fromSpValues
        // must pair with the same index in toDpValues.
        if (spValues.length != dpValues.length || spValues.length == 0) {
            ColorTransfer.throwArgument("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are stored as passed in, so later changes to them change the conversion and
        // the hash.
        fromSpValues = spValues;
        toDpValues = dpValues;
    }

    @Override
    public final float convertDpToSp(float dpValue) {
        return Interpolation.interpolate(dpValue, toDpValues, fromSpValues);
    }

    @Override
    public final float convertSpToDp(float spValue) {
        return Interpolation.interpolate(spValue, fromSpValues, toDpValues);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || !(object instanceof FontScaleConverter)) return false;
        FontScaleConverter other = (FontScaleConverter) object;
        return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the sp table hash plus the dp table hash, matching the two tables
        // compared in equals.
        return Arrays.hashCode(toDpValues) + (Arrays.hashCode(fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(fromSpValues) + ", toDpValues=" + Arrays.toString(toDpValues) + "}";
    }
}
