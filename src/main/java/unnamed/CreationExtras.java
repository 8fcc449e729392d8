/*
 * Base holder of a mutable insertion-ordered map whose contents alone decide equality, hash and
 * text form.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    /**
     * Returns null for every key here; subclasses may override.
     */
    public Object getExtra(androidx.lifecycle.viewmodel.CreationExtras.Key key) {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Any two CreationExtras, of whatever subclass, are equal when their maps are equal.
        if (other instanceof CreationExtras) {
            LinkedHashMap otherExtras = ((CreationExtras) other).extras;
            if (this.extras.equals(otherExtras)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
