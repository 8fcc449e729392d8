package unnamed;

import java.io.File;

public final class TileCacheCleaner extends CodedTask implements BitmapRenderer {

    public final TileManifest cache;

    public final int zoomLevel;

    public final File cacheDir;

    public TileCacheCleaner(TileManifest manifest, int i, File file, ky continuation) {
        super(2, continuation);
        this.cache = manifest;
        this.zoomLevel = i;
        this.cacheDir = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        rz coroutineScope = (rz) obj;
        // Each call runs on a fresh copy bound to the given continuation.
        TileCacheCleaner cleaner = (TileCacheCleaner) create((ky) obj2, coroutineScope);
        um2 unit = um2.a;
        cleaner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ky create(ky continuation, Object obj) {
        int i = this.zoomLevel;
        File file = this.cacheDir;
        return new TileCacheCleaner(this.cache, i, file, continuation);
    }

    // Deletes the tile folders of every zoom level above zoomLevel.
    @Override
    public final Object invokeSuspend(Object obj) {
        sz suspended = sz.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the previous step before any file is deleted.
        ResultUtil.throwIfFailure(obj);
        MapMetadata metadata = this.cache.metadata;
        // Example: zoomLevel 12, maxZoom 15, maxDetailZoom 17 deletes z-13 through z-17. If
        // zoomLevel is at or above both, nothing is deleted.
        int i2 = this.zoomLevel + 1;
        int max = Math.max(metadata.maxZoom, metadata.maxDetailZoom);
        if (i2 <= max) {
            while (true) {
                File dir = this.cacheDir;
                dir.getClass();
                // Each level lives in cacheDir/tiles/z-N.
                TileFiles.deleteTree(new File(new File(dir, "tiles"), HashUtils.concatInt("z-", i2)));
                // Breaking before the increment keeps i2 from overflowing when max is
                // Integer.MAX_VALUE.
                if (i2 == max) {
                    break;
                }
                i2++;
            }
        }
        return um2.a;
    }
}
