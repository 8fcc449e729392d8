package unnamed;

/** Byte count written so far through a CountingOutputStream (the PDF writer's xref offsets). */
public final class OffsetTracker {
    public int offset;
}
