/*
 * Describes a stylus hover icon for a node: create builds a StylusHoverIconNode from the icon and
 * touch bounds expansion, and update copies both onto an existing node. equals compares both
 * fields, and hashCode uses the icon's type and whether an expansion is set.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StylusHoverIconModifierElement extends NodeElement {
    public PointerIconType icon;
    public TouchBoundsExpansion touchBoundsExpansion;

    @Override
    public final ElementNode create() {
        StylusHoverIconNode node = new StylusHoverIconNode(this.icon, this.touchBoundsExpansion);
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        HoverIconNode hoverNode = (StylusHoverIconNode) node;
        PointerIconType icon = this.icon;
        // The icon is replaced only when it changed, and refreshed only while the node is
        // attached; the expansion is copied on every update.
        if (!ObjectUtils.objectsEqual(hoverNode.icon, icon)) {
            hoverNode.icon = icon;
            if (hoverNode.attached) {
                hoverNode.refreshIcon();
            }
        }
        hoverNode.touchBoundsExpansion = this.touchBoundsExpansion;
    }

    @Override
    public final String toString() {
        PointerIconType icon = this.icon;
        TouchBoundsExpansion expansion = this.touchBoundsExpansion;
        return "StylusHoverIconModifierElement(icon=" + icon + ", overrideDescendants=false, touchBoundsExpansion=" + expansion + ")";
    }

    @Override
    public final int hashCode() {
        // Uses icon.type, a fixed 1237 and only whether the expansion is null; e.g. type 2 with no
        // expansion gives (62 + 1237) * 31 = 40269.
        return (this.icon.type * 31 + 1237) * 31 + (this.touchBoundsExpansion == null ? 0 : 905970895);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StylusHoverIconModifierElement) {
                StylusHoverIconModifierElement element = (StylusHoverIconModifierElement) other;
                if (ObjectUtils.objectsEqual(this.icon, element.icon) && ObjectUtils.objectsEqual(this.touchBoundsExpansion, element.touchBoundsExpansion)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
