/*
 * DEFAULT is LayoutNode2.DEFAULT copied once at class load with a LineSpec of LineModes.standard,
 * 0 and 0, and the other copy arguments zero or null.
 */
package unnamed;

public abstract class TextStyles {
    public static final LayoutNode2 DEFAULT;

    static {
        LineSpec lineSpec = new LineSpec(LineModes.standard, 0, 0);
        LayoutNode2 base = LayoutNode2.DEFAULT;
        FontConfig config = DefaultConfigs.defaultConfig;
        DEFAULT = LayoutNode2.copy(base, 0L, 0L, null, null, 0L, 0L, lineSpec, 15204351);
    }
}
