/*
 * Orders any two objects by the Comparable key that selector gives for each, calling selector once
 * per side. compareValues puts a null key before any other, and two null keys compare equal.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: orders by the key that selector gives.
 */
public final class ComparatorChain implements Comparator<Object> {
    public final byte kind;
    public Function1 selector;

    public ComparatorChain(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
