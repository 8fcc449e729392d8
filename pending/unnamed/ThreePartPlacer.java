/*
 * Places up to three measured items in a layout scope: an optional centred item, then left and
 * right items at fixed offsets.
 */
package unnamed;

public final class ThreePartPlacer implements Placer {
   public Placeable2 centerItem;
   public Placeable2 leftItem;
   public int leftX;
   public int leftY;
   public Placeable2 rightItem;
   public int rightX;
   public int rightY;
   public int width;
   public int height;

   @Override
   public final Object place(Object scope) {
      Placeable2 centerItem2 = this.centerItem;
      Placeable2 leftItem2 = this.leftItem;
      int xLeft = this.leftX;
      int yLeft = this.leftY;
      Placeable2 rightItem2 = this.rightItem;
      int xRight = this.rightX;
      int yRight = this.rightY;
      int width = this.width;
      int height = this.height;
      PlacementScope layout = (PlacementScope)scope;
      if (centerItem2 != null) {
         // Centring uses integer division, so a 100-wide box with a 41-wide item puts it at x 29.
         // An item wider than the box gets a negative offset.
         PlacementScope.place(layout, centerItem2, (width - centerItem2.width) / 2, (height - centerItem2.height) / 2);
      }

      PlacementScope.place(layout, leftItem2, xLeft, yLeft);
      PlacementScope.place(layout, rightItem2, xRight, yRight);
      return Unit.INSTANCE;
   }
}
