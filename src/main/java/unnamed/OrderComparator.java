package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Kind 1: orders item keys by their position in the saved manual order (positions: key -> index). */
public final class OrderComparator implements Comparator<Object> {
    public final byte kind;
    public Map positions;

    public OrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare((Integer) this.positions.get(a), (Integer) this.positions.get(b));
    }
}
