/*
 * Each instance binds a receiver and a kind, and invoke() casts the receiver for that kind and
 * runs one action. The actions are content-capture setup for a view, a flush of queued focus
 * events, import and export prompts and jobs, and viewer toggles that update state with
 * compare-and-set and save the choice to shared preferences. The ViewerStateModel constructor
 * derives the reflected method name and signature from the kind. Most kinds return Unit; kind 0
 * returns a FileBundle or null, and kinds 2, 4 and 5 return the result of their call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bound zero-argument function references; {@link #kind} selects which
 * receiver and action {@link #invoke()} runs.
 */
public final class MapViewerAction extends FunctionReference implements ActivityAction {

    /**
     * Fixed at construction. It selects the branch in invoke() and, for the ViewerStateModel
     * constructor, the reported method name.
     */
    public final byte kind;

    public MapViewerAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Arity and flags are 0. The name and signature come from the helpers below, so the reference
     * describes a bound no-argument model method.
     */
    public MapViewerAction(ViewerStateModel viewModel, byte kind) {
        super(0, viewModel, ViewerStateModel.class, methodName(kind), methodSignature(kind), 0);
        this.kind = kind;
    }

    /**
     * Any kind other than 22, 23 or 24 is described as dismissRetileFailure. This is only
     * reference metadata; invoke() still branches on kind.
     */
    private static String methodName(byte kind) {
        switch (kind) {
            case 22: return "cycleAnnotationDisplay";
            case 23: return "toggleGrid";
            case 24: return "toggleInvert";
        }
        return "dismissRetileFailure";
    }

