/*
 * Adds no members of its own to GroupScope.
 */
package unnamed;

public interface FontProvider extends GroupScope {
}
