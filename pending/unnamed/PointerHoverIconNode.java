/*
 * Hover icon node that pushes its icon to the platform view through the pointer icon service found
 * in the composition locals.
 */
package unnamed;

public final class PointerHoverIconNode extends HoverIconNodeBase {
    public PointerHoverIconNode(PointerIconType icon, DescendantOverride overrideDescendants) {
        super(icon, overrideDescendants);
    }

    @Override
    public void updatePointerIcon(PointerIconType pointerIcon) {
        PointerIconService service = (PointerIconService) CollectionsKt.currentValueOf(this, LocalKeys.POINTER_ICON_SERVICE);
        // Without a service nothing happens.
        if (service == null)
            return;
        AndroidIconService androidService = (AndroidIconService) service;
        // A null icon falls back to the default icon.
        if (pointerIcon == null) {
            PointerIcons.COMPANION.getClass();
            pointerIcon = Arrangement.DEFAULT_ICON;
        }
        PointerIconApi.INSTANCE.setPointerIcon(androidService.view, pointerIcon);
    }

    @Override
    public Object getKey() {
        // The key is a fixed string, so every node of this type shares it.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
