/*
 * Callable command that dispatches on a kind byte to one action on its bound receiver. An
 * ImportService answers the stop check, a LibraryTreeViewModel handles import dialogs and
 * cancellation, and an AnnotationStateHolder handles viewer toggles. Extending
 * FunctionReferenceImpl lets it stand in as a function reference, and the viewer constructor
 * derives the reference name and JVM signature from the kind. invoke returns Unit for every kind
 * except 4, which returns a Boolean. Kinds without a case throw IllegalStateException.
 */
package unnamed;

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
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewerCommand extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    /**
     * Passes the reference metadata straight through; the caller must pick a receiver whose type
     * matches the cast that invoke uses for this kind.
     */
    public ViewerCommand(int bitmask, Object target, Class clazz, String name, String descriptor, int forceTypeCast, byte kind) {
        super(bitmask, target, clazz, name, descriptor, forceTypeCast);
        this.kind = kind;
    }

    public ViewerCommand(AnnotationStateHolder viewer, byte kind) {
        // Bound viewer reference with zero flags. Kinds 19 to 21 get their own name and
        // descriptor, and every other kind, including 18, is described as dismissRetileFailure.
        super(0, viewer, AnnotationStateHolder.class, referenceName(kind), referenceSignature(kind), 0);
        this.kind = kind;
    }

    private static String referenceName(byte kind) {
        switch (kind) {
            case 19:
                return "cycleAnnotationDisplay";
            case 20:
                return "toggleGrid";
            case 21:
                return "toggleInvert";
            default:
                return "dismissRetileFailure";
        }
    }

    private static String referenceSignature(byte kind) {
        switch (kind) {
            case 19:
                return "cycleAnnotationDisplay()V";
            case 20:
                return "toggleGrid()V";
            case 21:
                return "toggleInvert()V";
            default:
                return "dismissRetileFailure()V";
        }
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        boolean result = false;
        Unit unit = Unit.INSTANCE;
        // receiver is the target bound in the constructor, so a receiver of the wrong type for the
        // case taken throws ClassCastException.
        Object target = this.receiver;
        switch (kind) {
            case 4: {
                ImportService service = (ImportService) target;
                // True once the service is cancelled or the import log's stop flag is set.
                return service.cancelled.get() || ((AtomicBoolean) ImportService.importStore.state).get();
            }
            case 7: {
                ((LibraryTreeViewModel) target).errorState.setValue(null);
                return unit;
            }
            case 8: {
                ((LibraryTreeViewModel) target).setInfoState(null);
                return unit;
            }
            // The pending update is read first, and the info state is cleared before the import
            // starts, so a repeated invoke finds null and does nothing. The update's tile id is
            // taken from its type.
            case 9: {
                LibraryTreeViewModel viewModel = (LibraryTreeViewModel) target;
                UpdateInfo value = (UpdateInfo) viewModel.infoState.getValue();
                if (value != null) {
                    viewModel.setInfoState(null);
                    ImportLog importState = ImportService.importStore;
                    Application application = viewModel.application;
                    AppHelper.startImport(application, value.uri, null, null, value.type.tileId, null, null, 448);
                }
                return unit;
            }
            case 10: {
                ((LibraryTreeViewModel) target).setInfoState(null);
                return unit;
            }
            // Same as kind 9, but passes null instead of the tile id and a different final
            // argument.
            case 11: {
                LibraryTreeViewModel viewModel = (LibraryTreeViewModel) target;
                UpdateInfo value = (UpdateInfo) viewModel.infoState.getValue();
                if (value != null) {
                    viewModel.setInfoState(null);
                    ImportLog importState = ImportService.importStore;
                    Application application = viewModel.application;
                    AppHelper.startImport(application, value.uri, null, null, null, null, null, 464);
                }
                return unit;
            }
            case 12: {
                ((LibraryTreeViewModel) target).listState.setValue(null);
                return unit;
            }
            case 13: {
                ((LibraryTreeViewModel) target).setDialogState(null);
                return unit;
            }
            // Starts the import with the duplicate's name, MIME type, page and the existing
            // entry's tile id. The dialog state is cleared first, so a repeat invoke does nothing.
            case 14: {
                LibraryTreeViewModel viewModel = (LibraryTreeViewModel) target;
                DuplicateImport value = (DuplicateImport) viewModel.dialogState.getValue();
                if (value != null) {
                    viewModel.setDialogState(null);
                    ImportLog importState = ImportService.importStore;
                    Application application = viewModel.application;
                    AppHelper.startImport(application, value.uri, value.name, value.mimeType, value.existing.tileId, null, value.page, 224);
                }
                return unit;
            }
            case 15: {
                ((LibraryTreeViewModel) target).setDialogState(null);
                return unit;
            }
            // Hands an ImportSuspendLambda of kind 2, carrying the application and view model, to
            // CoreUtils.launch on the view model's scope.
            case 16: {
                AndroidViewModel viewModel = (LibraryTreeViewModel) target;
                Application application = viewModel.getApplication();
                CoreUtils.launch(ViewModels.scopeOf(viewModel), null, new ImportSuspendLambda(application, viewModel, null, (byte) 2), 3);
                return unit;
            }
            // Cancels the current import job if there is one and resets the import state. It then
            // sets the shared stop flag that kind 4 reads. Setting the flag after the reset makes
            // the stop request the last write.
            case 17: {
                Job job = ((LibraryTreeViewModel) target).importJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                ImportLog importState = ImportService.importStore;
                AppHelper.resetImportState();
                ((AtomicBoolean) ImportService.importStore.state).set(true);
                return unit;
            }
            case 18: {
                MutableStateFlow stateFlow = ((AnnotationStateHolder) target).stateFlow;
                Object value;
                // The compareAndSet loop repeats until no concurrent update intervenes, and each
                // attempt copies the latest value instead of a stale snapshot.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        AnnotationState.copy((AnnotationState) value, null, null, null, null, null, null, false, false, 495))) {}
                return unit;
            }
            case 19: {
                AnnotationStateHolder viewer = (AnnotationStateHolder) target;
                AnnotationDisplay display = ((AnnotationState) viewer.stateFlow.getValue()).annotationDisplay;
                List entries = AnnotationDisplay.ENTRIES;
                // Moves to the next display in declaration order and wraps around: with three
                // entries, ordinal 2 becomes (2 + 1) % 3 = 0.
                viewer.saveAnnotationDisplay((AnnotationDisplay) entries.get((display.ordinal() + 1) % entries.size()));
                return unit;
            }
            case 20: {
                AnnotationStateHolder viewer = (AnnotationStateHolder) target;
                MutableStateFlow stateFlow = viewer.stateFlow;
                // The new value is computed once, before the loop, so a retried compareAndSet
                // writes that same value instead of toggling again.
                boolean visible = !((AnnotationState) stateFlow.getValue()).gridVisible;
                Object current;
                AnnotationState updated;
                do {
                    Object value;
                    current = value = stateFlow.getValue();
                    updated = AnnotationState.copy((AnnotationState) value, null, null, null, null, null, null, visible, false, 383);
                } while (!stateFlow.compareAndSet(current, updated));
                Context context = viewer.app;
                SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("grid_visible", visible);
                // commit writes synchronously, so the grid setting is stored under a single key in
                // the private viewer_state file before invoke returns.
                editor.commit();
                return unit;
            }
            case 21: {
                AnnotationStateHolder viewer = (AnnotationStateHolder) target;
                MutableStateFlow stateFlow = viewer.stateFlow;
                boolean inverted = !((AnnotationState) stateFlow.getValue()).invertMap;
                Object current;
                AnnotationState updated;
                do {
                    Object value;
                    current = value = stateFlow.getValue();
                    updated = AnnotationState.copy((AnnotationState) value, null, null, null, null, null, null, false, inverted, 255);
                } while (!stateFlow.compareAndSet(current, updated));
                Context context = viewer.app;
                String mapId = viewer.title;
                SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Invert is stored per map by appending the viewer's title to the key, so each map
                // keeps its own setting; concat throws if title is null.
                editor.putBoolean("invert_map_".concat(mapId), inverted);
                editor.commit();
                return unit;
            }
        }
        // Reached for any kind without a case, such as 0 to 3, 5, 6 or any value above 21.
        throw new IllegalStateException("kind " + kind);
    }
}
