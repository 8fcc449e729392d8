/*
 * Visits match nodes and tests whether an opponent matches a model node.
 */
package unnamed;

public interface Matcher2
{
    void visit(MatchNode node);

    boolean matches(Object opponent, Object modelNode);
}
