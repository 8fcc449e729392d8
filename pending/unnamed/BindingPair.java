/*
 * Pairs two MutableState fields and returns itself as its own binding.
 */
package unnamed;

public final class BindingPair implements Bindable {
    public MutableState first;
    public MutableState second;

    @Override
    public final Object binding() {
        return this;
    }
}
