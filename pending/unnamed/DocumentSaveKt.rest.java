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

}
