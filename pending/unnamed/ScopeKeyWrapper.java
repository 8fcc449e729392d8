/*
 * Wraps a ScopeKeyBase so that equality and hashing follow the delegate. equals accepts any object
 * that is both a marker and a provider, and compares the delegate with that object's unwrap().
 * hashCode returns the delegate's hash.
 */
package unnamed;

public final class ScopeKeyWrapper implements ScopeKeyMarker, ScopeKeyProvider {
    public ScopeKeyBase delegate;

    @Override
    public final ScopeKey unwrap() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScopeKeyMarker && obj instanceof ScopeKeyProvider) {
            return this.delegate.equals(((ScopeKeyProvider) obj).unwrap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
