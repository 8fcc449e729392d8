/*
 * Mutable holder pairing a name with an untyped ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {

	public String name;

	public ArrayList items;

}
