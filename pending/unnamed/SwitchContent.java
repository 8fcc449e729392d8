/*
 * Composable item content chosen by kind: kind 0 casts the item to ItemA and any other kind casts
 * it to ItemB, then both paths run the same change-tracking steps. Each path folds the item's
 * change state into the flags and asks the composer whether to run. It then either forwards the
 * item, the composer and the flag bits 2 to 8 to content, or skips the group. content must be
 * assigned before invoke runs, since it is dereferenced without a check.
 */
package unnamed;

public final class SwitchContent implements ComposeFunction4 {
    public ColorScheme2 content;
    public final byte kind;

    public SwitchContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object index, Object composer, Object changed) {
        Unit unit;
        byte kind = this.kind;
        switch(kind) {
            case 0: {
                unit = Unit.INSTANCE;
                ItemA itemA = (ItemA)item;
                ((Integer)index).intValue();
                Composer2 comp = (Composer2)composer;
                int flags = ((Integer)changed).intValue();
                // Record whether the item changed when the caller left it undetermined.
                if((flags & 6) == 0) {
                    flags |= comp.changedInstance(itemA) ? 4 : 2;
                }

                // Skips only when flags & 131 equals 130, meaning bits 128 and 2 are set and bit 1
                // is clear; for example flags 130 passes false and skips, while flags 132 passes
                // true and runs content.
                if(comp.shouldExecute((((flags & 131) != 130) ? true : false), flags & 1)) {
                    this.content.invoke(itemA, comp, flags & 14);
                    break;
                }

                comp.skipToGroupEnd();
                break;
            }
            default: {
                unit = Unit.INSTANCE;
                ItemB itemB = (ItemB)item;
                ((Integer)index).intValue();
                Composer2 comp = (Composer2)composer;
                int flags = ((Integer)changed).intValue();
                if((flags & 6) == 0) {
                    flags |= comp.changedInstance(itemB) ? 4 : 2;
                }

                if(comp.shouldExecute((((flags & 131) != 130) ? true : false), flags & 1)) {
                    this.content.invoke(itemB, comp, flags & 14);
                }
                else {
                    comp.skipToGroupEnd();
                }

                return unit;
            }
        }

        return unit;
    }
}
