/*
 * Describes a StateNode by its key, spec and mode. Equality and hashing cover all three fields.
 * createNode builds a fresh StateNode carrying them, while updateNode copies them onto an existing
 * node so that it can be reused.
 */
package unnamed;

final class StateElement2 extends NodeElement {
   public StateKey key;
   public Spec spec;
   public Direction mode;

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof StateElement2) {
            Object key = this.key;
            if (UiHelpers.objectsEqual(key, ((StateElement2) o).key)
               && UiHelpers.objectsEqual(this.spec, ((StateElement2) o).spec)
               && this.mode == ((StateElement2) o).mode
            ) {
               return true;
            }
         }
         return false;
      } else {
         // The same instance short-circuits to true before any field is compared.
         return true;
      }
   }

   @Override
   public final ElementNode createNode() {
      Object key = this.key;
      Spec spec = this.spec;
      Direction mode = this.mode;

      StateNode node = new StateNode();
      node.key  = (StateKey) key;
      node.spec = spec;
      node.mode = mode;
      return node;
   }

   @Override
   public final void updateNode(ElementNode node) {
      // The cast requires a StateNode, such as one made by createNode; any other node type throws
      // ClassCastException.
      StateNode stateNode = (StateNode) node;

      Object key = this.key;
      Spec spec = this.spec;
      Direction mode = this.mode;

      stateNode.key  = (StateKey) key;
      stateNode.spec = spec;
      stateNode.mode = mode;
   }

   @Override
   public final int hashCode() {
      // key, spec and mode must all be non-null here, or hashCode throws NullPointerException.
      int hash = this.key.hashCode();
      // 1237 is the hash of a constant false flag.
      hash = (hash * 31 + this.spec.hashCode()) * 31 + 1237;
      return hash * 31 + this.mode.hashCode();
   }

   public StateElement2() {}
}
