/*
 * Holds a chip style's color, shape, stroke and text tokens as constants; the static block assigns
 * the non-inline fields, and onSurface points at the same OnSurface token as contentColor.
 */
package unnamed;

public abstract class ChipColors
{
    public static final ColorToken containerColor = ColorToken.SecondaryContainer;
    public static final ColorToken contentColor;
    public static final ColorToken onSurface;
    public static final float strokeWidth;
    public static final ColorToken onSecondaryContainer;

    static
    {
        final ShapeToken shape = ShapeToken.CornerExtraLarge;
        contentColor = ColorToken.OnSurface;
        onSurface = contentColor;
        strokeWidth = 1;
        onSecondaryContainer = ColorToken.OnSecondaryContainer;
        final TypeToken textStyle = TypeToken.BodyMedium;
    }
}
