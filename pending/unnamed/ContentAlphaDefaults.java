/*
 * Shared constants for disabled-content alpha and the default content color role.
 */
package unnamed;

public abstract class ContentAlphaDefaults {

    public static final float disabledAlpha = 0.38f;

    public static final ColorRole contentColor = ColorRole.OnSurfaceVariant;
}
