/*
 * Coroutine body that deletes cached tile folders tiles/z-N under cacheDir for each zoom level
 * above zoomLevel, up to the larger of the page's maxZoom and tiledMaxZoom. invoke builds a fresh
 * instance through create and calls invokeSuspend directly, so deletion runs on the calling thread
 * without suspending and ends with Unit.
 */
package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TileCacheCleaner extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TileManifest cache;

    public final int zoomLevel;

    public final File cacheDir;

    public TileCacheCleaner(TileManifest manifest, int i, File file, Continuation continuation) {
        super(2, continuation);
        this.cache = manifest;
        this.zoomLevel = i;
        this.cacheDir = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies the manifest, zoom level and directory into a new instance bound to the
        // given continuation.
        TileCacheCleaner cleaner = (TileCacheCleaner) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleaner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.zoomLevel;
        File file = this.cacheDir;
        return new TileCacheCleaner(this.cache, i, file, continuation);
    }

    // Deletes the tile folders of every zoom level above zoomLevel.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown before any file is touched.
        ResultKt.throwOnFailure(obj);
        MapMetadata metadata = this.cache.page;
        // Example: zoomLevel 12, maxZoom 15, tiledMaxZoom 17 deletes z-13 through z-17. If
        // zoomLevel is at or above both, nothing is deleted.
        int i2 = this.zoomLevel + 1;
        int max = Math.max(metadata.maxZoom, metadata.tiledMaxZoom);
        if (i2 <= max) {
            while (true) {
                File dir = this.cacheDir;
                // Throws if cacheDir is null, before anything is deleted.
                dir.getClass();
                FileUtil.deleteRecursively(new File(new File(dir, "tiles"), "z-" + i2));
                // Testing equality before incrementing includes max and avoids overflow when max
                // is Integer.MAX_VALUE.
                if (i2 == max) {
                    break;
                }
                i2++;
            }
        }
        return Unit.INSTANCE;
    }
}
