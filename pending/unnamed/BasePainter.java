/*
 * Draws content at a requested size inside a DrawScope. draw() passes alpha and color-filter
 * changes to the subclass hooks only when they differ from the cached fields, and it records the
 * layout direction. It then insets the scope's drawing cache from the right and bottom and calls
 * onDraw. The inset is removed again on both the normal path and the throwing path.
 */
package unnamed;

public abstract class BasePainter {
   public DrawLayer layer;
   public ColorFilter colorFilter;
   public float alpha = 1.0F;
   public LayoutDirection layoutDirection = LayoutDirection.Ltr;

   public abstract void applyAlpha(float alpha);

   public abstract void applyColorFilter(ColorFilter colorFilter);

   public final void draw(DrawScope scope, long size, float alpha, ColorFilter colorFilter) {
      if (this.alpha != alpha) {
         // The hook gets the new value as its argument while this.alpha still holds the old one;
         // because the field starts at 1.0, a first draw at full alpha skips the hook.
         applyAlpha(alpha);
         this.alpha = alpha;
      }

      if (!Intrinsics.areEqual(this.colorFilter, colorFilter)) {
         applyColorFilter(colorFilter);
         this.colorFilter = colorFilter;
      }

      LayoutDirection direction = scope.getLayoutDirection();
      if (this.layoutDirection != direction) {
         this.layoutDirection = direction;
      }

      // Sizes are packed with the width's float bits in the high 32 bits and the height's in the
      // low 32; a scope of 100x80 and a size of 60x50 give insets of 40 and 30.
      float scopeWidth = Float.intBitsToFloat((int) (scope.size() >> 32));
      int widthBits = (int) (size >> 32);
      float horizontalInset = scopeWidth - Float.intBitsToFloat(widthBits);
      float scopeHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
      int heightBits = (int) (size & 0xffffffffL);
      float verticalInset = scopeHeight - Float.intBitsToFloat(heightBits);
      // Shrink the drawing area to the requested size and restore it afterwards
      ((Cache) scope.getDrawParams().cache).inset(0.0F, 0.0F, horizontalInset, verticalInset);
      if (alpha > 0.0F) {
         try {
            if (Float.intBitsToFloat(widthBits) > 0.0F && Float.intBitsToFloat(heightBits) > 0.0F) {
               onDraw(scope);
            }
         } catch (Throwable t) {
            ((Cache) scope.getDrawParams().cache).inset(-0.0F, -0.0F, -horizontalInset, -verticalInset);
            throw t;
         }
      }
      ((Cache) scope.getDrawParams().cache).inset(-0.0F, -0.0F, -horizontalInset, -verticalInset);
   }

   public abstract long getIntrinsicSize();

   public abstract void onDraw(DrawScope scope);
}
