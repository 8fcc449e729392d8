/*
 * Draws by passing each draw scope to the content lambda.
 */
package unnamed;

public final class ContentRenderer extends NodeBase implements DrawDelegate {
    public ActionLambda content;

    @Override
    public final void draw(NodeDrawScope drawContext) {
        content.invoke(drawContext);
    }
}
