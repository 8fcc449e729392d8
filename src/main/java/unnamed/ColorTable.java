package unnamed;

public final class ColorTable {
    private ColorTable() {
    }

    // The four annotation colours (colour index 0..3), as MapScreenKt.ARGB_PALETTE.
    public static final int[] PALETTE = {-1754827, -14776091, -13722050, -7461718};
}
