package unnamed;

public final class IntRangeIterator extends IntCursor {
    public int current;
    public int last;
    public int step;
    public boolean hasMore;

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        int i = current;
        if (i != last) {
            current = step + i;
            return i;
        }
        if (!hasMore) {
            ColorTransfer.throwNoSuchElement();
            return 0;
        }
        hasMore = false;
        return i;
    }
}
