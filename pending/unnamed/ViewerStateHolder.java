/*
 * Mutable holder of viewer settings and a callback, with public fields and no behaviour.
 */
package unnamed;

public final class ViewerStateHolder {

    public PageItem model;

    public boolean enabled;

    public boolean selected;

    public int shapeColor;

    public boolean animated;

    public boolean dismissible;

    public Callback callback;
}
