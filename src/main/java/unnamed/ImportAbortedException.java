package unnamed;

/** A step of an import was aborted; MapImporter.callUnchecked turns it into CancelledException. */
public final class ImportAbortedException extends RuntimeException {
    public ImportAbortedException() {
    }

    public ImportAbortedException(String message) {
        super(message);
    }
}
