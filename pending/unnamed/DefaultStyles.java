/*
 * Style constants built once at class load: an unset NaN pair, a converter, and a setter made from
 * the same packed constant as PACKED_THRESHOLD.
 */
package unnamed;

public abstract class DefaultStyles {
    /**
     * NaN never equals itself, so a component of this pair can only be detected with Float.isNaN,
     * not with ==.
     */
    public static final VectorPair UNSET = new VectorPair(Float.NaN, Float.NaN);
    public static final ValueConverter CONVERTER = Converters.of(new ConversionLambda((byte) 4), new ConversionLambda((byte) 5));
    public static final long PACKED_THRESHOLD;
    public static final ValueSetter SPEC;

    static {
        PACKED_THRESHOLD = 4333543705419175690L;
        SPEC = new ValueSetter(OffsetMath.fromPacked(4333543705419175690L));
    }
}
