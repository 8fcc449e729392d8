/*
 * Builds a table sized to the CursorKind constant count that maps positions 0, 1 and 2 to switch
 * case numbers 1, 2 and 3, leaving other entries at 0.
 */
package unnamed;

public abstract class CursorKindMap {
    public static final int[] $SwitchMap$unnamed$CursorKind;

    static {
        int[] mapping = new int[CursorKind.values().length];
        // Each store has its own NoSuchFieldError catch, so one missing field leaves just that
        // entry at 0.
        try {
            CursorKind kind = CursorKind.Cursor;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            CursorKind kind = CursorKind.Cursor;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            CursorKind kind = CursorKind.Cursor;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$CursorKind = mapping;
    }
}
