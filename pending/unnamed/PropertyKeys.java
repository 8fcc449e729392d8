/*
 * Builds four keys once, at class load: two through LocalFactory.dynamicOf with DefaultsLambda
 * defaults, and two through staticOf with RecomposeCallback defaults.
 */
package unnamed;

public abstract class PropertyKeys
{
   public static final PdfTiler firstPropertyKey;
   public static final PdfTiler secondPropertyKey;
   public static final PdfTiler firstAccessorKey;
   public static final PdfTiler secondAccessorKey;

   static {
      firstPropertyKey = LocalFactory.dynamicOf(new DefaultsLambda((byte)7));
      secondPropertyKey = LocalFactory.dynamicOf(new DefaultsLambda((byte)8));
      firstAccessorKey = LocalFactory.staticOf(new RecomposeCallback((byte)15));
      secondAccessorKey = LocalFactory.staticOf(new RecomposeCallback((byte)16));
   }

}
