/*
 * Removes the last n slots of the current group, with n read from operand 0. Before removal, each
 * RememberedValue in those slots is reported as forgotten and each ScopeUpdate is applied. The
 * range is then removed, and currentIndex moves back by n if it was at or past the group's start.
 */
package unnamed;

public final class RemoveSlot extends RenderOp {
    public static final RemoveSlot INSTANCE = new RemoveSlot(1, 0, 2);

    @Override
    public final void apply(SelectionState fragment, Frame frame, SlotTable slotTable, ChangeListener operations, Scope scope) {
        int intAt = fragment.getIntAt(0);
        int i = slotTable.currentGroup;
        int groupStart = slotTable.groupStart(slotTable.groups, slotTable.addressOf(i));
        int groupEnd = slotTable.groupEnd(slotTable.groups, slotTable.addressOf(i + 1));
        // Starting at the larger of groupStart and groupEnd - n keeps the loop inside the group:
        // with start 5, end 8 and n 2, it visits 6 and 7.
        for (int max = Math.max(groupStart, groupEnd - intAt); max < groupEnd; max++) {
            Object objectAt = slotTable.slots[slotTable.dataIndex(max)];
            if (objectAt instanceof RememberedValue) {
                operations.onForgotten((RememberedValue) objectAt);
            } else if (objectAt instanceof ScopeUpdate) {
                ((ScopeUpdate) objectAt).apply();
            }
        }
        if (intAt <= 0) {
            Checks.fail("Check failed");
        }
        int i2 = slotTable.currentGroup;
        int groupStart2 = slotTable.groupStart(slotTable.groups, slotTable.addressOf(i2));
        int groupEnd2 = slotTable.groupEnd(slotTable.groups, slotTable.addressOf(i2 + 1));
        int i3 = groupEnd2 - intAt;
        if (i3 < groupStart2) {
            Checks.fail("Check failed");
        }
        slotTable.removeRange(i3, intAt, i2);
        int i4 = slotTable.currentIndex;
        if (i4 >= groupStart2) {
            slotTable.currentIndex = i4 - intAt;
        }
    }

    public RemoveSlot(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
