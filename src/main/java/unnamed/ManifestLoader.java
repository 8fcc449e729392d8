/*
 * Suspend lambda that loads a manifest from file without suspending and yields null on failure.
 * Kind 0 reads it through ManifestIO.readTileManifest and logs a warning under "MapStore" when an
 * existing file fails to load. Kind 1 parses the whole file as JSON through ManifestIO.fromJson
 * and logs nothing. invoke always builds a fresh copy through create, with the same file and kind,
 * and then runs invokeSuspend on it.
 */
package unnamed;

import android.util.Log;

import java.io.File;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class ManifestLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope argument.
     */
    public Object scope;
    public final byte kind;
    public final File file;

    public ManifestLoader(File file, Continuation continuation, byte kind) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // Each call runs a new instance from create and passes Unit as the resume value.
                return ((ManifestLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                return ((ManifestLoader) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (kind) {
            case 0:
                ManifestLoader manifestLoader = new ManifestLoader(file, continuation, (byte) 0);
                manifestLoader.scope = scope;
                return manifestLoader;
            default:
                ManifestLoader manifestLoader2 = new ManifestLoader(file, continuation, (byte) 1);
                manifestLoader2.scope = scope;
                return manifestLoader2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object o;
        switch (kind) {
            case 0:
                Throwable e;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a Result.Failure; the Unit passed by invoke goes
                // through.
                ResultKt.throwOnFailure(obj);
                try {
                    o = ManifestIO.readTileManifest(file);
                } catch (Throwable th2) {
                    // Any Throwable from reading becomes a failure value instead of propagating,
                    // not only I/O errors.
                    o = ResultKt.createFailure(th2);
                }
                e = o instanceof Result.Failure ? ((Result.Failure) o).exception : null;
                if (e == null) {
                    // On success the manifest is returned; o is not a Failure on this path.
                    return !(o instanceof Result.Failure) ? o : null;
                }
                // A missing file returns null without a log; an existing file that fails logs its
                // name along with the exception.
                if (file.exists()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Unreadable manifest in ");
                    stringBuilder.append(file.getName());
                    Log.w("MapStore", stringBuilder.toString(), e);
                }
                // Falls through to the final return null.
                break;
            default:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    // The whole file is read as UTF-8 text and parsed as a manifest object. Any failure
                    // yields null and nothing is logged.
                    o = ManifestIO.fromJson(new JSONObject(FilesKt.readText(file, Charsets.UTF_8)));
                } catch (Throwable th3) {
                    o = ResultKt.createFailure(th3);
                }
                // Kind 1 never logs, so a missing file and malformed JSON both give a silent null.
                return !(o instanceof Result.Failure) ? o : null;
        }
        return null;
    }
}
