/*
 * Holds five AnimationBounds constants, each built once at class initialization by
 * BoundsFactory.create from a SaveLambdas and a RestoreLambdas whose byte tags run 21 to 25 and 24
 * to 28 in step.
 */
package unnamed;

public abstract class TypeConstants {
    public static final AnimationBounds firstBounds = BoundsFactory.create(new SaveLambdas((byte) 21), new RestoreLambdas((byte) 24));
    public static final AnimationBounds secondBounds = BoundsFactory.create(new SaveLambdas((byte) 22), new RestoreLambdas((byte) 25));
    public static final AnimationBounds thirdBounds = BoundsFactory.create(new SaveLambdas((byte) 23), new RestoreLambdas((byte) 26));
    public static final AnimationBounds fourthBounds = BoundsFactory.create(new SaveLambdas((byte) 24), new RestoreLambdas((byte) 27));
    public static final AnimationBounds fifthBounds = BoundsFactory.create(new SaveLambdas((byte) 25), new RestoreLambdas((byte) 28));
}
