/*
 * Value pair of a key and a transition function. Two items are equal when their keys match through
 * Equality.areEqual and they hold the very same transition instance.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class FadeInFadeOutAnimationItem {

    public Object key;

    public Function3 transition;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FadeInFadeOutAnimationItem)) return false;
        FadeInFadeOutAnimationItem other = (FadeInFadeOutAnimationItem) o;
        return Equality.areEqual(this.key, other.key) && this.transition == other.transition;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        // A null key contributes 0; e.g. key hash 2 and transition hash 5 give 5 + 2·31 = 67.
        return this.transition.hashCode() + ((key == null ? 0 : key.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
