/*
 * Holds one nullable, mutable Integer in a public field.
 */
package unnamed;

public final class IntHolder {
	public Integer value;
}
