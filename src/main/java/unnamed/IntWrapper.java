/*
 * Mutable int holder whose equality and hash come only from value, so changing value breaks hashed
 * lookups.
 */
package unnamed;

public final class IntWrapper {

    public int value;

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof IntWrapper)) {
            return false;
        }

        return this.value == ((IntWrapper)obj).value;
    }
}
