/*
 * Abstract subclass of j00 that declares no members of its own.
 */
package unnamed;

public abstract class BaseArrangement extends j00 {
}
