/*
 * Helpers that decide whether a pointer batch comes only from a mouse or a touchpad; defaultFilter
 * exposes a filter held in SheetExporter.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerInputUtils {
    public static final PointerFilter defaultFilter = SheetExporter.pointerFilter;

    /**
     * Changes of type 2 are passed over. At the first change of any other type, the answer is true
     * only if the batch's input event comes from the mouse or touchpad source. An empty batch, or
     * one made only of type 2 changes, gives true.
     */
    public static final boolean isPointerOnly(PointerEventBatch pointerEventBatch) {
        List list = pointerEventBatch.changes;
        int n2 = list.size();
        int n3 = 0;
        while (n3 < n2) {
            if (((InputPointer)list.get(n3)).type == 2) {
                ++n3;
                continue;
            }
            // 8194 is the mouse input source, 0x100008 the touchpad input source
            InputEvent inputEvent = pointerEventBatch.inputEvent();
            if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                InputEvent inputEvent2 = pointerEventBatch.inputEvent();
                if (inputEvent2 == null || !inputEvent2.isFromSource(0x100008)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}
