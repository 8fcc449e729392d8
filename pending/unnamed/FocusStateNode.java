/*
 * Focus node that matches only the unset focus key and reads its value from stateHolder;
 * currentValue fails a check whenever the shared placeholder state differs from that key.
 */
package unnamed;

public final class FocusStateNode extends FocusBase {
    public FocusState stateHolder;

    @Override
    public final boolean matches(FocusKey focusKey) {
        if (focusKey == Strings.UNSET_FOCUS_KEY) {
            return true;
        }
        return false;
    }

    @Override
    public final Object currentValue() {
        if (ComposeUtils.placeholderState != Strings.UNSET_FOCUS_KEY) {
            StateChecks.fail("Check failed.");
        }
        return this.stateHolder.holder.getValue();
    }
}
