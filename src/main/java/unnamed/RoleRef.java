package unnamed;

/** Semantics roles by their int value, boxed (ComposeUtils). */
public final class RoleRef {
    private RoleRef() {
    }

    public static Object of(int value) {
        return DpOps.role(value);
    }
}
