package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/** Merged no-argument lambdas; kind picks the body, target is the captured value. */
public final class ContextHolder implements Function0<Unit> {
    public final byte kind;
    public Object target;

    public ContextHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 3: {
                // Startup maintenance of the maps directory (MapCoroutine kind 5), run once per
                // process on the app's preload thread, through StorageStartup so that an import
                // never writes while it runs. A failure ends this run only.
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> StorageStartup.ensureLoaded((Context) this.target, continuation));
                } catch (Throwable error) {
                    Log.w("MapStorage", "Startup maintenance failed", error);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ContextHolder kind " + this.kind);
        }
    }
}
