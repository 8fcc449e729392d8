/*
 * Scroll state whose interface queries read derived flags or forward to a fling animation built
 * around a delta lambda owned by this state. isEnabled reports the end flag and isSelected the
 * start flag, both taken from derived states, while isVisible, scale and create go to
 * flingAnimation.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollState implements Drawable2 {
    /**
     * Built once for the class from save and restore lambdas tagged 26 and 1.
     */
    public static final AnimationBounds BOUNDS = BoundsFactory.create(new SaveLambdas((byte) 26), new ScrollRestoreLambdas((byte) 1));
    public float progress;
    public final MutableIntStateImpl lowerBound;
    public final MutableIntStateImpl upperBound;
    public final MutableIntStateImpl offset;
    public final MutableState draggingState;
    public final PanelRef scope;
    public final MutableIntStateImpl maxOffset;
    public final ScrollableDelegate flingAnimation;
    public final DerivedStateImpl isAtStart;
    public final DerivedStateImpl isAtEnd;

    public ScrollState(int initialOffset) {
        // lowerBound starts at the given offset while offset itself starts at 0.
        this.lowerBound = new MutableIntStateImpl(initialOffset);
        this.upperBound = new MutableIntStateImpl(0);
        this.offset = new MutableIntStateImpl(0);
        this.draggingState = LayoutUtils.mutableStateOf(Boolean.FALSE);
        this.scope = ResourceUtil.newPanelRef();
        // Starts unbounded, at Integer.MAX_VALUE.
        this.maxOffset = new MutableIntStateImpl(Integer.MAX_VALUE);
        // each lambda captures this state; the fence publishes the capture before the lambda is shared
        ScrollDeltaLambda deltaLambda = new ScrollDeltaLambda((byte) 26);
        deltaLambda.owner = this;
        VarHandle.storeStoreFence();
        this.flingAnimation = TileFactory.create(deltaLambda);
        ScrollFlagLambda startLambda = new ScrollFlagLambda((byte) 0);
        startLambda.owner = this;
        VarHandle.storeStoreFence();
        this.isAtStart = DerivedStates.derivedStateOf(startLambda);
        ScrollFlagLambda endLambda = new ScrollFlagLambda((byte) 1);
        endLambda.owner = this;
        VarHandle.storeStoreFence();
        this.isAtEnd = DerivedStates.derivedStateOf(endLambda);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) this.isAtEnd.getValue();
    }

    @Override
    public final boolean isVisible() {
        return this.flingAnimation.isVisible();
    }

    @Override
    public final boolean isSelected() {
        return (Boolean) this.isAtStart.getValue();
    }

    @Override
    public final Object create(ScrollPriority priority, BitmapRenderer block, ContextNode continuation) {
        Object result = this.flingAnimation.create(priority, block, continuation);
        // The suspension marker is passed back so the caller suspends; any other result is
        // reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.a;
    }

    @Override
    public final float scale(float pressure) {
        return this.flingAnimation.scale(pressure);
    }
}
