/*
 * Abstract float sequence indexed by position. By default it is one-dimensional, with a zero
 * constant series as its initial form.
 */
package unnamed;

public abstract class Series {
    public int dimensions() { return 1; }
    public abstract void addSample(float value, int index);
    public abstract float valueAt(int index);
    public Series createInitial() { return new ConstantSeries(0f); }
    public abstract void reset();
}
