/*
 * Coroutine body that checks whether the state reference's source value equals its mutable value,
 * and either the top bar has no current owner or that mutable value equals the selected viewer.
 * When it does, every item viewer is recorded into the sink, then the float map is pruned to
 * entries keyed by the current viewer's id. create copies all captured references into a new
 * instance for a continuation, and invoke runs that instance once. The body never suspends and
 * returns Unit whether or not the check passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;

public final class ObsoleteEntryCleaner extends CodedTask implements Function2 {
    public final StateRef state;
    public final TopBarState topBar;
    public final ViewerState selected;
    public final ObjectFloatMap entries;
    public final StateHolder items;
    public final Sink sink;

    public ObsoleteEntryCleaner(StateRef stateRef, TopBarState topBarState, ViewerState viewerState, ObjectFloatMap objectFloatMap, StateHolder stateHolder, Sink sink, Continuation continuation) {
        super(2, continuation);
        this.state = stateRef;
        this.topBar = topBarState;
        this.selected = viewerState;
        this.entries = objectFloatMap;
        this.items = stateHolder;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ObsoleteEntryCleaner(this.state, this.topBar, this.selected, this.entries, this.items, this.sink, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each call builds a fresh task, so runs share the captured objects but each has its own
        // continuation.
        ObsoleteEntryCleaner task = (ObsoleteEntryCleaner) create((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        OverlapUtils.throwOnFailure(result);
        StateRef stateRef = this.state;
        Object stateValue = stateRef.source.current();
        // stateValue is read once, but the mutable value is read again at every use, including
        // once per map entry below.
        if (UiHelpers.objectsEqual(stateValue, stateRef.mutable.getValue()) && ((ViewerState) this.topBar.state.owner.current() == null || UiHelpers.objectsEqual(stateRef.mutable.getValue(), this.selected))) {
            for (ViewerState viewer : (List<ViewerState>) this.items.getValue()) {
                this.sink.get().record(viewer);
            }
            // Remove every entry whose key is not the id of the current viewer
            ObjectFloatMap entries = this.entries;
            long[] metadata = entries.metadata;
            // The final metadata long is never scanned as a group; with fewer than two longs the
            // scan is skipped entirely.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // A word failing this fixed bit test is skipped without examining any of its
                    // slots.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // For every group before lastGroup this gives 8; for lastGroup it gives 7.
                        // Example: with lastGroup 3, groups 0 to 2 scan 8 slots and group 3 scans
                        // 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Only a slot whose low metadata byte is below 128 is examined; the
                            // shift at the loop end brings the next slot's byte down.
                            if ((slots & 0xffL) < 128L) {
                                // Eight slots per group, so group 2 slot 5 gives index 21.
                                int index = (group << 3) + slot;
                                Object key = entries.keys[index];
                                float value = entries.values[index];
                                // The key is cast to String and compared with the current viewer's
                                // id; any other key is removed.
                                if (!UiHelpers.objectsEqual((String) key, ((ViewerState) stateRef.mutable.getValue()).id)) {
                                    entries._size--;
                                    long[] updated = entries.metadata;
                                    int capacity = entries._capacity;
                                    int word = index >> 3;
                                    int shift = (index & 7) << 3;
                                    // Sets the slot's metadata byte to 254 and writes the new word
                                    // both at its own position and at a second position. Example:
                                    // capacity 15, index 3 gives word 0, shift 24, second position
                                    // ((3 - 7) & 15) + (15 & 7) = 19, shifted right by 3 gives 2.
                                    // The key is then cleared.
                                    updated[(index - 7 & capacity) + (capacity & 7) >> 3] = updated[word] = updated[word] & ~(255L << shift) | 254L << shift;
                                    entries.keys[index] = null;
                                }
                            }
                            slots >>= 8;
                        }
                        // Only lastGroup scans fewer than 8 slots, so this ends the scan; the
                        // check below ends it when that word was skipped by the bit test.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
