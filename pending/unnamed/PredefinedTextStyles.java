/*
 * Builds a fixed type scale once, at class initialization. Fifteen named styles cover display,
 * headline, title, body and label, each in large, medium and small. Each is derived from one
 * shared base style, with its size, weight, family, spacing and line height taken from
 * TypeDefaults. Fifteen more styles are built the same way from the numbered TypeDefaults entries.
 */
package unnamed;

public abstract class PredefinedTextStyles {
   /**
    * These fields are final and assigned only in the static block, so each holds one instance for
    * the life of the class.
    */
   public static final TextStyle displayLargeStyle;
   public static final TextStyle displayMediumStyle;
   public static final TextStyle displaySmallStyle;
   public static final TextStyle headlineLargeStyle;
   public static final TextStyle headlineMediumStyle;
   public static final TextStyle headlineSmallStyle;
   public static final TextStyle titleLargeStyle;
   public static final TextStyle titleMediumStyle;
   public static final TextStyle titleSmallStyle;
   public static final TextStyle bodyLargeStyle;
   public static final TextStyle bodyMediumStyle;
   public static final TextStyle bodySmallStyle;
   public static final TextStyle labelLargeStyle;
   public static final TextStyle labelMediumStyle;
   public static final TextStyle labelSmallStyle;

