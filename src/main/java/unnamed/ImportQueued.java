package unnamed;

/** Import state: An import was handed to ImportService and has not started yet. */
public final class ImportQueued {
    public static final ImportQueued INSTANCE = new ImportQueued();

    private ImportQueued() {
    }

    @Override
    public String toString() {
        return "ImportQueued";
    }
}
