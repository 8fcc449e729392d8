/*
 * The table is filled once at class load. Slot 2 holds case 1, other slots stay 0, and a
 * NoSuchFieldError is swallowed.
 */
package unnamed;

// Ordinal lookup table for switches over Answer.
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$Answer;

    static {
        int[] map = new int[Answer.values().length];
        try {
            Answer answer = Answer.Yes;
            map[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$Answer = map;
    }
}
