/*
 * Packs many unrelated zero-argument callbacks into one Function0. The byte stateIndex, fixed at
 * construction, selects a case in invoke, and the three untyped fields owner, input and
 * continuation hold that case's captured values. Each case casts those fields to its own types, so
 * callers must fill them with matching objects before invoke runs. Most cases return Unit; case 17
 * returns a Boolean and case 10 a RestoreParams. Any throwable, checked ones included, leaves
 * invoke unwrapped.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import androidx.activity.compose.ManagedActivityResultLauncher;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContinuationTask implements Function0 {
    /**
     * An index with no matching case falls to the default branch, which throws
     * IllegalStateException.
     */
    public final byte stateIndex;

    public Object owner;

    public Object input;

    public Object continuation;

    public ContinuationTask(byte stateIndex) {
        this.stateIndex = stateIndex;
    }

    // stateIndex selects which of the bundled callbacks runs
    @Override
    public Object invoke() {
        try {
            var unit = Unit.INSTANCE;
            return (switch (stateIndex) {
                // A result of 0 from checkSelfPermission means the permission is granted. The
                // request is made only when it is not granted and the user has not declined
                // notifications.
                // PreferenceScreenContent's confirm: the handler gets both texts trimmed.
                case 0 -> {((Function2)owner).invoke(StringsKt.trim((java.lang.String)input).toString(), StringsKt.trim((java.lang.String)continuation).toString()); yield unit;}
                // Here owner is a ViewerPreferences, input a Context and continuation the
                // permission launcher.
                case 5 -> {if (!((Boolean)((ViewerPreferences)owner).notificationsDeclined.getValue()) && ((Context)input).checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    ((ManagedActivityResultLauncher)continuation).launch("android.permission.POST_NOTIFICATIONS");
                }

                yield unit;}
                // The callback gets the matching folder's parentId, or null when no folder matches
                // input.
                case 9 -> {Function1 onFolder = (Function1)owner; LibraryFolder item = ((LibraryTree)continuation).findFolder((String)input); onFolder.invoke(item != null ? item.parentId : null); yield unit;}
                case 16 -> {
                    Function0 close = (Function0) owner;
                    State editorState = (State) input;
                    MutableState pendingAction = (MutableState) continuation;
                    // While the next zoom level is being prepared, LEAVE is stored in pendingAction
                    // instead of closing immediately.
                    if (((AnnotationState) editorState.getValue()).nextPage != null) {
                        pendingAction.setValue(PendingAction.LEAVE);
                    } else {
                        close.invoke();
                    }
                    yield unit;
                }
                case 17 -> {
                    MutableState busy = (MutableState) owner;
                    MutableState status = (MutableState) input;
                    MutableState action = (MutableState) continuation;
                    boolean blocked = false;
                    PanelState value;
                    // Short-circuiting means status is read only when busy is false. The result is
                    // true if busy is set, the panel is open or is an ExpandedPanel, or an action
                    // is pending.
                    if ((Boolean) busy.getValue() || (value = (PanelState) status.getValue()).isOpen() || value instanceof ExpandedPanel
                            || action.getValue() != null) {
                        blocked = true;
                    }
                    yield blocked;
                }
                case 10 -> {
                    MapImporter importer = (MapImporter) owner;
                    Uri uri = (Uri) input;
                    File target = (File) continuation;
                    // The content resolver's stream is copied into target. A null stream ends in
                    // ImportException.
                    InputStream stream = importer.service.getContentResolver().openInputStream(uri);
                    if (stream != null) {
                        RestoreParams result;
                        try {
                            result = Utilities.copyToFile(stream, target, importer.viewerCommand);
                        } catch (Throwable t) {
                            // On failure, the stream and the throwable go to
                            // CloseUtils.closeFinally before the throwable propagates. On success,
                            // the stream is closed and the copy result is returned.
                            try {
                                throw t;
                            } finally {
                                CloseUtils.closeFinally(stream, t);
                            }
                        }
                        stream.close();
                        yield result;
                    }
                    throw new ImportException("cannot open");
                }
                case 11 -> {((Function2)owner).invoke((Rect)input, (Rect)continuation); yield unit;}
                case 12 -> {
                    LibraryTreeViewModel viewModel = (LibraryTreeViewModel) owner;
                    TileManifest manifest = (TileManifest) input;
                    MutableState dialog = (MutableState) continuation;
                    MutableStateFlow entries = viewModel.entries;
                    String id = manifest.tileId;
                    Application application = viewModel.application;
                    Job loadJob = viewModel.loadJob;
                    // A running load is cancelled before the list is edited.
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    Object expected;
                    ArrayList remaining;
                    // drop every entry of this manifest, retrying until the swap succeeds
                    do {
                        Object value;
                        expected = value = entries.getValue();
                        Iterable iterable = (List) value;
                        if (iterable != null) {
                            remaining = new ArrayList<>();
                            for (Object element : iterable) {
                                if (!((LibraryEntry) element).manifest.tileId.equals(id)) {
                                    remaining.add(element);
                                }
                            }
                        } else {
                            remaining = null;
                        }
                    } while (!entries.compareAndSet(expected, remaining));
                    // The list is re-read for the event, so it may include changes made after the
                    // swap.
                    List current = (List) entries.getValue();
                    if (current != null) {
                        LibraryEvent event = new LibraryEvent((byte) 1);
                        event.entries = current;
                        // The fence orders the write of event.entries before the event is handed
                        // on.
                        VarHandle.storeStoreFence();
                        viewModel.sendEvent(event);
                    }
                    FolderCache cache = viewModel.manifestCache;
                    ((HashMap) cache.byId).remove(id);
                    CoreUtils.launch(ViewModels.scopeOf(viewModel), null, new LibraryTask(viewModel, application, manifest, null, (byte) 17), 3);
                    dialog.setValue(null);
                    yield unit;
                }
                // Same lookup as case 9, but the tree comes from a State and the parent id is
                // written into a MutableState.
                case 13 -> {String name = (String)input; State tree = (State)owner; MutableState target = (MutableState)continuation; LibraryFolder item = ((LibraryTree)tree.getValue()).findFolder(name); target.setValue(item != null ? item.parentId : null); yield unit;}
                case 14 -> {LibraryTreeViewModel viewModel = (LibraryTreeViewModel)owner; String folder = (String)input; Function0 onDone = (Function0)continuation; viewModel.selectedFolder = folder; onDone.invoke(); yield unit;}
                // The deletion callback carries the name as its owner and is published behind a
                // fence before updateState. onDone runs afterwards.
                case 27 -> {AnnotationStateHolder holder = (AnnotationStateHolder)this.owner; String name = (String)this.input; Function0 onDone = (Function0)this.continuation; PlacementKind type = PlacementKind.DELETED; CallbackTask callback = new CallbackTask((byte)13); callback.owner = name; VarHandle.storeStoreFence(); holder.updateState(type, callback); onDone.invoke(); yield unit;}
                default -> throw new IllegalStateException("kind " + stateIndex);
            });
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unwrapped.
        // The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
