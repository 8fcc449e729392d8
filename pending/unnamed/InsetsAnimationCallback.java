/*
 * Adapts the platform's window-insets animation callbacks to a dispatcher that works with
 * AnimationState wrappers. stateFor maps each platform animation to one AnimationState in
 * stateMap, creating it on first sight, and onEnd removes it. Each callback looks up its wrapper
 * and forwards to the dispatcher. onStart converts bounds out to AnimationBounds and back, and
 * onProgress passes a reused list of running states. dispatcher and stateMap must be assigned
 * before the first callback arrives.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public AnimationDispatcher dispatcher;

    /**
     * Read-only view over runningAnimations, created once with it, so the dispatcher sees each
     * frame's refreshed contents through the same object.
     */
    public List animations;

    public ArrayList runningAnimations;

    /**
     * Keyed by the platform animation object; an entry lives from its first lookup until onEnd.
     */
    public HashMap stateMap;

    /**
     * Returns the cached state, or builds one whose control wraps this same animation and caches
     * it, so repeated lookups for one animation share one state.
     */
    public final AnimationState stateFor(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap hashMap = this.stateMap;
        AnimationState windowInsetsAnimationControllerCompat = (AnimationState) hashMap.get(windowInsetsAnimation);
        if (windowInsetsAnimationControllerCompat == null) {
            windowInsetsAnimationControllerCompat = new AnimationState();
            new WindowInsetsAnimation(0, null, 0L);
            AnimationControl control = new AnimationControl((byte) 14);
            control.animation = windowInsetsAnimation;
            // Orders the write of control.animation before control is published into the state.
            VarHandle.storeStoreFence();
            windowInsetsAnimationControllerCompat.control = control;
            hashMap.put(windowInsetsAnimation, windowInsetsAnimationControllerCompat);
        }
        return windowInsetsAnimationControllerCompat;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationDispatcher animationDispatcher = this.dispatcher;
        final AnimationState animationState = stateFor(windowInsetsAnimation);
        // An animation never seen before still gets a state here, which is notified and then
        // dropped; a later callback for it would get a fresh state.
        animationDispatcher.notifyFinish(animationState);
        this.stateMap.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationDispatcher animationDispatcher = this.dispatcher;
        AnimationState windowInsetsAnimationControllerCompat = stateFor(windowInsetsAnimation);
        animationDispatcher.notifyStart(windowInsetsAnimationControllerCompat);
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        // The list is built on the first frame, sized to that frame's animations, and only cleared
        // afterwards; the unmodifiable view is made only that once.
        ArrayList arrayList = this.runningAnimations;
        if (arrayList == null) {
            this.runningAnimations = new ArrayList(list.size());
            this.animations = Collections.unmodifiableList(this.runningAnimations);
        } else {
            arrayList.clear();
        }
        // Walks from last to first, so the states come out reversed: platform [a, b] gives
        // [stateB, stateA].
        for (int i = list.size() - 1; i >= 0; i--) {
            final WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(i);
            AnimationState windowInsetsAnimationControllerCompat = stateFor(animation);
            float fraction = animation.getFraction();
            ((WindowInsetsAnimation) windowInsetsAnimationControllerCompat.control.animation).setFraction(fraction);
            this.runningAnimations.add(windowInsetsAnimationControllerCompat);
        }
        // The insets are wrapped for the dispatcher, and whatever compat insets it returns are
        // turned back into platform insets.
        return this.dispatcher.progress(WindowInsetsCompat.toWindowInsetsCompat(null, windowInsets), this.animations).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        AnimationDispatcher dispatcher = this.dispatcher;
        AnimationState windowInsetsAnimationControllerCompat = stateFor(windowInsetsAnimation);
        // The platform lower and upper bounds are copied into InsetsValue form before the
        // dispatcher sees them.
        final AnimationBounds animationBounds = new AnimationBounds((byte) 10);
        animationBounds.lower = InsetsValue.fromInsets(bounds.getLowerBound());
        animationBounds.upper = InsetsValue.fromInsets(bounds.getUpperBound());
        VarHandle.storeStoreFence();
        AnimationBounds windowInsetsAnimationBoundsCompat = dispatcher.start(windowInsetsAnimationControllerCompat, animationBounds);
        // Null check: a null result from dispatcher.start throws here rather than in the
        // conversion below.
        windowInsetsAnimationBoundsCompat.getClass();
        return new WindowInsetsAnimation.Bounds(((InsetsValue) windowInsetsAnimationBoundsCompat.lower).toPlatform(), ((InsetsValue) windowInsetsAnimationBoundsCompat.upper).toPlatform());
    }

    /**
     * dispatchMode goes unchanged to the platform Callback, which uses it to decide whether child
     * views also receive the events.
     */
    public InsetsAnimationCallback(int dispatchMode) {
        super(dispatchMode);
    }
}
