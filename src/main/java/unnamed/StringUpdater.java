package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 11 (SaveFileAction's rename): the manifest with the new title, every other field kept. */
public final class StringUpdater implements Function1 {
    public final byte kind;
    public String title;

    public StringUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        return TileManifest.copy((TileManifest) argument, this.title, null, 0L, null, 0, false, null, null, 0, 16381);
    }
}
