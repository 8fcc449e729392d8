package unnamed;

/** The import state ImportService.importStore starts with. */
public final class ImportDefaults {
    public static final Object INITIAL = ImportIdle.INSTANCE;

    private ImportDefaults() {
    }
}
