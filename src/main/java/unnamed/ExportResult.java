package unnamed;

/**
 * The outcome of an export that the result dialog shows: the counts of maps written and skipped,
 * and the failure message (null when the file was written).
 */
public final class ExportResult {
    public final int exported;
    public final int skipped;
    public final String error;
    /** The state that shows this result; the dialog's button clears it. */
    public androidx.compose.runtime.MutableState<Object> state;

    public ExportResult(int exported, int skipped, String error) {
        this.exported = exported;
        this.skipped = skipped;
        this.error = error;
    }
}
