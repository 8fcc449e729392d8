package unnamed;

/**
 * Neutral element: a() returns initial without calling operation, b() is true for any predicate,
 * and d() returns its argument unchanged.
 */
public final class IdentityModifier implements k91 {
    public static final IdentityModifier INSTANCE = new IdentityModifier();

    @Override
    public final Object a(tg0 operation, Object initial) {
        return initial;
    }

    @Override
    public final boolean b(pg0 predicate) {
        return true;
    }

    @Override
    public final k91 d(k91 modifier) {
        return modifier;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
