/*
 * Places up to three children relative to the layout direction when run with a placement scope.
 * The first child is required and always goes at x 0; the second and third are placed only when
 * they are non-null.
 */
package unnamed;

public final class PlaceThreeChildren implements ActionLambda {
    public Placeable2 firstChild;
    public int firstY;
    public Placeable2 secondChild;
    public int secondX;
    public int secondY;
    public Placeable2 thirdChild;
    public int thirdX;
    public int thirdY;

    @Override
    public Object run(Object arg) {
        PlacementScope scope = (PlacementScope) arg;
        PlacementScope.placeRelative(scope, firstChild, 0, firstY);
        if (secondChild != null) {
            PlacementScope.placeRelative(scope, secondChild, secondX, secondY);
        }

        if (thirdChild != null) {
            PlacementScope.placeRelative(scope, thirdChild, thirdX, thirdY);
        }
        // Placement produces no value, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
