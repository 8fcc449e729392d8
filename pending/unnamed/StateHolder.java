/*
 * Implements StateHolderInterface by holding one final StateOwner set at construction.
 */
package unnamed;

public final class StateHolder
implements StateHolderInterface {
    public final StateOwner owner;

    public StateHolder(StateOwner stateOwner) {
        this.owner = stateOwner;
    }
}
