package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;

public abstract class DocumentSaveKt {
    public static final Modifier saverInstance = Savers.create(new SaveLambda((byte) 10), new RestoreLambda((byte) 28));

    public static final void SaveDocumentContent(final DocumentInfo manifest, final boolean canNavigateForward, final PredicateHolder onSave, final Callback2 onBack, final PredicateHolder onSaved, Composer composer, final int i) {
        composer.startRestartGroup(-1350803834);
        // Each tracked parameter takes a two-bit slot: the higher bit means changed, the lower bit
        // means same. onBack's slot comes only from i.
        int changed = ((composer.changed(manifest) ? 4 : 2) | i) | (composer.changedBoolean(canNavigateForward) ? 32 : 16) | (composer.changed(onSave) ? 256 : 128) | (composer.changed(onSaved) ? 16384 : 8192);
        // 9362 is 2|16|128|1024|8192, all five slots reporting "same". Any other value forces a
        // recompose, as does a set bit 1.
        if (!composer.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            String manifestId = manifest.key;
            // (changed & 14) == 4 means the caller already flagged manifest as changed, so the
            // comparison is skipped.
            boolean invalid = composer.changed(context) | ((changed & 14) == 4 || composer.changed(manifest));
            Object foldPower = composer.rememberedValue();
            // EMPTY means nothing was remembered yet, as on the first composition.
            if (invalid || foldPower == Composer.Companion.getEmpty()) {
                foldPower = new DocumentLoadLambda(context, manifest, null, (byte) 0);
                composer.updateRememberedValue(foldPower);
            }
            // The state is keyed by manifest.key, so a new key restarts the loader.
            Holder state = ComposeRuntime.produceState(manifestId, (Function2) foldPower, composer, 6);
            ComposeAction fn = new ComposeAction((byte) 11);
            fn.first = onBack;
            // The fence publishes onBack into the lambda before it is shared.
            VarHandle.storeStoreFence();
            ComposableBlock titleBlock = ComposeHelpers.rememberComposableLambda(1346031934, fn, composer);
            ComposableBlock block = SaveScreenSingletons.defaultBlock;
            PrintableConfig config = new PrintableConfig((byte) 0);
            config.second = onSaved;
            config.first = canNavigateForward;
            config.third = onSave;
            config.fourth = state;
            VarHandle.storeStoreFence();
            SheetLayout.render(onBack, titleBlock, null, null, block, ComposeHelpers.rememberComposableLambda(-182140711, config, composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        }
        // Null means there is nothing to restart. Otherwise the block re-runs this function with
        // the same five arguments.
        RestartScope curSlot = composer.endRestartGroup();
        if (curSlot != null) {
            SaveContentRestart value = new SaveContentRestart((byte) 0);
            value.third = manifest;
            value.first = canNavigateForward;
            value.fourth = onSave;
            value.second = onBack;
            value.fifth = onSaved;
            VarHandle.storeStoreFence();
            curSlot.updateBlock = value;
        }
    }

    public static final void launchSave(final ResultLauncher manifestId, final ResultLauncher format, final DocumentInfo param, final Holder profile, final Context context, final Context manifest, final String referenceKey, final Holder context2, final IntHolder kind, final IntHolder id, final ScopeHandle context3, final Holder referenceKey2, final MessageHost id2, final Holder kind2, final ExportKind param2) {
        String experimentKey = param.title;
        // When profile holds true, a file is picked through a launcher. Otherwise the file is
        // shared through a background job.
        if ((Boolean) profile.getValue()) {
            String ueKey = param2.name();
            FileFormat ueFormat = param2.format;
            kind2.setValue(ueKey);
            // With no format the MIME type falls back to PDF. PDF goes to the first launcher and
            // everything else to the second.
            String ueMimeType = ueFormat != null ? ueFormat.mimeType : "application/pdf";
            boolean isPdf = ueMimeType.equals("application/pdf");
            ResultLauncher launcher = isPdf ? manifestId : format;
            ExportSettings bdCard = (ExportSettings) context2.getValue();
            bdCard.getClass();
            // The name comes from the format's extension when known, else from the default builder
            // plus the settings name.
            launcher.launch(ueFormat != null ? FileNames.withExtension(ueFormat, experimentKey) : DocumentNames.build(DocumentNames.DEFAULT, experimentKey, bdCard.name));
        } else {
            // REPORT uses a different message id from the other kinds.
            int label = param2 == ExportKind.REPORT ? 2131362217 : 2131362212;
            ShareFileCoroutine suspendLambda = new ShareFileCoroutine(context, param, manifest, referenceKey, param2, context2, kind, id, (Continuation) null);
            launchSaveJob(context3, kind, id, context, referenceKey2, id2, label, (Function2) suspendLambda);
        }
    }

    public static final void onSaveUriPicked(Holder pendingExports, Context context, DocumentInfo sdCards, Holder object, IntHolder exportStatus, IntHolder let, ScopeHandle achievement, Holder score, MessageHost achievementListLoader, Uri scope) {
        String key = (String) pendingExports.getValue();
        ExportKind matchedFormat = null;
        if (key != null) {
            EnumEntryList entries = ExportKind.entryList;
            entries.getClass();
            EntryIterator iterator = new EntryIterator(entries);
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Equality.areEqual(((ExportKind) candidate).name(), key)) {
                    matchedFormat = (ExportKind) candidate;
                    break;
                }
            }
        }
        // The pending key is cleared even when the picker returned no URI or the name matched no
        // kind.
        pendingExports.setValue(null);
        if (scope != null && matchedFormat != null) {
            // Nothing launches unless there is both a picked URI and a known kind.
            launchSaveJob(achievement, exportStatus, let, context, score, achievementListLoader, matchedFormat == ExportKind.REPORT ? 2131362217 : 2131361916, (Function2) new ExportToUriCoroutine(context, sdCards, matchedFormat, scope, object, exportStatus, let, (Continuation) null));
        }
    }

    public static final void launchSaveJob(final ScopeHandle context, final IntHolder exportStatus, final IntHolder achievement, final Context authRequired, final Holder protocolVersion, final MessageHost context2, final int value, final Function2 scope) {
        // Both counters are reset to 0 before the job starts.
        exportStatus.setIntValue(0);
        achievement.setIntValue(0);
        PageFetcher job = ComposeHelpers.launch(context, null, new SaveJobLambda(scope, authRequired, protocolVersion, context2, null, (byte) 3), 3);
        PendingSave value2 = new PendingSave();
        value2.job = job;
        value2.messageId = value;
        VarHandle.storeStoreFence();
        // The job and its message id are stored so the pending save can be tracked later.
        protocolVersion.setValue(value2);
    }

}
