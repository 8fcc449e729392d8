package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 11: manifest update (FileStateCache.updateValue) renaming the map to f. */
public final class StringUpdater implements Function1<Object, Object> {
    public final byte kind;
    public String f;

    public StringUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object manifest) {
        // Mask 8140 keeps every field but the title.
        return TileManifest.copy((TileManifest) manifest, this.f, null, 0L, null, 0, false, null, null, 0, 8140);
    }
}
