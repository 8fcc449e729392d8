package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 27: the importer's cancel check, for hashing the restored source. */
public final class DigestCancelCheck implements Function0 {
    public final byte kind;
    public MapImporter importer;

    public DigestCancelCheck(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.importer.viewerCommand.invoke();
    }
}
