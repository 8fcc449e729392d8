/*
 * Export runs in two steps. When profile is true, launchSave stores the export kind's name and
 * opens a document picker; otherwise it shares through a coroutine at once. A picked Uri returns
 * through onSaveUriPicked, which looks the stored name up, clears it and starts the export
 * coroutine. Both coroutine paths go through launchSaveJob, which zeroes two counters, launches
 * the job and stores a PendingSave. SaveDocumentContent loads the manifest's content with
 * produceState and passes it into the dialog content.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.jvm.functions.Function0;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The export of one map: launchSave picks a document or shares, onSaveUriPicked saves to
 * the picked document, writeToUri writes it. SaveDocumentContent is their export dialog, which
 * UiHelpers.FileViewer (pending/) opens.
 */
public abstract class DocumentSaveKt {
    /** Saves the export dialog's report choices (ExportSettings) across a configuration change. */
    public static final Saver saverInstance = SaverKt.Saver(new SaveLambdas((byte) 10), new RestoreLambdas((byte) 28));

    /**
     * A restartable composable. When an input changes, it remembers a DocumentLoadLambda keyed by
     * context and manifest. It then runs that loader through produceState keyed by the tile id, so
     * the state starts null and fills in once loading ends. The dialog's content lambda receives
     * onSaved, canNavigateForward, onSave and that state.
     */
    public static final void SaveDocumentContent(final TileManifest manifest, final boolean canNavigateForward, final Function1 onSave, final Function0 onBack, final Function1 onSaved, Composer composer, final int i) {
        composer.startRestartGroup(-1350803834);
        int changed = ((composer.changed(manifest) ? 4 : 2) | i) | (composer.changed(canNavigateForward) ? 32 : 16) | (composer.changed(onSave) ? 256 : 128) | (composer.changed(onSaved) ? 16384 : 8192);
        // When the changed bits show no relevant change and the composer allows skipping, the body
        // is skipped.
        if (!composer.shouldExecute((changed & 9363) != 9362, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            String manifestId = manifest.tileId;
            boolean invalid = composer.changed(context) | ((changed & 14) == 4 || composer.changed(manifest));
            Object foldPower = composer.rememberedValue();
            // The loader is rebuilt only when the context or manifest changed, or when nothing is
            // remembered yet.
            if (invalid || foldPower == Composer.Companion.getEmpty()) {
                foldPower = new DocumentLoadLambda(context, manifest, null, (byte) 0);
                composer.updateRememberedValue(foldPower);
            }
            State state = SnapshotStateKt.produceState(null, manifestId, (Function2) foldPower, composer, 48);
            ComposeAction fn = new ComposeAction((byte) 11);
            fn.first = onBack;
            // Each fence publishes a holder's fields before the composer or restart scope receives
            // it.
            VarHandle.storeStoreFence();
            Function2 closeButton = ComposableLambdas.composableLambda(1346031934, fn, composer);
            Function2 title = SaveScreenSingletons.exportDialogTitle;
            PrintableConfig config = new PrintableConfig((byte) 0);
            config.second = onSaved;
            config.first = canNavigateForward;
            config.third = onSave;
            config.fourth = state;
            VarHandle.storeStoreFence();
            AlertDialogs.alertDialog(onBack, closeButton, null, null, title, ComposableLambdas.composableLambda(-182140711, config, composer), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        // The restart holder lets the runtime call this function again with the same five
        // arguments.
        ScopeUpdateScope curSlot = composer.endRestartGroup();
        if (curSlot != null) {
            SaveContentRestart value = new SaveContentRestart((byte) 0);
            value.third = manifest;
            value.first = canNavigateForward;
            value.fourth = onSave;
            value.second = onBack;
            value.fifth = onSaved;
            VarHandle.storeStoreFence();
            curSlot.updateScope(value);
        }
    }

    /**
     * Opens the Uri through the content resolver and wraps the stream in a BufferedOutputStream of
     * 8192 bytes unless it already is one. It passes the stream to block, then closes it. A null
     * stream becomes an IOException. If block throws, the stream goes through
     * ResourceUtil.closeSuppressed with that exception before it propagates, and every failure
     * leaves through rethrow.
     */
    public static final void writeToUri(Context context, Uri uri, Function1 block) {
        try {
            OutputStream output = context.getContentResolver().openOutputStream(uri);
            if (output == null) {
                throw new IOException("Cannot open the document");
            }
            Closeable target1;
            if (output instanceof BufferedOutputStream) {
                target1 = (BufferedOutputStream) output;
            } else {
                target1 = new BufferedOutputStream(output, 8192);
            }
            try {
                block.invoke(target1);
            } catch (Throwable exception) {
                try {
                    throw exception;
                } finally {
                    ResourceUtil.closeSuppressed(target1, exception);
                }
            }
            target1.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Starts an export of kind param2. With profile true, the kind's name goes into kind2 so that
     * onSaveUriPicked can match it later. The manifestId launcher is used for PDF and the format
     * launcher for any other MIME type; a kind without a format counts as PDF. With profile false,
     * a ShareFileCoroutine runs through launchSaveJob.
     */
    public static final void launchSave(final ActivityResultLauncher manifestId, final ActivityResultLauncher format, final TileManifest param, final MutableState profile, final Context context, final Context manifest, final String referenceKey, final MutableState context2, final MutableIntState kind, final MutableIntState id, final CoroutineScope context3, final MutableState referenceKey2, final SnackbarHostState id2, final MutableState kind2, final ExportKind param2) {
        String experimentKey = param.title;
        if ((Boolean) profile.getValue()) {
            String ueKey = param2.name();
            FileFormat ueFormat = param2.format;
            kind2.setValue(ueKey);
            String ueMimeType = ueFormat != null ? ueFormat.mimeType : "application/pdf";
            boolean isPdf = ueMimeType.equals("application/pdf");
            ActivityResultLauncher launcher = isPdf ? manifestId : format;
            ExportSettings bdCard = (ExportSettings) context2.getValue();
            // The export settings must be present; a null fails here before any launcher runs.
            bdCard.getClass();
            // The name comes from the format's extension when known, else it is the report's name
            // with its page type.
            launcher.launch(ueFormat != null ? FileNames.withExtension(ueFormat, experimentKey) : SheetExporter.buildReportFileName(null, experimentKey, bdCard.reportType));
        } else {
            // The message id passed on depends only on whether the kind is REPORT.
            int label = param2 == ExportKind.REPORT ? 2131362217 : 2131362212;
            ShareFileCoroutine suspendLambda = new ShareFileCoroutine(context, param, manifest, referenceKey, param2, (ExportSettings) context2.getValue(), kind, id);
            launchSaveJob(context3, kind, id, context, referenceKey2, id2, label, (Function2) suspendLambda);
        }
    }

    /**
     * Handles the picker result. It finds the ExportKind whose name launchSave stored and always
     * clears the stored name. An ExportToUriCoroutine starts only when a Uri came back and a kind
     * matched, so a cancelled pick or a missing or unknown name ends after the clearing.
     */
    public static final void onSaveUriPicked(MutableState pendingExports, Context context, TileManifest sdCards, MutableState object, MutableIntState exportStatus, MutableIntState let, CoroutineScope achievement, MutableState score, SnackbarHostState achievementListLoader, Uri scope) {
        String key = (String) pendingExports.getValue();
        ExportKind matchedFormat = null;
        if (key != null) {
            Iterator iterator = ExportKind.getEntries().iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Equality.areEqual(((ExportKind) candidate).name(), key)) {
                    matchedFormat = (ExportKind) candidate;
                    break;
                }
            }
        }
        // Clearing before the check keeps this name from being matched by a later pick.
        pendingExports.setValue(null);
        if (scope != null && matchedFormat != null) {
            launchSaveJob(achievement, exportStatus, let, context, score, achievementListLoader, matchedFormat == ExportKind.REPORT ? 2131362217 : 2131361916, (Function2) new ExportToUriCoroutine(context, sdCards, matchedFormat, scope, object, exportStatus, let));
        }
    }

    /**
     * Zeroes both counters, launches the job in the given scope with default start, and stores a
     * PendingSave holding the Job and message id into protocolVersion. The SaveJobLambda receives
     * that same state and the snackbar host.
     */
    public static final void launchSaveJob(final CoroutineScope context, final MutableIntState exportStatus, final MutableIntState achievement, final Context authRequired, final MutableState protocolVersion, final SnackbarHostState context2, final int value, final Function2 scope) {
        exportStatus.setIntValue(0);
        achievement.setIntValue(0);
        Job job = BuildersKt.launch(context, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveJobLambda(scope, authRequired, protocolVersion, context2, (byte) 3));
        PendingSave value2 = new PendingSave();
        value2.job = job;
        value2.messageId = value;
        // The fence publishes the PendingSave's fields before the state holds it.
        VarHandle.storeStoreFence();
        protocolVersion.setValue(value2);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
