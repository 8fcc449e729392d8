/*
 * Runs one callback picked by kind, applying the incoming value to the receiver held in object,
 * and returns unit or a result from the receiver. Kind 0 turns an interaction node on or off, and
 * other kinds forward labels, errors, style choices and page numbers to view models. Further kinds
 * start a pending import, or remove an annotation by id from a list state with a compare-and-set
 * retry. Others launch a gesture coroutine, turn a key event into typed text or an editing
 * command, or pass point lists to a PointListTransformer. Each kind casts value and object to its
 * own expected types, so the receiver must match the kind.
 */
package unnamed;

// Kinds (and helpers) of ActionDispatcher3 that nothing constructs or calls; they wait here.

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;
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

public final class ActionDispatcher3 extends FunctionReferenceImpl implements Function1 {
    /**
     * value is the single Function1 argument. Kind 25 returns a Boolean, and kinds 1 and 26 to 28
     * return the receiver's result. Kinds 5 and 9 to 22 fall to the default, which calls
     * restorePoints. Every other kind returns unit.
     */
    public final Object invoke(Object value) {
        // Locals of invoke that only some kinds use.
        // Stays null; used as the layout when the session has no layout snapshot.
        TextLayout noLayout = null;
        // deleted is set only in kind 8, and only when the state's pending change is a deletion.
        PendingChange deleted = null;
        switch (kind) {
            case 0:
                {
                    boolean enabled = (Boolean) value;
                    InteractionNode customB = (InteractionNode) object;
                    SlotMap pressed = customB.pressedInteractions;
                    // Enabling only calls onEnabled. Disabling ends every tracked press and the
                    // last progress before clearing them.
                    if (enabled) {
                        customB.onEnabled();
                    } else {
                        // Coroutines are launched only when an interaction source exists. The map,
                        // lastProgress and onDisabled are handled either way.
                        if (customB.interactionSource != null) {
                            Object[] elements = pressed.values;
                            long[] ctrl = pressed.metadata;
                            int sizeMask = ctrl.length - 2;
                            if (sizeMask >= 0) {
                                int index = 0;
                                while (true) {
                                    long word = ctrl[index];
                                    // Skip groups whose slots are all empty or deleted.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // chunk is 8 for every group before sizeMask and 7 for the
                                        // last group. When index equals sizeMask, ~0 >>> 31 is 1.
                                        int chunk = 8 - (~(index - sizeMask) >>> 31);
                                        for (int slot = 0; slot < chunk; slot++) {
                                            // Each slot with a control byte below 128 holds a
                                            // Progress, and each one gets its own coroutine with
                                            // byte 0.
                                            if ((word & 0xffL) < 128L) {
                                                Progress cont = (Progress) elements[(index << 3) + slot];
                                                Helpers.launch(customB.getCoroutineScope(), null,
                                                        new ActionDispatchCoroutine(customB, cont, null, (byte) 0), 3);
                                            }
                                            word >>= 8;
                                        }
                                        if (chunk != 8) {
                                            break;
                                        }
                                    }
                                    if (index == sizeMask) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // The last progress gets a separate coroutine with byte 1.
                            Progress cont = customB.lastProgress;
                            if (cont != null) {
                                Helpers.launch(customB.getCoroutineScope(), null,
                                        new ActionDispatchCoroutine(customB, cont, null, (byte) 1), 3);
                            }
                        }
                        // Clearing comes after every coroutine object was built, so each one
                        // already holds its own Progress reference.
                        pressed.clear();
                        customB.lastProgress = null;
                        customB.onDisabled();
                    }
                    return unit;
                }
            case 1:
                {
                    String label = (String) value;
                    label.getClass();
                    return ((Resolver) object).resolveLabel(label);
                }
            case 2:
                {
                    StyleOption option = (StyleOption) value;
                    option.getClass();
                    ViewerPreferences viewModelB = (ViewerPreferences) object;
                    viewModelB.getClass();
                    MutableState stateHolder = viewModelB.styleOptionState;
                    stateHolder.getClass();
                    // The option is stored in the view model's state before the action carrying
                    // the same option is built. The state therefore already holds it when
                    // dispatchAction is called.
                    stateHolder.updateState(null, option);
                    DrawableSupplier checkerSupplier = new DrawableSupplier((byte) 4);
                    checkerSupplier.arg0 = option;
                    VarHandle.storeStoreFence();
                    viewModelB.dispatchAction(checkerSupplier);
                    return unit;
                }
            case 3:
                {
                    Throwable ex = (Throwable) value;
                    ((ErrorSink) object).onError(ex);
                    return unit;
                }
            case 4:
                {
                    boolean enabled = (Boolean) value;
                    MainActivity activity = (MainActivity) object;
                    int defaultFlags = MainActivity.DEFAULT_FLAGS;
                    activity.getClass();
                    // The writer captures the enabled flag and becomes the dark mode detector of a
                    // bar style with both scrims 0. That same style is passed twice to
                    // enableEdgeToEdge.
                    ViewerStatePreferenceWriter writer = new ViewerStatePreferenceWriter((byte) 0);
                    writer.arg0 = enabled;
                    VarHandle.storeStoreFence();
                    BarStyle barStyle = new BarStyle();
                    barStyle.lightScrim = 0;
                    barStyle.darkScrim = 0;
                    barStyle.darkModeDetector = writer;
                    VarHandle.storeStoreFence();
                    ResourceUtil.enableEdgeToEdge(activity, barStyle, barStyle);
                    return unit;
                }
            case 6:
                {
                    ImportOptions newPassword = (ImportOptions) value;
                    newPassword.getClass();
                    ImportViewModel viewModelB2 = (ImportViewModel) object;
                    viewModelB2.getClass();
                    ObservableValue pending = viewModelB2.pendingImport;
                    PendingImport target = (PendingImport) pending.getValue();
                    // The pending import is cleared before the import starts, so a repeated call
                    // finds null and starts nothing. With no pending import, the options are
                    // ignored.
                    if (target != null) {
                        pending.setValue(null);
                        ImportState archiveImportState = ImportService.importStore;
                        Application appA = viewModelB2.application;
                        appA.getClass();
                        AppHelper.startImport(appA, target.source, null, null, null, newPassword, null, 304);
                    }
                    return unit;
                }
            case 7:
                {
                    int page = ((Number) value).intValue();
                    ListViewModel viewModelC = (ListViewModel) object;
                    // The page is stored first, so it is already set when loadNextPage is called.
                    viewModelC.page = page;
                    viewModelC.loadNextPage();
                    return unit;
                }
            case 8:
                {
                    String removedId = (String) value;
                    removedId.getClass();
                    ListViewModel viewModelD = (ListViewModel) object;
                    viewModelD.getClass();
                    MutableState state = viewModelD.uiState;
                    ListUiState current = (ListUiState) state.getValue();
                    PendingChange overlay = current.pendingChange;
                    List items = current.items;
                    List snapshot;
                    // snapshot is the item list of a pending deletion when there is one, so the
                    // removed count is measured against that earlier list. Otherwise snapshot is
                    // the current items.
                    if (overlay != null) {
                        if (overlay.kind == Change.DELETED) {
                            deleted = overlay;
                        }
                        if (deleted != null) {
                            snapshot = deleted.items;
                        } else {
                            snapshot = items;
                        }
                    } else {
                        snapshot = items;
                    }
                    List options = Annotation.scaleOptions;
                    ArrayList filtered = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object annotation = iterator.next();
                        if (!UiHelpers.objectsEqual(((Annotation) annotation).id, removedId)) {
                            filtered.add(annotation);
                        }
                    }
                    // The state is updated only when merging changes the item count. A merge that
                    // keeps the same size leaves everything as it was.
                    ArrayList simplified = MapScreenKt.mergeDrawCommands(items, filtered, System.currentTimeMillis());
                    if (simplified.size() != items.size()) {
                        Object expected;
                        ListUiState previous;
                        Change change;
                        int removed;
                        // The loop rereads the state and retries compareAndSet until no other
                        // writer has changed it in between. removed is counted from snapshot: 5
                        // items in the snapshot and 3 after merging record 2.
                        do {
                            expected = state.getValue();
                            previous = (ListUiState) expected;
                            change = Change.DELETED;
                            removed = snapshot.size() - simplified.size();
                        } while (!state.compareAndSet(expected,
                                ListUiState.copy(previous, simplified, new PendingChange(change, removed, snapshot), null, null, null, null, false, false, 505)));
                        // applyItems runs once, after the state update has succeeded.
                        viewModelD.applyItems(simplified);
                    }
                    return unit;
                }
            case 23:
                {
                    long pointer = ((DragEvent) value).packedPosition;
                    interaction2 controller = (interaction2) object;
                    controller.getClass();
                    GestureHandler binding = (GestureHandler) Helpers.currentValueOf(controller, GestureKeys.HANDLER);
                    // Without a handler for this controller, the pointer event is dropped.
                    // Otherwise a coroutine gets the controller, the pointer and a holder carrying
                    // both.
                    if (binding != null) {
                        PositionHolder holder = new PositionHolder();
                        holder.node = controller;
                        holder.position = pointer;
                        VarHandle.storeStoreFence();
                        Helpers.launch(controller.getCoroutineScope(), null,
                                new GestureCoroutine(controller, pointer, binding, holder, null), 3);
                    }
                    return unit;
                }
            case 24:
                {
                    Function1 delegatePayload = (Function1) value;
                    ((CallbackRegistry) object).second.add(delegatePayload);
                    return unit;
                }
            case 25:
                {
                    KeyEvent baseEvent = ((KeyEventWrapper) value).nativeEvent;
                    TextInputSession session = (TextInputSession) object;
                    SelectionHolder selectionRef = session.selectionHolder;
                    boolean editable = session.editable;
                    TextCommand typed;
                    // Only a key-down (action 0, KeyEvent.ACTION_DOWN) with a non-control
                    // character becomes typed text.
                    if (baseEvent.getAction() == 0 && !Character.isISOControl(baseEvent.getUnicodeChar())) {
                        IntHolder holder = session.deadKeyHolder;
                        holder.getClass();
                        int unicodeChar = baseEvent.getUnicodeChar();
                        Integer codePoint;
                        // getUnicodeChar sets the top bit for a combining accent, and masking with
                        // 0x7fffffff keeps the accent code itself.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // Dead key: remember the accent and wait for the next character.
                            holder.pendingAccent = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer accent = holder.pendingAccent;
                            if (accent != null) {
                                holder.pendingAccent = null;
                                // getDeadChar returns 0 when the accent and the character do not
                                // combine. The plain character is then typed and the accent is
                                // dropped, since it was already cleared.
                                int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int point = codePoint;
                            // The code point becomes a string of one char, or two chars for a
                            // supplementary code point.
                            String text = new StringBuilder().appendCodePoint(point).toString();
                            typed = new TextCommand(text, 1);
                        } else {
                            typed = null;
                        }
                    } else {
                        typed = null;
                    }
                    if (typed != null) {
                        // Typed text is applied only to an editable session, and the cached
                        // selection is dropped after the edit. A read-only session reports the key
                        // as unhandled.
                        if (editable) {
                            session.applyCommands(Helpers.listOf(typed));
                            selectionRef.cached = null;
                        } else {
                            handled = false;
                        }
                    } else if (KeyEvents.keyEventType(baseEvent) == 2) {
                        KeyCommand command = KeyMappings.DEFAULT.map(baseEvent);
                        // A mapped command runs when it does not edit text, or when the session is
                        // editable.
                        if (command != null && (!command.editsText || editable)) {
                            BooleanRef result = new BooleanRef();
                            result.element = true;
                            TextLambda op = new TextLambda((byte) 29);
                            op.arg0 = command;
                            op.arg1 = session;
                            op.arg2 = result;
                            VarHandle.storeStoreFence();
                            EditorValue current = session.editorValue;
                            OffsetMapper offsetMapping = session.offsetMapping;
                            LayoutSnapshot snapshot = session.layoutProvider.getLayoutSnapshot();
                            AnnotatedText text = current.text;
                            long selection = current.selection;
                            TextLayout layout = snapshot != null ? snapshot.layout : noLayout;
                            // The state starts with its original and working selection and text
                            // both taken from the current value. op can then change the working
                            // fields, which are compared afterwards.
                            SelectionState state = new SelectionState();
                            state.originalText = text;
                            state.originalSelection = selection;
                            state.layout = layout;
                            state.offsetMapping = offsetMapping;
                            state.selectionHolder = selectionRef;
                            state.selection = selection;
                            state.text = text;
                            state.value = current;
                            state.layoutSnapshot = snapshot;
                            VarHandle.storeStoreFence();
                            op.invoke(state);
                            // A new value is emitted only when this check finds a different
                            // selection or text. The key is marked consumed either way, and
                            // handled is whatever op left in result, which starts true.
                            if (!SelectionFormat.rangeEquals(state.selection, selection) || !UiHelpers.objectsEqual(text, current.text)) {
                                session.valueSink.emit(EditorValue.copy(current, text, state.selection, 4));
                            }
                            session.keyState.consumed = true;
                            handled = result.element;
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 26:
                {
                    // Kinds 26 and 28 both call processPoints, while kind 27 and the default both
                    // call restorePoints.
                    List points = (List) value;
                    points.getClass();
                    return ((PointListTransformer) object).processPoints(points);
                }
            case 27:
                {
                    List points = (List) value;
                    points.getClass();
                    return ((PointListTransformer) object).restorePoints(points);
                }
            case 28:
                {
                    List points = (List) value;
                    points.getClass();
                    return ((PointListTransformer) object).processPoints(points);
                }
            default:
                {
                    List points = (List) value;
                    points.getClass();
                    return ((PointListTransformer) object).restorePoints(points);
                }
        }
    }
}
