/*
 * An edit action whose apply ignores selection, scope, range and target and only commits the
 * buffer; INSTANCE is built with 0, 0 and 3.
 */
package unnamed;

public final class PlaceholderModifier extends BaseNodeAction {
    public static final PlaceholderModifier INSTANCE = new PlaceholderModifier(0, 0, 3);

    public PlaceholderModifier(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public void apply(SelectionState state, EditScope scope, EditBuffer buffer, EditRange range, EditTarget target) {
        buffer.commit();
    }
}
