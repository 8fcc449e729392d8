package unnamed;

/** Looks up the target entry's key in the given index. */
public final class ValueSelector implements Sink {
    public final byte kind;
    public Entry2 target;

    public ValueSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        Entry2 e = target;
        // target must be assigned before invoke; if it is null, reading its key throws
        // NullPointerException.
        return ((Index) entry).lookup(e.key);
    }
}
