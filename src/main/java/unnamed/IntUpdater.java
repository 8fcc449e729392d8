package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 3: manifest update (FileStateCache.updateValue) declaring the map's north at f degrees. */
public final class IntUpdater implements Function1<Object, Object> {
    public final byte kind;
    public int f;

    public IntUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object manifest) {
        // Mask 1998 keeps every field but northDegrees (2048) and northDeclared (4096, set true).
        return TileManifest.copy((TileManifest) manifest, null, null, 0L, null, 0, false, null, null, this.f, 1998);
    }
}
