package unnamed;

public final class ForwardingCallback implements BoundsCallback {

    public final byte kind;

    public MapImporter owner;

    public ForwardingCallback(byte kind) {
        this.kind = kind;
    }

    /**
     * Both kinds forward the same four counts to owner.progress, so owner must be set before the
     * first callback.
     */
    @Override
    public final void onBoundsChanged(int i, int i2, int i3, int i4) {
        byte kind = this.kind;
        MapImporter importer = owner;
        switch (kind) {
            case 0:
                importer.progress.invoke(i, i2, i3, i4);
                return;
            default:
                importer.progress.invoke(i, i2, i3, i4);
                return;
        }
    }
}
