/*
 * Holds a kind byte and an integer position packed into one long at construction. alignmentLine
 * returns Integer.MIN_VALUE for every kind.
 */
package unnamed;

public final class KindedLayer extends Placeable2 {
   public final byte kind;

   public KindedLayer(int coordX, int coordY, byte kind) {
      this.kind = kind;
      // x fills the high 32 bits and y the low 32. The mask stops a negative y from sign-extending
      // over x, so (1, -1) packs to 0x00000001FFFFFFFF.
      this.setPosition((long)coordX << 32 | (long)coordY & 4294967295L);
   }

   private final void applyPoint(long position, float zIndex, Placer content) {
   }

   private final void applyLine(long position, float zIndex, Placer content) {
   }

   private final void applyArea(long position, float zIndex, Placer content) {
   }

   @Override
   public final int alignmentLine(MeasureScope scope) {
      byte kind = this.kind;
      return Integer.MIN_VALUE;
   }

   @Override
   public final void placeAt(long position, float zIndex, Placer content) {
      byte kind = this.kind;
   }
}
