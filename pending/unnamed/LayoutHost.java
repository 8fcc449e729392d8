/*
 * Interface for an Owned layout node exposing its measure policy, parent, child count and
 * invalidation requests.
 */
package unnamed;

public interface LayoutHost extends Owned {
    void removeChild();

    MeasurePolicy getMeasurePolicy();

    void setMeasurePolicy(PolicyUpdate measurePolicy);

    ParentInfo getParentInfo();

    void markDirty();

    void requestLayout();

    int getChildCount();

    LayoutHost getParentHost();
}
