/*
 * Shared constants: the OutlineVariant color role and a thickness of 1.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ColorRole colorRole = ColorRole.OutlineVariant;
    public static final float thickness = 1.0f;
}
