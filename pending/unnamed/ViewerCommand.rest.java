/*
 * Runs the body chosen by kind on the single target object and returns Unit in most cases. The
 * bodies set up content capture for a view, delegate to a wrapped function, resolve focus, start
 * or dismiss a tile import and repaint the map view. One more body flushes pending focus
 * invalidations by walking the focus tree and delivering focus events. There is no shared state
 * beyond target, and each body casts target to its own type, so kind and target must agree.
 */
package unnamed;

// Kinds (and helpers) of ViewerCommand that nothing constructs or calls; they wait here.

import java.util.concurrent.CancellationException;
import androidx.lifecycle.AndroidViewModel;
import kotlinx.coroutines.Job;
import kotlin.enums.EnumEntries;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewerCommand extends FunctionReferenceImpl implements Function0 {
    public final Object invoke() {
        switch (kind) {
            case 0: {
                View view = (View) target;
                // The view is marked important for capture before the session is read; a null
                // session yields a null result instead of a holder.
                view.setImportantForContentCapture(1);
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                DataHolder holder = null;
                if (contentCaptureSession != null) {
                    holder = new DataHolder((byte) 6, false);
                    holder.second = contentCaptureSession;
                    holder.first = view;
                    // The fence orders the two field writes before the holder is returned, so
                    // another thread that receives the holder sees both fields set.
                    VarHandle.storeStoreFence();
                }
                return holder;
            }
            case 1: {
                return ((Function0) target).invoke();
            }
            case 3: {
                return FocusTarget.resolve(((FocusHolder) target).focusNode);
            }
            case 5: {
                TileImporter importer = (TileImporter) target;
                ImportState value = (ImportState) importer.state.getValue();
                GridCellsEvent event;
                if (value instanceof GridCellsEvent) {
                    event = (GridCellsEvent) value;
                } else {
                    event = null;
                }
                // Only a pending GridCellsEvent starts work; any other state, or none, leaves the
                // importer untouched.
                if (event != null) {
                    // The state is cleared before the launch, so the event is consumed once even
                    // if this body runs again.
                    importer.setState(null);
                    FileStorage storage = FileStorage.INSTANCE;
                    File file = FileStorage.fileFor(importer.application, event.source.uri);
                    CoroutineUtil.launch(importer.scope, null, new LaunchHelper(event, file, null, (byte) 4), 3);
                }
                return unit;
            }
            case 6: {
                ((TileImporter) target).setState(null);
                return unit;
            }
            // Java matches cases by value, so case 2 below is still reached; every kind other than
            // 0, 1, 2, 3, 5 and 6 lands here.
            default:
                ((MapView) target).invalidate();
                return unit;
            case 2: {
                FocusInvalidator invalidator = (FocusInvalidator) target;
                NodeSet targets = invalidator.focusTargets;
                NodeSet events = invalidator.focusEvents;
                FocusOwnerState owner = invalidator.owner;
                FocusTarget active = owner.activeTarget();
                // With no active target, every pending event node is told it is Inactive.
                if (active == null) {
                    // Visits every occupied slot of the set's hash table.
                    Object[] elements = events.elements;
                    long[] metadata = events.metadata;
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // For a group before last, group - last is negative, its
                                // complement is non-negative and the shift gives 0, so count is 8.
                                // At group == last the complement is -1, the shift gives 1 and
                                // count is 7, which also ends the scan below.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // Each metadata byte tags one slot; a byte below 128 marks a
                                    // slot that holds an element at index group * 8 + slot.
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateValue.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (active.attached) {
                    // An active target that is itself queued is invalidated before its state is
                    // read.
                    if (targets.contains(active)) {
                        active.invalidateFocus();
                    }
                    FocusStateValue state = active.focusState();
                    if (!active.node.attached) {
                        Checks.fail("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = active.node;
                    LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(active);
                    int focusTargetCount = 0;
                    while (layoutNode != null) {
                        // A layout node is walked only when the aggregate kind set of its head has
                        // one of the 0x1400 bits, which skips chains with no matching node.
                        if ((((ModifierNode) layoutNode.nodes.head).aggregateKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusEventNode && events.contains(node)) {
                                        // The count grows at each node with the 0x400 bit,
                                        // starting from the active node. While the count is 1 or
                                        // less, the event node gets the target's own state; after
                                        // a second such node, it gets ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            ((FocusEventNode) node).onFocusEvent(state);
                                        } else {
                                            ((FocusEventNode) node).onFocusEvent(FocusStateValue.ActiveParent);
                                        }
                                        // Removing the node keeps the sweep below from sending it
                                        // Inactive after its real state.
                                        events.remove(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            NodeList nodes = layoutNode.nodes;
                            if (nodes != null) {
                                // The walk of the parent starts from its tail node and follows
                                // parent links from there.
                                node = (TailNode) nodes.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Visits every occupied slot of the set's hash table.
                    Object[] elements = events.elements;
                    long[] metadata = events.metadata;
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateValue.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is cleared when the owner has no active target after delivery or when its
                // root target is Inactive.
                if (owner.activeTarget() == null || owner.rootTarget.focusState() == FocusStateValue.Inactive) {
                    owner.clearFocus();
                }
                targets.clear();
                events.clear();
                // Both sets are emptied and scheduled is reset, so the next invalidation starts
                // from empty sets.
                invalidator.scheduled = false;
                return unit;
            }
        }
    }

}
