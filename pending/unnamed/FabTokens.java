/*
 * Static design tokens for a floating action button: colors, shapes, opacities and sizes held as
 * constants. Many colors are aliases of earlier fields rather than new tokens, resolved by plain
 * assignment during class initialization.
 */
package unnamed;

public abstract class FabTokens
{
    public static final ColorToken containerColor = ColorToken.Surface;
    public static final float fullOpacity = 1f;
    public static final ColorToken contentColor = ColorToken.OnSurface;
    public static final float disabledContentOpacity = 0.38f;
    /**
     * Each alias must stay below the field it reads, because Java rejects a forward reference by
     * simple name in a static initializer.
     */
    public static final ColorToken disabledContentColor =
            contentColor;
    public static final float pressedOpacity = 0.12f;
    public static final ColorToken pressedContentColor =
            disabledContentColor;
    public static final float disabledIconOpacity = 0.38f;
    public static final ColorToken containerHighest = ColorToken.SurfaceContainerHighest;
    public static final float disabledContainerOpacity = 0.38f;
    public static final ColorToken disabledContainerColor =
            containerHighest;
    /**
     * Resolves through pressedContentColor and disabledContentColor to contentColor, that is
     * OnSurface.
     */
    public static final ColorToken disabledIconColor =
            pressedContentColor;
    public static final ShapeToken cornerShape = ShapeToken.CornerFull;
    public static final float largeIconSize = 28;
    public static final ColorToken onPrimaryColor = ColorToken.OnPrimary;
    public static final float iconSize = 24;
    public static final ColorToken onPrimaryContainerColor = ColorToken.OnPrimaryContainer;
    public static final ColorToken primaryColor = ColorToken.Primary;
    public static final float smallContainerSize = 40;
    public static final float mediumContainerSize = 32;
    public static final float strokeWidth = 2;
    public static final ShapeToken smallCornerShape = cornerShape;
    public static final float largeContainerSize = 52;
    public static final ColorToken outlineColor = ColorToken.Outline;
    public static final ColorToken borderColor = outlineColor;
    public static final float paddingSize = 16;
    public static final ColorToken disabledOutlineColor =
            disabledContainerColor;
    /**
     * Chains through disabledOutlineColor and disabledContainerColor to SurfaceContainerHighest.
     */
    public static final ColorToken disabledBorderColor =
            disabledOutlineColor;
}
