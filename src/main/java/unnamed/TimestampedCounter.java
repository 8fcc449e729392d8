/*
 * Mutable pair of an int count and a long timestamp.
 */
package unnamed;

public final class TimestampedCounter {
    public  int count;
    public  long timestamp;
}
