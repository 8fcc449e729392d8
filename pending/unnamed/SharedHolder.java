/*
 * Exposes one static Lazy, built by KotlinSupport.lazy from an Initializer of kind 11.
 */
package unnamed;

public abstract class SharedHolder {

    public static final Lazy defaultInstance =
        KotlinSupport.lazy(new Initializer((byte) 11));
}
