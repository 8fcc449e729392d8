/*
 * Single-argument function whose behaviour is fixed by kind, with shared instances ZERO to THREE
 * for kinds 0 to 3. Kinds 0 to 2 cast the argument and return the unit result. Every other kind
 * converts the argument to a Constants value.
 */
package unnamed;

public final class ValueMapper implements ActionLambda {

    public static final ValueMapper ZERO;

    public static final ValueMapper ONE;

    public static final ValueMapper TWO;

    public static final ValueMapper THREE;

    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    static {
        ZERO = new ValueMapper((byte) 0);
        ONE = new ValueMapper((byte) 1);
        TWO = new ValueMapper((byte) 2);
        THREE = new ValueMapper((byte) 3);
    }

    @Override
    public final Object apply(Object p1) {
        byte _discriminant = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        switch (_discriminant) {
            case 0: {
                PlacementArea placementScope = (PlacementArea) p1;
                return unit;
            }

            case 1: {
                float[] values = ((MatrixValues) p1).values;
                return unit;
            }

            case 2: {
                float[] values = ((MatrixValues) p1).values;
                return unit;
            }

            // Reached by kind 3 and by any kind outside 0 to 2.
            default: {
                // Boolean.FALSE selects the default, anything else is an Integer
                Constants result;
                if (UiHelpers.objectsEqual(p1, Boolean.FALSE)) {
                    result = Constants.of(Constants.DEFAULT);
                } else {
                    // A null argument stops here with NullPointerException, and a non-Integer
                    // fails the cast.
                    p1.getClass();
                    result = Constants.of(ValueConversions.fromInt((Integer) p1));
                }
                return result;
            }
        }
    }

}
