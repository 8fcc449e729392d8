/*
 * Fixed design tokens for the snackbar: the action label color, the container shape, and the
 * supporting text's color and font.
 */
package unnamed;

public abstract class SnackbarStyleTokens {
    public static final ColorToken actionLabelTextColor = ColorToken.InverseSurface;
    public static final ShapeToken containerShape = ShapeToken.CornerExtraSmall;
    public static final ColorToken supportingTextColor = ColorToken.InverseOnSurface;
    public static final TypographyToken supportingTextFont = TypographyToken.BodySmall;
}
