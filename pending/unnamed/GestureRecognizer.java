/*
 * Recognizes a tap along two parallel tracks that share the state string. onPointers keeps a
 * pending Candidate in candidate, and onPointersTimed keeps a pending PointerInputChange in
 * recognized. On each track a Main pass first stores a down pointer and sets "waiting"; a later
 * Main pass then either fires onRecognized and dispatchClick or cancels, and a Final pass cancels
 * if another pointer was claimed or consumed. reset's flag picks the track to clear, true for
 * candidate and false for recognized, and it always calls onCanceled and returns state to "idle".
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public class GestureRecognizer extends PointerGestureDetector {

    /**
     * Press stored by the timed path from its down event until release or reset; null while
     * nothing is pending there.
     */
    public PointerInputChange recognized;
    /**
     * Pointer claimed by the untimed path from its down event until recognition or reset; null
     * while nothing is pending there.
     */
    public Candidate candidate;

    @Override
    public final void onPointers(PointerEventData event, PointerEventPass pass) {
        List list = (ArrayList) event.pointers;
        int size;
        int i;
        Candidate change;
        initIndicationIfNeeded();

        // The task is created and delegated only while enabled and only once, because pointerNode
        // stays set afterwards; the fence orders the owner write before the task is handed on.
        if (enabled && pointerNode == null) {
            GestureTask task = new GestureTask();
            task.owner = this;
            VarHandle.storeStoreFence();
            delegate(task);
            pointerNode = task;
        }

        if (pass == PointerEventPass.Main) {

            if (candidate == null) {

                size = list.size();
                for (i = 0; i < size; i++) {
                    if (PointerChecks.isDown((Candidate) list.get(i))) {
                        // Element 0 is the pointer that gets claimed and stored.
                        change = (Candidate) list.get(0);
                        change.claimed = true;
                        candidate = change;
                        if (enabled) {
                            state = "waiting";
                            onCandidateWaiting(change);
                        }
                        return;
                    }
                }
                return;
            }

            size = list.size();
            for (i = 0; i < size; i++) {
                change = (Candidate) list.get(i);
                // One claimed, lifted or fresh pointer keeps recognition from firing on this pass;
                // the inner loop then chooses between waiting longer and cancelling.
                if (change.claimed || !change.down || change.fresh) {
                    float slop = ((RecognizerConfig) CollectionsKt.currentValueOf(this, CompositionLocals.viewConfiguration)).getSlop();
                    int size2 = list.size();
                    for (int j = 0; j < size2; j++) {
                        Candidate other = (Candidate) list.get(j);
                        long otherPosition = other.time;
                        Candidate current = candidate;
                        // Moved means the distance of other.time minus the candidate's time
                        // exceeds slop; with a slop of 16, a distance of 20 cancels while 10 keeps
                        // waiting.
                        boolean moved = Math.abs(Duration.distance(Duration.minus(otherPosition, current.time))) > slop;
                        if (other.claimed || moved) {
                            reset(true);
                            return;
                        }
                    }
                    return;
                }
            }
            // Reached only when every pointer is unclaimed, down and not fresh; element 0 is
            // claimed so that later handlers see it as taken.
            change = (Candidate) list.get(0);
            change.claimed = true;
            if (enabled) {
                state = "recognized";
                Candidate current = candidate;
                onRecognized(current.time, true);
                dispatchClick();
            }
            candidate = null;
        } else if (pass == PointerEventPass.Final) {
            if (candidate != null) {
                size = list.size();
                for (i = 0; i < size; i++) {
                    Candidate other = (Candidate) list.get(i);
                    if (other.claimed && other != candidate) {
                        reset(true);
                        break;
                    }
                }
            }
            if (UiHelpers.objectsEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void onPointersTimed(PointerEvent event, PointerEventPass pass, long bounds) {
        super.onPointersTimed(event, pass, bounds);
        if (pass == PointerEventPass.Main) {
            if (recognized != null) {
                List changes = event.changes;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    PointerInputChange change = (PointerInputChange) changes.get(i);
                    // A pointer that is still down means the press goes on: it is cancelled if any
                    // change was consumed or left the bounds widened by touchPadding, and
                    // otherwise it keeps waiting.
                    if (!ComposeKeyFactory.changedToUp(change)) {
                        long padding = touchPadding(bounds);
                        int size2 = changes.size();
                        for (int j = 0; j < size2; j++) {
                            PointerInputChange other = (PointerInputChange) changes.get(j);
                            if (other.isConsumed() || ComposeKeyFactory.isOutOfBounds(other, bounds, padding)) {
                                reset(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((PointerInputChange) changes.get(0)).consume();
                if (enabled) {
                    state = "recognized";
                    PointerInputChange current = recognized;
                    onRecognized(current.position, false);
                    dispatchClick();
                }
                recognized = null;
            } else if (PointerEvents.changedToDown(event, true)) {
                PointerInputChange change = (PointerInputChange) event.changes.get(0);
                change.consume();
                recognized = change;
                if (enabled) {
                    state = "waiting";
                    onChangeWaiting(change);
                }
            }
        } else if (pass == PointerEventPass.Final) {
            if (recognized != null) {
                List changes = event.changes;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    PointerInputChange change = (PointerInputChange) changes.get(i);
                    if (change.isConsumed() && change != recognized) {
                        reset(false);
                        break;
                    }
                }
            }
            if (UiHelpers.objectsEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void onReset() {
        final PanelRef source = interactionSource;
        if (source != null) {
            final TaskHandle interaction = pressInteraction;
            if (interaction != null) {
                source.emit(new CancelTask(interaction));
            }
        }
        pressInteraction = null;
        reset(false);
    }

    public final void reset(boolean wasCandidate) {
        if (wasCandidate) candidate = null;
        else recognized = null;
        onCanceled(wasCandidate);
        state = "idle";
    }

    @Override
    public final void cancel() {
        reset(true);
    }

    public GestureRecognizer(PanelRef source, IndicationSource indication, boolean enabled, boolean focusable, String label, RoleValue role, ValueProvider onClick) {
        super(source, indication, enabled, focusable, label, role, onClick);
    }
}
