/*
 * Renders one item through the composer from a scope, an item key and the composer, then returns
 * the unit value. When not editing and the focused key differs from targetKey, the incoming key is
 * replaced by the last equal entry in itemsState's list, or by null if there is none. A null key
 * yields an empty group. Otherwise the key and scope go into an ItemContent, which is passed with
 * shapeState to ViewRoots.render.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.ListIterator;

public final class HighlightComposable implements QuadFunction {
    public KeyState focusedKey;
    public ItemKey targetKey;
    public boolean isEditing;
    public ShapeState shapeState;
    public ListState itemsState;

    @Override
    public final Object invoke(Object scope, Object key, Object composer, Object changed) {
        KeyState focusedKey = this.focusedKey;
        ItemKey targetKey = this.targetKey;
        boolean isEditing = this.isEditing;
        ShapeState shapeState = this.shapeState;
        ListState itemsState = this.itemsState;
        ItemScope itemScope = (ItemScope) scope;
        ItemKey itemKey = (ItemKey) key;
        UiComposer uiComposer = (UiComposer) composer;
        // Focus or editing skips the list lookup, so the passed key is rendered even if the list
        // no longer holds it.
        boolean focused = Equality.areEqual(focusedKey.state.getValue(), targetKey);
        if (!isEditing && !focused) {
            // Last item in the list equal to the given key, or null
            List items = (List) itemsState.getValue();
            ListIterator iterator = items.listIterator(items.size());
            ItemKey match = null;
            while (iterator.hasPrevious()) {
                Object candidate = iterator.previous();
                if (Equality.areEqual(itemKey, (ItemKey) candidate)) {
                    match = (ItemKey) candidate;
                    break;
                }
            }
            itemKey = match;
        }
        // Both branches open and close a group, keeping the start and end calls paired.
        if (itemKey == null) {
            uiComposer.startGroup(872360807);
            uiComposer.endGroup(false);
        } else {
            uiComposer.startGroup(-1218785318);
            ItemContent content = new ItemContent((byte) 28);
            content.first = itemKey;
            content.second = itemScope;
            // Orders the two field stores before content is handed to remember.
            VarHandle.storeStoreFence();
            ViewRoots.render(itemKey, shapeState, LambdaFactory.remember(-1138044367, content, uiComposer), uiComposer,
                    384);
            uiComposer.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
