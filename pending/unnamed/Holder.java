/*
 * Mutable holder for one CompassSensorListener delegate.
 */
package unnamed;

public final class Holder {
    public CompassSensorListener delegate;
}
