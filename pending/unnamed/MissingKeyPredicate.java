/*
 * Predicate over RouteKey values that yields true when the owner's routes map has no entry for the
 * key's route id. Both kind branches run the same code, and a null key throws at getClass before
 * the lookup.
 */
package unnamed;

public final class MissingKeyPredicate implements ActionLambda {
    public ViewerController owner;
    public final byte kind;

    public MissingKeyPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                RouteKey key = (RouteKey) obj;
                key.getClass();
                return Boolean.valueOf(!this.owner.routes.containsKey(key.route.id));
            default:
                RouteKey otherKey = (RouteKey) obj;
                otherKey.getClass();
                return Boolean.valueOf(!this.owner.routes.containsKey(otherKey.route.id));
        }
    }
}
