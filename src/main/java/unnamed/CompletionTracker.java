package unnamed;

/** Counts the tiles of one level written so far. */
public final class CompletionTracker {
    public int done;
}
