/*
 * Implements Registry by forwarding every call unchanged to delegate, so delegate must be set
 * before first use or the call fails with NullPointerException; owner is kept alongside but never
 * read here.
 */
package unnamed;

import java.util.Map;

public final class DelegatingRegistry implements Registry {
    public RegistryBase delegate;

    public RegistryOwner owner;

    @Override
    public final Resolution resolve(String str, ActivityAction supplier) {
        return this.delegate.resolve(str, supplier);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final Map getEntries() {
        return this.delegate.getEntries();
    }

    @Override
    public final Object getValue(String str) {
        return this.delegate.getValue(str);
    }
}
