/*
 * Holds a density, a font scale and a FontConverter, hands sp and pixel conversion to the
 * converter, and compares, hashes and prints all three fields together.
 */
package unnamed;

public final class DensityWithConverter implements Dimension {
    public float density;
    public float fontScale;
    public FontConverter converter;

    @Override
    public final float toPx(long textUnit) {
        // A text unit is converted through the converter on its raw value only if its type matches
        // the constant. Any other type goes to Preconditions.fail, and 0 is returned only if that
        // call returns.
        if (TextUnitType.matches(TextUnit.typeOf(textUnit), 4294967296L)) {
            return converter.toPx(TextUnit.rawValue(textUnit));
        }
        Preconditions.fail("Only Sp can convert to Px");
        return 0f;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once. Otherwise both floats must match under Float.compare,
        // so NaN equals NaN and 0.0 differs from -0.0, and the converters must be equal.
        if (this != other) {
            if (other instanceof DensityWithConverter) {
                DensityWithConverter other2 = (DensityWithConverter) other;
                if (Float.compare(density, other2.density) != 0
                    || Float.compare(fontScale, other2.fontScale) != 0
                    || !converter.equals(other2.converter)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(density);
        // The density hash is multiplied by 31 before fontScale is mixed in, then the converter
        // hash is added, matching the fields equals compares.
        return Measures.floatHash(fontScale, hash * 31, 31) + converter.hashCode();
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final String toString() {
        float d = density;
        float f = fontScale;
        FontConverter c = converter;
        StringBuilder sb = Measures.startDescription("DensityWithConverter(density=", d, ", fontScale=", f, ", converter=");
        sb.append(c);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final long toSp(float pixels) {
        // The converter result is packed with the same unit-type constant that toPx accepts, so a
        // toSp result passes toPx's type check.
        return Failure.pack(converter.toSp(pixels), 4294967296L);
    }
}
