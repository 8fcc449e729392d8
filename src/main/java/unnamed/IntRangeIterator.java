/*
 * Steps from current towards last by step; hasMore records whether last is still to be returned.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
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
        // Before last, current just moves on. Reaching last clears hasMore, e.g. 1 to 5 with step
        // 2 gives 1, 3, 5, then throws.
        if (i != last) {
            current = step + i;
            return i;
        }
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        hasMore = false;
        return i;
    }
}
