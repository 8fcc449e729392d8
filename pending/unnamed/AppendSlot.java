/*
 * Stores one value in a new slot added at the end of an anchored group's slots. Operand 0 is the
 * anchor and operand 1 is the value. The table's cursor moves to the insertion point for the
 * insert, then is restored, shifted if it lay past that point.
 */
package unnamed;

public final class AppendSlot extends RenderOp {
    public static final AppendSlot DEFAULT_INSTANCE = new AppendSlot(0, 2, 1);

    @Override
    public final void apply(SelectionState selectionState, Frame frame, SlotTable slotTable, ChangeListener operations, Scope scope) {
        Anchor anchor = (Anchor) selectionState.getObjectAt(0);
        Object objectAt2 = selectionState.getObjectAt(1);
        if (objectAt2 instanceof RememberedValue) {
            RememberedValue rememberedValue = (RememberedValue) objectAt2;
            // A remembered value is sent remember only: it stays live in the table.
            operations.remembering.onRemembered(rememberedValue);
        }
        // This check runs after the remember notification, so a call that fails here has already
        // sent it.
        if (slotTable.inserting != 0) {
            Checks.fail("Can only append a slot if not current inserting");
        }
        int i = slotTable.currentIndex;
        int i2 = slotTable.currentEnd;
        int anchorIndex = slotTable.anchorIndex(anchor);
        // The group's slots end where the next group's data begins.
        int endOf = slotTable.groupEnd(slotTable.groups, slotTable.addressOf(anchorIndex + 1));
        slotTable.currentIndex = endOf;
        slotTable.currentEnd = endOf;
        slotTable.insertGroup(1, anchorIndex);
        // Positions at or after the insertion point shift by the new slot.
        if (i >= endOf) {
            i++;
            i2++;
        }
        slotTable.slots[endOf] = objectAt2;
        slotTable.currentIndex = i;
        slotTable.currentEnd = i2;
    }

    public AppendSlot(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
