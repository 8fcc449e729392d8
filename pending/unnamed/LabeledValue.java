/*
 * Holds a mutable string label alongside a ValueRef, with no behaviour.
 */
package unnamed;

public final class LabeledValue {
   public String label;
   public ValueRef value;
}
