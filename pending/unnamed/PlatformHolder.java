/*
 * Picks one platform implementation at class load: a LegacyPlatform with LegacyCallbacks when
 * SdkInfo.version is known and below 34, and a ModernPlatform otherwise.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class PlatformHolder {
    public static final PlatformImpl IMPLEMENTATION;

    static {
        Integer version = SdkInfo.version;
        PlatformImpl implementation;
        // A null version falls to ModernPlatform; 33 gives the legacy one, 34 the modern one.
        if (version != null && version.intValue() < 34) {
            LegacyPlatform legacy = new LegacyPlatform();
            implementation = legacy;
            legacy.callbacks = new LegacyCallbacks((byte) 1);
            VarHandle.storeStoreFence();
        } else {
            implementation = new ModernPlatform();
        }
        IMPLEMENTATION = implementation;
    }

    public PlatformHolder() {}

    public PlatformHolder(int unused) {}
}
