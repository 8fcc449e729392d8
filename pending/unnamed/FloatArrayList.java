/*
 * Growable float buffer: values is the backing array and only its first count slots are live, so
 * toArray copies just those.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayList extends CodecUtils {
    public float values[];
    public int count;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(values, count);
    }

    @Override
    public final void ensureCapacity(int minimum) {
        float values[] = this.values;
        if (values.length < minimum) {
            // Grows to whichever is larger, double the length or minimum: length 4 with minimum 5
            // gives 8, with minimum 10 gives 10.
            int grown = values.length << 1;
            this.values = Arrays.copyOf(values, minimum < grown ? grown : minimum);
        }
    }

    @Override
    public final int size() {
        return count;
    }
}
