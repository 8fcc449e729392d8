/*
 * Per-node callback whose check is chosen by kind, with results shared through holder.e. holder
 * must be set before apply for kinds 0, 2, 3 and the default; kinds 1 and 4 touch it only on a
 * match. Apart from kind 3, which only reads holder.e, every case stores there the node it matched
 * or the entries it collected.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

// Node visitor callbacks; the kind selects which check runs.
public final class NodeFilter implements ActionLambda {
    public final byte kind;
    public ResultBox holder;

    public NodeFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object node) {
        boolean keep = true;
        switch (kind) {
            case 0:
                // Kind 0 overwrites holder.e on every call, so after several calls it holds the
                // last node passed in.
                holder.e = (FocusTarget) node;
                return Boolean.TRUE;
            case 1:
                Waiter waiter = (Waiter) node;
                if (UiHelpers.objectsEqual(waiter.v0(), "waiting")) {
                    holder.e = waiter;
                    keep = false;
                }
                return keep;
            case 2:
                Slot slot = (Slot) node;
                ResultBox box = this.holder;
                // Only the first Slot with u set is kept; once holder.e is non-null, later slots
                // are only null-checked.
                if (box.e == null) {
                    if (slot.u) {
                        box.e = slot;
                    }
                } else {
                    slot.getClass();
                }
                return Boolean.TRUE;
            case 3:
                String key = (String) node;
                key.getClass();
                Object stored = this.holder.e;
                // Example: with a stored Bundle holding only "a", key "a" gives false and key "b"
                // gives true.
                keep = stored == null || !((Bundle) stored).containsKey(key);
                return keep;
            case 4:
                ValueProvider2 focusTarget = (ValueProvider2) node;
                if (((LayoutNode) focusTarget).e.r) {
                    this.holder.e = focusTarget;
                    keep = false;
                }
                return keep;
            default:
                ValueProvider2 target = (ValueProvider2) node;
                target.getClass();
                Entry entry = ((ItemNode) target).s;
                List list = (List) this.holder.e;
                // The first call builds a list from this entry through ArrayWriter2.Z, and later
                // calls add to that same stored list.
                if (list != null) {
                    list.add(entry);
                } else {
                    list = ArrayWriter2.Z(new Entry[]{entry});
                }
                this.holder.e = list;
                return TraversalResult.SkipSubtreeAndContinueTraversal;
        }
    }
}
