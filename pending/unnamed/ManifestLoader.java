package unnamed;

import android.util.Log;

import java.io.File;

import org.json.JSONObject;

/**
 * kind 0 reads the file through ManifestIO and kind 1 parses it as JSON. Both block in
 * invokeSuspend and return null on failure.
 */
public final class ManifestLoader extends ContinuationImpl implements BinaryFunction {
    public Object scope;
    public final byte kind;
    public final File file;

    public ManifestLoader(File file, Continuation continuation, byte kind) {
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
                // Both kinds take the same path. The variant is preserved because create copies
                // kind and file into the new instance.
                return ((ManifestLoader) create(continuation, coroutineScope)).invokeSuspend(Unit.a);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                return ((ManifestLoader) create(continuation2, coroutineScope2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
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
                CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
                OverlapUtils.T(obj);
                try {
                    o = ManifestIO.readTileManifest(file);
                } catch (Throwable th2) {
                    o = OverlapUtils.o(th2);
                }
                e = Result.b(o);
                // When Result.b finds no throwable, o is returned, with a Failure mapped to null.
                if (e == null) {
                    return !(o instanceof Failure) ? o : null;
                }
                // A missing file returns null silently. A file that exists but can't be read logs
                // a warning with its name under the tag MapStore, then returns null.
                if (file.exists()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Unreadable manifest in ");
                    stringBuilder.append(file.getName());
                    Log.w("MapStore", stringBuilder.toString(), e);
                }
                break;
            default:
                CoroutineSuspended coroutineSuspended2 = CoroutineSuspended.COROUTINE_SUSPENDED;
                OverlapUtils.T(obj);
                try {
                    // The whole file is read as text with TextCharsets.a and parsed. Any failure
                    // yields null and nothing is logged.
                    o = ScopeFactory.w(new JSONObject(FileUtil.j0(file, TextCharsets.a)));
                } catch (Throwable th3) {
                    o = OverlapUtils.o(th3);
                }
                return !(o instanceof Failure) ? o : null;
        }
        return null;
    }
}
