/*
 * Measures two lists of children with the same constraints and sizes the layout from them, while
 * animating a horizontal offset that depends on whether the first list has any width. The width is
 * the wider of the large icon size and the widest first-list item, plus 8 dp of spacing, plus the
 * widest second-list item; the height is the tallest second-list item. The first measure only
 * records the offset in initialOffset; later measures lazily create offsetAnimatable from it and
 * launch an animation in scope whenever its current value differs from the new target. The
 * placeables, scope, policy, offset and height are handed to a LayoutResult that places them.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class TwoListMeasurePolicy {

    /**
     * Created on the second measure at the earliest, starting from initialOffset, and reused
     * afterwards.
     */
    public FloatSource offsetAnimatable;
    /**
     * Must be set before a measure whose target offset differs from the animated value, as the
     * animation is launched in it.
     */
    public CoroutineScope scope;
    /**
     * Null until the first measure, which stores that measure's target offset here without
     * animating.
     */
    public Integer initialOffset;
    public ValueSetter offsetState;

    public final EntryStore measure(MeasureScope measureScope, ArrayList unmeasuredLists, long constraints) {
        int targetOffset = 0;
        // unmeasuredLists must hold at least two lists; index 0 is the first group and index 1 the
        // second.
        List firstMeasurables = (List) unmeasuredLists.get(0);

        List secondMeasurables = (List) unmeasuredLists.get(1);

        ArrayList placeables = new ArrayList(firstMeasurables.size());
        int size = firstMeasurables.size();
        for (int i = 0; i < size; i++) {
            placeables.add(((Measurable2) firstMeasurables.get(i)).measure(constraints));
        }

        // Widest placeable of the first list
        Object widestFirst = null;
        if (!placeables.isEmpty()) {
            widestFirst = placeables.get(0);
            int maxWidth = ((Placeable2) widestFirst).width;
            int lastIndex = placeables.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Object item = placeables.get(index);
                int width = ((Placeable2) item).width;
                // The strict comparison keeps the earliest item when widths tie; an empty list
                // leaves widestFirst null and firstWidth 0.
                if (maxWidth < width) {
                    widestFirst = item;
                    maxWidth = width;
                }
            }
        }

        Placeable2 maxItem = (Placeable2) widestFirst;
        int firstWidth = 0;
        if (maxItem != null) {
            firstWidth = maxItem.width;
        }

        ArrayList secondPlaceables = new ArrayList(secondMeasurables.size());
        int secondSize = secondMeasurables.size();
        for (int j = 0; j < secondSize; j++) {
            secondPlaceables.add(((Measurable2) secondMeasurables.get(j)).measure(constraints));
        }

        // Widest placeable of the second list
        Object widestSecond = null;
        if (!secondPlaceables.isEmpty()) {
            widestSecond = secondPlaceables.get(0);
            int maxWidth = ((Placeable2) widestSecond).width;
            int lastIndex = secondPlaceables.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Object item = secondPlaceables.get(index);
                int width = ((Placeable2) item).width;
                if (maxWidth < width) {
                    widestSecond = item;
                    maxWidth = width;
                }
            }
        }

        Placeable2 widestSecondItem = (Placeable2) widestSecond;
        Integer maxSecondWidth = null;

        if (widestSecondItem != null) {
            maxSecondWidth = widestSecondItem.width;
        }

        // Tallest placeable of the second list
        Object tallestSecond = null;
        if (!secondPlaceables.isEmpty()) {
            tallestSecond = secondPlaceables.get(0);
            int maxHeight = ((Placeable2) tallestSecond).height;
            int lastIndex = secondPlaceables.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Object item = secondPlaceables.get(index);
                int height = ((Placeable2) item).height;
                if (maxHeight < height) {
                    tallestSecond = item;
                    maxHeight = height;
                }
            }
        }
        Placeable2 tallestSecondItem = (Placeable2) tallestSecond;

        int maxSecondHeight = 0;

        if (tallestSecondItem != null) {
            maxSecondHeight = tallestSecondItem.height;
        }

        int padding = measureScope.roundToPx(IconComposables.largeSize);
        // The first slot is never narrower than the large icon size; for example, with the icon
        // rounding to 24 px, a widest first item of 10 px and a widest second item of 40 px, the
        // width is 24 + 8 + 40 = 72.
        int firstSlotWidth = Math.max(padding, firstWidth);
        int secondPairWidth = maxSecondWidth != null ? maxSecondWidth : 0;
        int layoutWidth = firstSlotWidth + measureScope.roundToPx(8.0f) + secondPairWidth;

        // A zero first width, from an empty list or zero-width items, shifts content left by half
        // of icon plus spacing: 24 and 8 give -(32)/2 = -16, and an odd sum such as 33 truncates
        // toward zero to -16.
        if (firstWidth == 0) {
            int iconSize = measureScope.roundToPx(IconComposables.largeSize);
            targetOffset = -(iconSize + measureScope.roundToPx(8.0f)) / 2;
        }

        if (initialOffset == null) {
            initialOffset = targetOffset;
        } else {
            FloatSource animatableOffset = offsetAnimatable;
            if (animatableOffset == null) {
                EvaluatorState evaluatorState = AnimationSpecs.DEFAULT;

                animatableOffset = new FloatSource(initialOffset, evaluatorState, null, 12);

                offsetAnimatable = animatableOffset;
            }

            // Only a change of target starts an animation, so repeated measures with the same
            // target launch nothing.
            int animatableValue = ((Number) animatableOffset.state.getValue()).intValue();
            if (animatableValue != targetOffset) {
                CoroutineScope coroutineScope = scope;
                RuntimeHelpers.launch(coroutineScope, null, new OffsetAnimation(animatableOffset, targetOffset, this, null), 3);
            }
        }

        LayoutResult layoutResult = new LayoutResult((byte) 1);
        layoutResult.firstPlaceables = placeables;


        layoutResult.scope = measureScope;


        layoutResult.policy = this;


        layoutResult.offset = targetOffset;


        layoutResult.secondPlaceables = secondPlaceables;


        layoutResult.secondHeight = maxSecondHeight;

        // The fence makes the LayoutResult field writes visible before the object is passed to
        // layout.
        VarHandle.storeStoreFence();


        // The layout uses the computed width, the tallest second-list height, and an empty
        // alignment-line map; an empty second list gives height 0.
        EntryStore storeResult = measureScope.layout(layoutWidth, maxSecondHeight, MeasureUtils.EMPTY, layoutResult);


        return storeResult;
    }
}
