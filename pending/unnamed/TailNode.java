/*
 * Layout node whose attached flag follows markAttached and markDetached, and which prints as
 * "<tail>".
 */
package unnamed;

public final class TailNode extends LayoutNode {
    public boolean attached;

    @Override
    public final void markAttached() {
        this.attached = true;
    }

    @Override
    public final void markDetached() {
        this.attached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
