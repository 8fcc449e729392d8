/*
 * BaseView subclass marked Scrollable that adds only a mutable SceneState field.
 */
package unnamed;

public final class ViewStateHolder
extends BaseView
implements Scrollable {
    public SceneState state;
}
