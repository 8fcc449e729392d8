/*
 * Contract for visibility, object creation and float scaling; enabled and selected default to
 * true.
 */
package unnamed;

public interface Drawable2 {
    default boolean isEnabled() {
        return true;
    }

    boolean isVisible();

    default boolean isSelected() {
        return true;
    }

    Object create(InputScope container, BitmapRenderer callback, ContextNode node);

    float scale(float f);
}