    /**
     * Returns the JVM descriptor that matches methodName; each one names a no-argument void
     * method.
     */
    private static String methodSignature(byte kind) {
        switch (kind) {
            case 22: return "cycleAnnotationDisplay()V";
            case 23: return "toggleGrid()V";
            case 24: return "toggleInvert()V";
        }
        return "dismissRetileFailure()V";
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                // Marks the view as important for content capture. A FileBundle of kind 7 holding
                // the session and the view is returned only when a capture session exists;
                // otherwise the result is null.
                View view = (View) receiver;
                view.setImportantForContentCapture(1);
                ContentCaptureSession session = view.getContentCaptureSession();
                FileBundle flush = null;
                if (session != null) {
                    flush = new FileBundle((byte) 7, false);
                    flush.second = session;
                    flush.first = view;
                    VarHandle.storeStoreFence();
                }
                return flush;
            }
            case 1: {
                // Resets the shared pending flag to false.
                MutableStateRef pending = ActionDispatcher.pending;
                pending.updateState(null, Boolean.FALSE);
                return unit;
            }
            case 2:
                return ((Repository) receiver).perform();
            case 3: {
                // Flushes queued focus changes. Event nodes gathered in the events set are
                // notified, from the active target's ancestors or as inactive. Then both sets are
                // cleared so the next batch starts empty.
                FocusInvalidation manager = (FocusInvalidation) receiver;
                HashedSet targets = manager.targetNodes;
                HashedSet events = manager.eventNodes;
                FocusController owner = manager.owner;
                FocusTarget active = owner.activeTarget();
                // With no active target there is no ancestor walk, and every queued event node is
                // told it is inactive.
                if (active == null) {
                    // Every remaining event node becomes inactive; walks the occupied slots of the set.
                    Object[] elements = events.elements;
                    long[] metadata = events.metadata;
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            // A group whose test equals the mask has no byte below 128, so it
                            // holds no occupied slot and is skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // For every group before the last, index − last is negative, so ~
                                // gives a non-negative value, the shift gives 0 and 8 slots are
                                // read. On the last group ~0 >>> 31 is 1, so only 7 slots are
                                // read, and the loop then ends.
                                int count = 8 - (~(index - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A byte below 128 marks an occupied slot. (index << 3) + slot
                                    // maps group and slot to the element array, e.g. group 2, slot
                                    // 5 is element 21.
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(index << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                } else if (active.attached) {
                    // A queued target is invalidated before its state is read, so status reflects
                    // the refreshed state.
                    if (targets.contains(active)) {
                        active.invalidateFocus();
                    }
                    FocusStatus status = active.focusState();
                    if (!active.node.attached) {
                        Checks.fail("visitAncestors called on an unattached node");
                    }
                    // Walk up the ancestors: the nearest focus event node gets the target's state,
                    // those above it are told they are an active parent.
                    ModifierNode node = active.node;
                    UiNode layoutNode = NodeTree.requireLayoutNode(active);
                    int depth = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose subtree has none of the checked kind bits are passed
                        // over without walking their modifier chain.
                        if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        // depth counts nodes with the 0x400 kind bit met while
                                        // climbing from the active target. Event nodes reached
                                        // while depth is at most 1 get status; later ones get
                                        // ActiveParent.
                                        depth++;
                                    }
                                    if (node instanceof FocusEventNode && events.contains(node)) {
                                        if (depth <= 1) {
                                            ((FocusEventNode) node).onFocusEvent(status);
                                        } else {
                                            ((FocusEventNode) node).onFocusEvent(FocusStatus.ActiveParent);
                                        }
                                        // Removing the node keeps the final sweep from marking it
                                        // inactive.
                                        events.remove(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parent();
                        if (layoutNode != null) {
                            NodeList chain = layoutNode.nodes;
                            if (chain != null) {
                                // The walk continues from the tail of the parent's modifier chain.
                                // When the parent has no chain, node becomes null and that level
                                // is skipped.
                                node = (TailNode) chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Event nodes not reached above become inactive.
                    Object[] elements = events.elements;
                    long[] metadata = events.metadata;
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(index - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(index << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                // After the events are dispatched, focus is reset if nothing is active or the root
                // target ended up inactive.
                if (owner.activeTarget() == null || owner.rootTarget.focusState() == FocusStatus.Inactive) {
                    owner.resetFocus();
                }
                // Both sets and the scheduled flag are cleared only after the sweeps have read the
                // sets.
                targets.clear();
                events.clear();
                manager.scheduled = false;
                return unit;
            }
            case 4:
                return FocusTarget.refresh(((FocusHolderNode) receiver).focusTarget);
            case 5: {
                ImportService service = (ImportService) receiver;
                // True while the service's running flag is set or the shared flag in
                // ImportService.flags.second is set; kind 19 sets that shared flag.
                return service.running.get() || ((AtomicBoolean) ImportService.flags.second).get();
            }
            case 6: {
                FileExportModel export = (FileExportModel) receiver;
                ExportState value = (ExportState) export.status.getValue();
                ExportReady ready;
                // Only an ExportReady status starts an export; any other status leaves the model
                // unchanged.
                if (value instanceof ExportReady) {
                    ready = (ExportReady) value;
                } else {
                    ready = null;
                }
                if (ready != null) {
                    export.setNotice(null);
                    // The cache file is resolved from the ready item's name before the coroutine
                    // of kind 6 is launched in the model's scope.
                    File file = CacheFiles.fileFor(export.appContext, ready.item.name);
                    Support.launch(export.scope, null, new CoroutineBlock(export, ready, file, null, (byte) 6), 3);
                }
                return unit;
            }
            case 7:
                ((FileExportModel) receiver).setNotice(null);
                return unit;
            case 8:
                ((ImportViewModel) receiver).messageState.setValue(null);
                return unit;
            case 9:
                ((ImportViewModel) receiver).setFilePrompt(null);
                return unit;
            case 10: {
                ImportViewModel model = (ImportViewModel) receiver;
                // The pending file prompt is cleared before the import starts, so a repeated call
                // finds null and does nothing. This kind passes the prompt's target id; kind 12
                // starts the same import without one.
                FilePrompt value = (FilePrompt) model.filePrompt.getValue();
                if (value != null) {
                    model.setFilePrompt(null);
                    Application application = model.application;
                    ImportLauncher.start(application, value.source, null, null, value.target.id, null, null, 448);
                }
                return unit;
            }
            case 11:
                ((ImportViewModel) receiver).setFilePrompt(null);
                return unit;
            case 12: {
                ImportViewModel model = (ImportViewModel) receiver;
                FilePrompt value = (FilePrompt) model.filePrompt.getValue();
                if (value != null) {
                    model.setFilePrompt(null);
                    Application application = model.application;
                    ImportLauncher.start(application, value.source, null, null, null, null, null, 464);
                }
                return unit;
            }
            case 13:
                ((ImportViewModel) receiver).errorState.setValue(null);
                return unit;
            case 14:
                ((ImportViewModel) receiver).setRequestPrompt(null);
                return unit;
            case 15: {
                ImportViewModel model = (ImportViewModel) receiver;
                // Like kind 10, but for a request prompt: its name, label, target id and extras
                // are passed to ImportLauncher.start.
                RequestPrompt value = (RequestPrompt) model.requestPrompt.getValue();
                if (value != null) {
                    model.setRequestPrompt(null);
                    Application application = model.application;
                    ImportLauncher.start(application, value.source, value.name, value.label, value.target.id, null, value.extras, 224);
                }
                return unit;
            }
            case 16:
                ((ImportViewModel) receiver).setRequestPrompt(null);
                return unit;
            case 17: {
                // Cancels the holder's job if one exists; a null job is ignored.
                RunningJob job = ((JobHolder) receiver).job;
                if (job != null) {
                    job.cancel(null);
                }
                return unit;
            }
            case 18: {
                BaseViewModel model = (ImportViewModel) receiver;
                Application application = model.application;
                // Launches a LaunchBlock in the view model's scope with the application and the
                // model.
                Support.launch(Extensions.viewModelScope(model), null, new LaunchBlock(application, model, null, (byte) 3), 3);
                return unit;
            }
            case 19: {
                // Cancels the model's job if present, calls ImportLauncher.stopAll, and then sets
                // the shared flag that kind 5 reads.
                RunningJob job = ((ImportViewModel) receiver).job;
                if (job != null) {
                    job.cancel(null);
                }
                ImportLauncher.stopAll();
                ((AtomicBoolean) ImportService.flags.second).set(true);
                return unit;
            }
            case 20: {
                ScreenController controller = (ScreenController) receiver;
                // Posts a new ScreenEvent of kind 7 to the controller's target.
                ScreenEvent event = new ScreenEvent((byte) 7);
                EventDispatch.INSTANCE.post(controller.target, event);
                return unit;
            }
            case 21: {
                MutableStateRef ref = ((ViewerStateModel) receiver).state;
                // Each attempt builds a copy from the value it just read, with mask 1007, and
                // retries until compareAndSet succeeds. An update that lands between the read and
                // the write is therefore not overwritten.
                while (true) {
                    Object currentValue = ref.getValue();
                    Loaded loaded = (Loaded) currentValue;
                    if (ref.compareAndSet(currentValue, Loaded.copy(loaded, null, null, null, null,
                            null, null, false, false, null, 1007))) {
                        break;
                    }
                }
                return unit;
            }
            case 22: {
                ViewerStateModel model = (ViewerStateModel) receiver;
                AnnotationDisplay current = ((Loaded) model.state.getValue()).annotationDisplay;
                Failure entries = AnnotationDisplay.ENTRIES;
                // (ordinal + 1) % size wraps the last entry back to the first, e.g. with 3 entries
                // ordinal 2 becomes 0.
                model.setAnnotationDisplay((AnnotationDisplay) entries.get((current.ordinal() + 1) % entries.getSize()));
                return unit;
            }
            case 23: {
                ViewerStateModel model = (ViewerStateModel) receiver;
                MutableStateRef ref = model.state;
                // visible is fixed before the loop; each retry copies the latest state with that
                // value.
                boolean visible = !((Loaded) ref.getValue()).gridVisible;
                Object expected;
                Loaded updated;
                do {
                    Object value;
                    expected = value = ref.getValue();
                    updated = Loaded.copy((Loaded) value, null, null, null, null, null, null, visible, false, null, 895);
                } while (!ref.compareAndSet(expected, updated));
                Context context = model.context;
                // The setting goes to the viewer_state preferences through commit, which writes
                // synchronously before returning.
                SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("grid_visible", visible);
                editor.commit();
                return unit;
            }
            case 24: {
                ViewerStateModel model = (ViewerStateModel) receiver;
                MutableStateRef ref = model.state;
                boolean inverted = !((Loaded) ref.getValue()).inverted;
                Object expected;
                Loaded updated;
                do {
                    Object value;
                    expected = value = ref.getValue();
                    updated = Loaded.copy((Loaded) value, null, null, null, null, null, null, false, inverted, null, 767);
                } while (!ref.compareAndSet(expected, updated));
                Context context = model.context;
                String mapKey = model.mapKey;
                SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Inversion is stored per map under invert_map_ plus the model's map key, while
                // grid visibility uses one shared key.
                editor.putBoolean("invert_map_".concat(mapKey), inverted);
                editor.commit();
                return unit;
            }
            case 25: {
                // Performs the same reset as kind 1.
                MutableStateRef pending = ActionDispatcher.pending;
                pending.updateState(null, Boolean.FALSE);
                return unit;
            }
            default:
                ((MapView) receiver).invalidate();
                return unit;
        }
    }
}
