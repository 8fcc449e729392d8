package unnamed;

/** Material shape roles read through ShapeOps.resolve. */
public final class ShapeTokens {
    private ShapeTokens() {
    }

    public static final int small = 1;
    public static final int medium = 2;
    public static final int large = 3;
}
