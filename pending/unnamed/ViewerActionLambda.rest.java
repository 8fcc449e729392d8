/*
 * Runs one of two bodies chosen by kind, reading its inputs from the four untyped slots and the
 * modified flag, which must be filled in before invoke is called. Kind 0 raises two reset flags
 * and then hands the state to a controller. The drag kind first activates or releases the
 * selection controller. It then either forwards the drag or moves a collapsed selection to the
 * pointer.
 */
package unnamed;

// Kinds 0, 1 and the drag kind of ViewerActionLambda: no caller constructs them; they wait here.

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ViewerActionLambda implements Function1 {
    public final byte kind;
    public boolean modified;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ViewerActionLambda(byte kind) {
        this.kind = (byte) kind;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = (byte) this.kind;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ViewerState action = (ViewerState) p1;
                // getClass() only forces a NullPointerException for a null state, and it does so
                // before either flag is touched.
                action.getClass();
                MutableFlag localReset = (MutableFlag) this.first;
                localReset.value = true;
                MutableFlag routeReset = (MutableFlag) this.second;
                routeReset.value = true;
                ViewerController controller = (ViewerController) this.third;
                boolean isAllowed = (boolean) this.modified;
                Dismissible listener = (Dismissible) this.fourth;
                // Both flags are raised before this call, so they stay raised even if handleState
                // throws.
                controller.handleState(action, isAllowed, listener);
                return result;
            }
            // Kind 1: while modified is set, the color goes into the selected shape item.
            // Otherwise it becomes the custom color and is persisted.
            // Default kind: drag handling. An inactive controller gets its owner activated, and an
            // active one releases any pending requester.
            default: {
                final DragEvent event = (DragEvent) p1;
                final SelectionController controller = (SelectionController) this.first;
                final HandleOwner callback = (HandleOwner) this.second;
                final boolean commanded = (boolean) this.modified;
                final TimeSource2 keyboardController = (TimeSource2) this.third;
                final OffsetMapping mapping = (OffsetMapping) this.fourth;

                if (!controller.isActive()) {
                    HandleOwner.activate(callback);
                } else {
                    CloseHandle requester = controller.requester;
                    if (requester != null) {
                        ((LifecycleCallbacks) requester).release();
                    }
                }
                // isActive is read again because the activation above may have changed it, so a
                // drag that has just activated the controller is handled in this same call.
                if (controller.isActive() && commanded) {
                    if (controller.getMode() == ToolMode2.Selection) {
                        keyboardController.onDrag(event);
                    } else {
                        TextLayout2 layout = controller.getLayout();
                        if (layout != null) {
                            long at = event.position;
                            ImportLog state = controller.valueHolder;
                            UndoStack undoState = controller.undo;
                            // The layout offset under the pointer is mapped through mapping; with
                            // a transformed offset of 12, the pushed patch gets the empty range
                            // 12..12, a caret rather than a selection.
                            int transformed = mapping.toTransformed(layout.offsetAt(at, true));
                            undoState.push(TextPatch.copy((TextPatch) state.value, null, LayoutUtils2.textRange(transformed, transformed), 5));
                            // Cursor mode is set only when the text is non-empty; with empty text
                            // the mode stays as it was.
                            if (((AnnotatedString) controller.textHolder.current).text.length() > 0) {
                                controller.modeState.setValue(ToolMode2.Cursor);
                            }
                        }
                    }
                }

                return result;
            }
        }
    }
}
