/*
 * Function reference that routes one argument by a kind byte fixed at construction. Most kinds
 * take a ViewerPreferences receiver. They push the argument into one MutableStateFlow field, then
 * wrap the same value in a writer object chosen by a byte and pass it to dispatchAction. Kind 5
 * instead takes a LibraryTreeViewModel receiver and, when a conflict is pending, clears it and
 * launches an import coroutine with the given index. Every handled kind returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Application;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import fr.drarotor.offlinemaptiles.app.MainActivity;
import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves many references; the kind byte decides which branch invoke runs, so two
 * instances with the same receiver can act quite differently.
 */
public final class ActionDispatcher3 extends FunctionReferenceImpl implements Function1 {
    /**
     * Must be 5 or 9 through 22 for invoke to succeed; any other value throws.
     */
    public final byte kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke later reads.
     */
    public ActionDispatcher3(int arity, Object receiver, Class javaClass, String name, String signature, int flags, byte kind) {
        super(arity, receiver, javaClass, name, signature, flags);
        this.kind = kind;
    }

    /**
     * The argument is cast per branch: Boolean for toggles, Number for int settings and for the
     * kind 5 index. A wrong type throws ClassCastException, and a null argument throws
     * NullPointerException on unboxing or intValue.
     */
    @Override
    public final Object invoke(Object value) {
        // Kinds 9 to 22 have cases here; the other kinds wait in ActionDispatcher3.rest.java.
        byte kind = this.kind;
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        // Each branch casts the bound receiver to the type it expects, so a receiver of the wrong
        // type throws ClassCastException.
        Object object = this.receiver;
        switch (kind) {
            case 5:
                {
                    int index = ((Number) value).intValue();
                    LibraryTreeViewModel viewModelA = (LibraryTreeViewModel) object;
                    // A null pending conflict means there is nothing to resolve, and the call
                    // returns Unit with no side effects.
                    PickedDocument conflict = (PickedDocument) viewModelA.pendingConflict.getValue();
                    if (conflict != null) {
                        // Clearing before launching means a second call finds null and does not
                        // start a second import for the same conflict.
                        viewModelA.pendingConflict.setValue(null);
                        Application appA = viewModelA.getApplication();
                        // Null check: a missing application throws before the import error is
                        // cleared.
                        appA.getClass();
                        AppHelper.clearImportError();
                        // The new job replaces importJob; the coroutine gets the view model, the
                        // conflict, the chosen index and the application.
                        viewModelA.importJob = CoreUtils.launch(ViewModels.scopeOf(viewModelA), null,
                                new PickedDocumentImportCoroutine(viewModelA, conflict, index, appA, null, (byte) 1), 3);
                    }
                    return unit;
                }
            case 9:
                {
                    // Toggle pattern: the boxed Boolean goes into the flow and the unboxed copy
                    // into the writer.
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.showRecentSymbolsState;
                    // Throws NullPointerException if the flow field is null, before any state
                    // changes.
                    state.getClass();
                    state.setValue(boxed);
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 10);
                    writer.value = enabled;
                    // Orders the store to writer.value before the writer is handed on, so a
                    // receiver on another thread sees the value.
                    VarHandle.storeStoreFence();
                    // The flow is updated before the write is dispatched; dispatchAction receives
                    // only the writer.
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 10:
                {
                    // Int pattern: intValue narrows any Number, e.g. a Long 4294967301 becomes 5.
                    int amount = ((Number) value).intValue();
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.longPressMsState;
                    // The same int is boxed for the flow and stored unboxed in the writer.
                    Integer boxed = amount;
                    state.getClass();
                    state.setValue(boxed);
                    // The int settings use ViewerStatePrefs bytes 5, 7 and 8. The boolean
                    // settings use ViewerStatePreferenceWriter.
                    ViewerStatePrefs writer = new ViewerStatePrefs((byte) 5);
                    writer.value = amount;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 11:
                {
                    int amount = ((Number) value).intValue();
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.annotationTextSizeState;
                    Integer boxed = amount;
                    state.getClass();
                    state.setValue(boxed);
                    // Only the flow field and the byte 7 differ from case 10.
                    ViewerStatePrefs writer = new ViewerStatePrefs((byte) 7);
                    writer.value = amount;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 12:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.symbolNotesState;
                    state.getClass();
                    state.setValue(boxed);
                    // Symbol notes toggle, writer byte 11; otherwise as case 9.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 11);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 13:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.keepScreenOnState;
                    state.getClass();
                    state.setValue(boxed);
                    // Keep-screen-on toggle, writer byte 9.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 9);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 14:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.defaultZoomButtonsState;
                    state.getClass();
                    state.setValue(boxed);
                    // Zoom-buttons toggle, writer byte 2.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 2);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 15:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.volumeZoomState;
                    state.getClass();
                    state.setValue(boxed);
                    // Volume-zoom toggle, writer byte 3.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 3);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 16:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.stylusModeState;
                    state.getClass();
                    state.setValue(boxed);
                    // Stylus mode toggle, writer byte 6.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 6);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 17:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.rotationEnabledState;
                    state.getClass();
                    state.setValue(boxed);
                    // Rotation toggle, writer byte 12, the highest ViewerStatePreferenceWriter
                    // byte in this switch.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 12);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 18:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.keepNorthState;
                    state.getClass();
                    state.setValue(boxed);
                    // Byte 7 here goes to ViewerStatePreferenceWriter, while case 11 passes 7 to
                    // ViewerStatePrefs, a different class.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 7);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 19:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.defaultNorthUpState;
                    state.getClass();
                    state.setValue(boxed);
                    // Default north-up toggle, writer byte 4.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 4);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 20:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.gridEnabledState;
                    state.getClass();
                    state.setValue(boxed);
                    // Grid toggle, writer byte 1; the grid cell count is the separate int setting
                    // in case 21.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 1);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 21:
                {
                    int amount = ((Number) value).intValue();
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.gridCellsState;
                    Integer boxed = amount;
                    state.getClass();
                    state.setValue(boxed);
                    // Same pattern as case 10 with writer byte 8.
                    ViewerStatePrefs writer = new ViewerStatePrefs((byte) 8);
                    writer.value = amount;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            case 22:
                {
                    Boolean boxed = (Boolean) value;
                    boolean enabled = boxed;
                    ViewerPreferences settings = (ViewerPreferences) object;
                    MutableStateFlow state = settings.darkMapDefaultState;
                    state.getClass();
                    state.setValue(boxed);
                    // Dark-map default, ViewerStatePreferenceWriter byte 8, while case 21 passes 8
                    // to ViewerStatePrefs.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 8);
                    writer.value = enabled;
                    VarHandle.storeStoreFence();
                    settings.dispatchAction(writer);
                    return unit;
                }
            // Reached for kinds outside 5 and 9 to 22; the message carries the value, e.g. kind 3
            // gives "kind 3".
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