   static {
      // base is read once into a local, so every style below, kept or not, is derived from the
      // same base instance.
      TextStyle base = BaseStyles.base;
      // Each call passes base and 0L, then the size, weight, family, spacing and line height in
      // that order, then null and the trailing constant 16645977. That constant is the same in
      // every call, so only the TypeDefaults fields change from one call to the next.
      displayLargeStyle = TextStyle.create(base, 0L, TypeDefaults.displayLargeSize, TypeDefaults.displayLargeWeight, TypeDefaults.displayLargeFamily, TypeDefaults.displayLargeSpacing, TypeDefaults.displayLargeLineHeight, null, 16645977);
      // displayMediumStyle and displaySmallStyle repeat this pattern with the medium- and
      // small-named display fields.
      displayMediumStyle = TextStyle.create(base, 0L, TypeDefaults.displayMediumSize, TypeDefaults.displayMediumWeight, TypeDefaults.displayMediumFamily, TypeDefaults.displayMediumSpacing, TypeDefaults.displayMediumLineHeight, null, 16645977);
      displaySmallStyle = TextStyle.create(base, 0L, TypeDefaults.displaySmallSize, TypeDefaults.displaySmallWeight, TypeDefaults.displaySmallFamily, TypeDefaults.displaySmallSpacing, TypeDefaults.displaySmallLineHeight, null, 16645977);
      // The headline styles follow the same argument pattern with the headline-named TypeDefaults
      // fields, in large, medium, small order.
      headlineLargeStyle = TextStyle.create(base, 0L, TypeDefaults.headlineLargeSize, TypeDefaults.headlineLargeWeight, TypeDefaults.headlineLargeFamily, TypeDefaults.headlineLargeSpacing, TypeDefaults.headlineLargeLineHeight, null, 16645977);
      headlineMediumStyle = TextStyle.create(base, 0L, TypeDefaults.headlineMediumSize, TypeDefaults.headlineMediumWeight, TypeDefaults.headlineMediumFamily, TypeDefaults.headlineMediumSpacing, TypeDefaults.headlineMediumLineHeight, null, 16645977);
      headlineSmallStyle = TextStyle.create(base, 0L, TypeDefaults.headlineSmallSize, TypeDefaults.headlineSmallWeight, TypeDefaults.headlineSmallFamily, TypeDefaults.headlineSmallSpacing, TypeDefaults.headlineSmallLineHeight, null, 16645977);
      // The title styles are built large to small from the title-named fields.
      titleLargeStyle = TextStyle.create(base, 0L, TypeDefaults.titleLargeSize, TypeDefaults.titleLargeWeight, TypeDefaults.titleLargeFamily, TypeDefaults.titleLargeSpacing, TypeDefaults.titleLargeLineHeight, null, 16645977);
      titleMediumStyle = TextStyle.create(base, 0L, TypeDefaults.titleMediumSize, TypeDefaults.titleMediumWeight, TypeDefaults.titleMediumFamily, TypeDefaults.titleMediumSpacing, TypeDefaults.titleMediumLineHeight, null, 16645977);
      titleSmallStyle = TextStyle.create(base, 0L, TypeDefaults.titleSmallSize, TypeDefaults.titleSmallWeight, TypeDefaults.titleSmallFamily, TypeDefaults.titleSmallSpacing, TypeDefaults.titleSmallLineHeight, null, 16645977);
      // The body styles are built large to small from the body-named fields.
      bodyLargeStyle = TextStyle.create(base, 0L, TypeDefaults.bodyLargeSize, TypeDefaults.bodyLargeWeight, TypeDefaults.bodyLargeFamily, TypeDefaults.bodyLargeSpacing, TypeDefaults.bodyLargeLineHeight, null, 16645977);
      bodyMediumStyle = TextStyle.create(base, 0L, TypeDefaults.bodyMediumSize, TypeDefaults.bodyMediumWeight, TypeDefaults.bodyMediumFamily, TypeDefaults.bodyMediumSpacing, TypeDefaults.bodyMediumLineHeight, null, 16645977);
      bodySmallStyle = TextStyle.create(base, 0L, TypeDefaults.bodySmallSize, TypeDefaults.bodySmallWeight, TypeDefaults.bodySmallFamily, TypeDefaults.bodySmallSpacing, TypeDefaults.bodySmallLineHeight, null, 16645977);
      // The label styles are built large to small from the label-named fields; labelSmallStyle is
      // the last field assigned.
      labelLargeStyle = TextStyle.create(base, 0L, TypeDefaults.labelLargeSize, TypeDefaults.labelLargeWeight, TypeDefaults.labelLargeFamily, TypeDefaults.labelLargeSpacing, TypeDefaults.labelLargeLineHeight, null, 16645977);
      labelMediumStyle = TextStyle.create(base, 0L, TypeDefaults.labelMediumSize, TypeDefaults.labelMediumWeight, TypeDefaults.labelMediumFamily, TypeDefaults.labelMediumSpacing, TypeDefaults.labelMediumLineHeight, null, 16645977);
      // That makes fifteen kept styles, three sizes in each of five groups, matching the fifteen
      // fields declared above.
      labelSmallStyle = TextStyle.create(base, 0L, TypeDefaults.labelSmallSize, TypeDefaults.labelSmallWeight, TypeDefaults.labelSmallFamily, TypeDefaults.labelSmallSpacing, TypeDefaults.labelSmallLineHeight, null, 16645977);
      // The remaining styles are built but not kept
      TextStyle.create(base, 0L, TypeDefaults.style16Size, TypeDefaults.style16Weight, TypeDefaults.style16Family, TypeDefaults.style16Spacing, TypeDefaults.style16LineHeight, null, 16645977);
      // Like the style16 call before it, each of these calls passes the numbered TypeDefaults
      // fields in the same order as the named styles, up to style30.
      TextStyle.create(base, 0L, TypeDefaults.style17Size, TypeDefaults.style17Weight, TypeDefaults.style17Family, TypeDefaults.style17Spacing, TypeDefaults.style17LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style18Size, TypeDefaults.style18Weight, TypeDefaults.style18Family, TypeDefaults.style18Spacing, TypeDefaults.style18LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style19Size, TypeDefaults.style19Weight, TypeDefaults.style19Family, TypeDefaults.style19Spacing, TypeDefaults.style19LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style20Size, TypeDefaults.style20Weight, TypeDefaults.style20Family, TypeDefaults.style20Spacing, TypeDefaults.style20LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style21Size, TypeDefaults.style21Weight, TypeDefaults.style21Family, TypeDefaults.style21Spacing, TypeDefaults.style21LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style22Size, TypeDefaults.style22Weight, TypeDefaults.style22Family, TypeDefaults.style22Spacing, TypeDefaults.style22LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style23Size, TypeDefaults.style23Weight, TypeDefaults.style23Family, TypeDefaults.style23Spacing, TypeDefaults.style23LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style24Size, TypeDefaults.style24Weight, TypeDefaults.style24Family, TypeDefaults.style24Spacing, TypeDefaults.style24LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style25Size, TypeDefaults.style25Weight, TypeDefaults.style25Family, TypeDefaults.style25Spacing, TypeDefaults.style25LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style26Size, TypeDefaults.style26Weight, TypeDefaults.style26Family, TypeDefaults.style26Spacing, TypeDefaults.style26LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style27Size, TypeDefaults.style27Weight, TypeDefaults.style27Family, TypeDefaults.style27Spacing, TypeDefaults.style27LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style28Size, TypeDefaults.style28Weight, TypeDefaults.style28Family, TypeDefaults.style28Spacing, TypeDefaults.style28LineHeight, null, 16645977);
      TextStyle.create(base, 0L, TypeDefaults.style29Size, TypeDefaults.style29Weight, TypeDefaults.style29Family, TypeDefaults.style29Spacing, TypeDefaults.style29LineHeight, null, 16645977);
      // Every create call here, kept or not, runs inside the static initializer. An exception from
      // any of them surfaces as ExceptionInInitializerError, and the class then fails to
      // initialize, so none of its fields can be read.
      TextStyle.create(base, 0L, TypeDefaults.style30Size, TypeDefaults.style30Weight, TypeDefaults.style30Family, TypeDefaults.style30Spacing, TypeDefaults.style30LineHeight, null, 16645977);
   }
}
