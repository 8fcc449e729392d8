/*
 * A Runnable acting on a RenderOwner, its job chosen by kind. Kind 0 drains the owner's pending
 * task deque inside a trace section. Kind 1 sends a deferred hover-exit event. Other kinds update
 * the owner's root. `owner` must be set before run.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerTask implements Runnable {
    public RenderOwner owner;
    public final byte kind;

    public OwnerTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        byte ownerTask = this.kind;
        final RenderOwner androidComposeView = this.owner;
        switch (ownerTask) {
            case 0:
                TaskDeque local = androidComposeView.pendingTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the back until the deque is empty, so tasks added while
                    // draining also run. The finally ends the trace section even if a task throws.
                    while (!local.isEmpty()) {
                        ((Callback2) local.removeLast()).invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                break;
            case 1:
                // The pending flag is cleared first, whether or not the stored event can be sent.
                androidComposeView.hoverExitPending = false;
                MotionEvent event1 = androidComposeView.previousMotionEvent;
                event1.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action is reported as an
                // error and not sent.
                if (event1.getActionMasked() == 10) {
                    androidComposeView.sendHoverEvent(event1);
                } else {
                    Errors.reportError("The ACTION_HOVER_EXIT event was not cleared.");
                }
                break;
            default:
                RenderOwner.updateRoot(androidComposeView.getRoot());
                break;
        }
    }
}
