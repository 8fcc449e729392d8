/*
 * Sets the public flags constant to 0 during class initialization.
 */
package unnamed;

public abstract class DefaultValues {

   public static final int flags;

   static {
      flags = 0;
      int marker = Color.marker;
   }
}
