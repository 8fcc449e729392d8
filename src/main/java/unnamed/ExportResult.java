package unnamed;

/**
 * The outcome of a written export that the result dialog shows: the counts of maps written and
 * skipped, and the state that shows it (the dialog's button clears it).
 */
public final class ExportResult {
    public final int exported;
    public final int skipped;
    public final androidx.compose.runtime.MutableState<Object> state;

    public ExportResult(int exported, int skipped, androidx.compose.runtime.MutableState<Object> state) {
        this.exported = exported;
        this.skipped = skipped;
        this.state = state;
    }
}
