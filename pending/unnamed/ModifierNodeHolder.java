/*
 * BaseNode subclass that only adds a mutable InputPointer field.
 */
package unnamed;

public final class ModifierNodeHolder
extends BaseNode {
    public InputPointer pointer;
}
