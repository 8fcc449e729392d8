package unnamed;

/** Block size for rendering: one rendered bitmap covers step x step tiles of 512 px. */
public final class BufferPool {
    public final byte step;

    public BufferPool(int step) {
        this.step = (byte) step;
    }
}
