package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Callbacks of the radial menu; kind picks the body. Kind 14: the picked item and the map point
 * the menu was opened for go to the view's onAnnotationPicked listener.
 */
public final class MenuAction {
    public final byte kind;
    public Object target;

    public MenuAction(byte kind) {
        this.kind = kind;
    }

    public final void invoke(String item, float x, float y) {
        MapView view = (MapView) target;
        Function3 listener = view.onAnnotationPicked;
        if (listener != null) {
            listener.invoke(item, x, y);
        }
    }
}
