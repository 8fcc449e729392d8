package unnamed;

/** Import state: No import has run or the last result was taken. */
public final class ImportIdle {
    public static final ImportIdle INSTANCE = new ImportIdle();

    private ImportIdle() {
    }

    @Override
    public String toString() {
        return "ImportIdle";
    }
}
