/*
 * Draws modifier content through a cached draw result. On the first draw after an invalidation, a
 * setup task runs with this node and its DrawState and must fill in state.result; later draws
 * reuse that result until invalidateDraw clears it. Every lifecycle hook here except onReset calls
 * invalidateDraw, so a reattached or cleared node rebuilds its result before it draws again.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CachedDrawNode extends ModifierNodeBase implements DrawNodeContract, ModifierNodeCallbacks, DrawNodeHooks {
    public final DrawState drawState;
    public ActionLambda drawCallback;
    public boolean drawn;

    public CachedDrawNode(DrawState drawState, ActionLambda drawCallback) {
        this.drawState = drawState;
        this.drawCallback = drawCallback;
        drawState.owner = this;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDetach() {
        invalidateDraw();
    }

    @Override
    public final void onInvalidate() {
        invalidateDraw();
    }

    @Override
    public final void draw(ContentDrawingScope contentDrawScope) {
        if (!this.drawn) {
            DrawState state = this.drawState;
            // Clearing result first lets the null check below detect a setup task that never
            // produced one.
            state.result = null;
            TaskDispatcher setupTask = new TaskDispatcher((byte) 18);
            setupTask.first = this;
            setupTask.second = state;
            // The fence publishes the task's first and second fields before the task is handed to
            // applyTask.
            VarHandle.storeStoreFence();
            MiscUtils.applyTask(this, setupTask);

            if (state.result == null) {
                throw HashUtils.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }

        DrawHelper result = this.drawState.result;
        ((ActionLambda) result.block).invoke(contentDrawScope);
    }

    /**
     * Resets both the flag and the cached result so the next draw runs the setup task again, then
     * asks for a redraw.
     */
    public final void invalidateDraw() {
        this.drawn = false;
        this.drawState.result = null;
        CheckEffect.invalidate(this);
    }

    @Override
    public final void onClearCache() {
        invalidateDraw();
    }

    @Override
    public final DensityValue getDensity() {
        return NodeUtils.getOwner(this).density;
    }

    @Override
    public final long getSize() {
        // Size comes from the measured size of the node's coordinator, looked up with kind 4.
        return DeferredFactory.toSize(NodeUtils.getCoordinator(this, 4).measuredSize);
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return NodeUtils.getOwner(this).layoutDirection;
    }

    @Override
    public final void onDeactivate() {
        invalidateDraw();
    }

    @Override
    public final void onRelease() {
        invalidateDraw();
    }
}
