/*
 * Mutable holder pairing an sm0 cursor with a long position.
 */
package unnamed;

public final class SeekState extends rk {
    public sm0 cursor;
    public long position;
}
