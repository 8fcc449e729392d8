/*
 * Observable value that also exposes its current ValueRecord.
 */
package unnamed;

public interface ValueHolder extends ObservableValue {
    public abstract ValueRecord getStateRecord();

}
