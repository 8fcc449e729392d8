package unnamed;

/** Import state: ImportService is running an import. */
public final class ImportRunning {
    public static final ImportRunning INSTANCE = new ImportRunning();

    private ImportRunning() {
    }

    @Override
    public String toString() {
        return "ImportRunning";
    }
}
