/*
 * Default values for a pill-shaped button: an 80 height plus the color, shape and text roles for
 * container, label and secondary parts.
 */
package unnamed;

public abstract class PillButtonDefaults {

    public static final float height;

    public static final ColorRole containerColor = ColorRole.SurfaceContainer;

    public static final ColorRole onContainerColor = ColorRole.OnSecondaryContainer;

    public static final ColorRole secondaryContainer = ColorRole.SecondaryContainer;

    public static final ShapeRole shape = ShapeRole.CornerFull;

    public static final ColorRole secondary = ColorRole.Secondary;

    public static final TextRole labelStyle;

    public static final ColorRole onSurfaceVariant = ColorRole.OnSurfaceVariant;

    public static final ColorRole labelColor;

    static {
        height = 80.0F;
        labelStyle = TextRole.LabelMedium;
        // The static block runs after the field initializer for onSurfaceVariant because of
        // textual order, so the value is already set. Moving this block above that field would
        // assign null.
        labelColor = onSurfaceVariant;
    }
}
