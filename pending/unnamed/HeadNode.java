/*
 * Marker layout node whose only behaviour is printing itself as <Head>.
 */
package unnamed;

public final class HeadNode extends LayoutNode {
   @Override
   public final String toString() {
      return "<Head>";
   }
}
