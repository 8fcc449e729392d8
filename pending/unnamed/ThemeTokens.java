/*
 * Constant theme roles: five colour roles, three typography roles and one corner shape role, each
 * bound to a fixed value of its role type.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final TypographyRole labelLargeFont = TypographyRole.LabelLarge;
    public static final ColorRole surfaceContainerHighColor = ColorRole.SurfaceContainerHigh;
    public static final ShapeRole cornerExtraLarge = ShapeRole.CornerExtraLarge;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    public static final TypographyRole headlineSmallFont = TypographyRole.HeadlineSmall;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final TypographyRole bodyMediumFont = TypographyRole.BodyMedium;
    public static final ColorRole secondaryColor = ColorRole.Secondary;
}
