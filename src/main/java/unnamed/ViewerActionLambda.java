/*
 * One-argument callback whose kind picks the action. Kind 1 applies a chosen colour, kind 2
 * toggles an item in a visible-order list and stores the result, and any other kind returns Unit
 * without acting. first to fourth hold different captured objects per kind.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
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
            case 1: {
                // p1 must be a boxed Integer, which the cast unboxes.
                int color = (int) p1;
                boolean mutexLocked = this.modified;
                Context context = (Context) this.first;
                MutableState shapeStyles = (MutableState) this.second;
                MutableIntState selectedIndex = (MutableIntState) this.third;
                MutableIntState customColor = (MutableIntState) this.fourth;
                // When modified is set, the colour goes into the currently selected StrokeSegment.
                // The list is copied and replaced whole, so the state holder receives a new value.
                if (mutexLocked) {
                    ArrayList<StrokeSegment> update = new ArrayList<>((List<StrokeSegment>) shapeStyles.getValue());
                    update.set(selectedIndex.getIntValue(), StrokeSegment.copy(update.get(selectedIndex.getIntValue()), null, color, 13));
                    shapeStyles.setValue(update);
                } else {
                    // Otherwise the colour becomes the custom colour and is saved under
                    // last_shape_color in the viewer_state preferences, and apply writes it
                    // asynchronously.
                    customColor.setIntValue(color);
                    SharedPreferences prefs = context.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
                    prefs.getClass();
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.getClass();
                    edit.putInt("last_shape_color", color);
                    edit.apply();
                }
                return result;
            }
            case 2: {
                String item = (String) p1;
                item.getClass();
                List<String> visibleOrder = (List<String>) this.first;
                // An item already in the list is removed through ListSorter.minus. A missing one
                // is added through ListSorter.plus only while modified is false.
                if (visibleOrder.contains(item)) {
                    visibleOrder = ListSorter.minus(visibleOrder, item);
                } else {
                    boolean v2Ok = this.modified;
                    if (!v2Ok) {
                        visibleOrder = ListSorter.plus(visibleOrder, item);
                    }
                }
                String targetKey = (String) this.second;
                // Without a target key, the list with v2 added is pushed into the controller's
                // menu symbols state and also dispatched as a ListUpdateLambda of kind 3.
                if (targetKey == null) {
                    List<String> list = ListSorter.plus(visibleOrder, "v2");
                    ViewerPreferences controller = (ViewerPreferences) this.third;
                    MutableStateFlow symbolsState = controller.menuSymbolsState;
                    symbolsState.getClass();
                    symbolsState.setValue(list);
                    ListUpdateLambda listUpdate = new ListUpdateLambda((byte) 3);
                    listUpdate.list = list;
                    VarHandle.storeStoreFence();
                    controller.dispatchAction(listUpdate);
                } else {
                    List<String> list = ListSorter.plus(visibleOrder, "v2");
                    File cacheDir = (File) this.fourth;
                    // With a key, the same list is written through FileStateCache only when a
                    // cache directory was captured. A null directory drops the update.
                    if (cacheDir != null) {
                        ListUpdateLambda listUpdate = new ListUpdateLambda((byte) 5);
                        listUpdate.list = list;
                        VarHandle.storeStoreFence();
                        FileStateCache.INSTANCE.updateValue(cacheDir, listUpdate);
                    }
                }
                return result;
            }
        }
        return result;
    }
}
