package unnamed;

/** A packed colour (the value of a Compose Color) in a gradient's colour list. */
public final class ColorValue {
    // Color.Transparent
    public static final long TRANSPARENT = 0L;

    public final long value;

    private ColorValue(long value) {
        this.value = value;
    }

    public static ColorValue of(long value) {
        return new ColorValue(value);
    }
}
