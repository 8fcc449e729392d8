/*
 * Layout modifier that turns four float bounds into pixel constraints, with NaN marking an unset
 * bound. It applies them to the child in measure and in the four intrinsic queries. Each of those
 * calls constraintsOf first. reversed decides how the result is used: when true, measure merges it
 * with the incoming constraints through ConstraintsBuilder.e. When false, measure fills the
 * constraints per axis and the intrinsic queries clamp their input size with them.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SizeRangeModifier extends LayoutNode implements LayoutModifier {
    /**
     * NaN leaves a bound unset; constraintsOf then uses 0 for an unset minimum and
     * Integer.MAX_VALUE for an unset maximum.
     */
    public float minWidth, maxWidth, minHeight, maxHeight;
    public boolean reversed;

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable2 measurable2, int i) {
        // When Constraints2.f holds for these constraints, the value from Constraints2.h is
        // returned without querying the child.
        long constraints = constraintsOf(intrinsicMeasureScope);
        if (Constraints2.f(constraints)) {
            return Constraints2.h(constraints);
        }
        // Unless reversed, the requested size i is first passed through ConstraintsBuilder.g; the
        // child's answer then goes through ConstraintsBuilder.f in every case.
        if (!reversed) {
            i = ConstraintsBuilder.g(i, constraints);
        }
        return ConstraintsBuilder.f(measurable2.Z(i), constraints);
    }

    public final long constraintsOf(MeasureScope measureScope) {
        // Each converted bound below clamps negatives to 0, so a bound that converts to -3 becomes
        // 0.
        int maxWidth = Integer.MAX_VALUE;
        if (!Float.isNaN(this.maxWidth)) {
            int px = measureScope.R(this.maxWidth);
            if (px < 0) {
                px = 0;
            }
            maxWidth = px;
        }
        int maxHeight = Integer.MAX_VALUE;
        if (!Float.isNaN(this.maxHeight)) {
            int px2 = measureScope.R(this.maxHeight);
            maxHeight = px2 < 0 ? 0 : px2;
        }
        int minWidth = 0;
        if (!Float.isNaN(this.minWidth)) {
            int px3 = measureScope.R(this.minWidth);
            minWidth = px3 < 0 ? 0 : px3;
            // A minimum above its maximum is lowered to it, e.g. 120 with a maximum of 80 gives
            // 80; a minimum that ends at Integer.MAX_VALUE is reset to 0.
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }
            if (minWidth == Integer.MAX_VALUE) {
                minWidth = 0;
            }
        }
        int minHeight2 = 0;
        if (!Float.isNaN(this.minHeight)) {
            int px4 = measureScope.R(this.minHeight);
            if (px4 < 0) {
                px4 = 0;
            }
            minHeight2 = px4;
            if (minHeight2 > maxHeight) {
                minHeight2 = maxHeight;
            }
            if (minHeight2 == Integer.MAX_VALUE) {
                minHeight2 = 0;
            }
        }
        // Arguments go in the order min width, max width, min height, max height, the same order
        // measure uses.
        return ConstraintsBuilder.a(minWidth, maxWidth, minHeight2, maxHeight);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable2 measurable2, int i) {
        long constraints = constraintsOf(intrinsicMeasureScope);
        // Width queries mirror the height ones, using Constraints2.g and i for the early return, f
        // to clamp the input and g to clamp the child's answer.
        if (Constraints2.g(constraints)) {
            return Constraints2.i(constraints);
        }
        if (!reversed) {
            i = ConstraintsBuilder.f(i, constraints);
        }
        return ConstraintsBuilder.g(measurable2.O(i), constraints);
    }

    @Override
    public final EntryStore measure(MeasureScope measureScope, Measurable2 measurable2, long j) {
        long constraintsOf = constraintsOf(measureScope);
        long minimum;
        // When reversed, the incoming j and this modifier's constraints are combined by
        // ConstraintsBuilder.e.
        if (reversed) {
            minimum = ConstraintsBuilder.e(j, constraintsOf);
        } else {
            // Per axis, a set bound wins. An unset minimum takes the smaller of the incoming
            // minimum and this modifier's maximum, and an unset maximum takes the larger of the
            // incoming maximum and this modifier's minimum. Example: minWidth NaN, incoming
            // minimum 200 and own max width 150 give a min width of 150.
            minimum = ConstraintsBuilder.a(
                    Float.isNaN(minWidth) ? Math.min(Constraints2.k(j), Constraints2.i(constraintsOf)) : Constraints2.k(constraintsOf),
                    Float.isNaN(maxWidth) ? Math.max(Constraints2.i(j), Constraints2.k(constraintsOf)) : Constraints2.i(constraintsOf),
                    Float.isNaN(minHeight) ? Math.min(Constraints2.j(j), Constraints2.h(constraintsOf)) : Constraints2.j(constraintsOf),
                    Float.isNaN(maxHeight) ? Math.max(Constraints2.h(j), Constraints2.j(constraintsOf)) : Constraints2.h(constraintsOf)
            );
        }
        // The child is measured once, with the merged constraints.
        Placeable2 measure = measurable2.e(minimum);
        StateActionLambda placement = new StateActionLambda((byte) 9);
        placement.f = measure;
        // Orders the write of placement.f before the lambda is handed to j0, so a reader on
        // another thread sees the field set.
        VarHandle.storeStoreFence();
        // The reported size is the placeable's e and f, not the merged constraints.
        return measureScope.j0(measure.e, measure.f, PlacementDefaults.e, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable2 measurable2, int i) {
        long constraints = constraintsOf(intrinsicMeasureScope);
        if (Constraints2.g(constraints)) {
            return Constraints2.i(constraints);
        }
        if (!reversed) {
            i = ConstraintsBuilder.f(i, constraints);
        }
        return ConstraintsBuilder.g(measurable2.V(i), constraints);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable2 measurable2, int i) {
        long constraints = constraintsOf(intrinsicMeasureScope);
        if (Constraints2.f(constraints)) {
            return Constraints2.h(constraints);
        }
        if (!reversed) {
            i = ConstraintsBuilder.g(i, constraints);
        }
        return ConstraintsBuilder.f(measurable2.g(i), constraints);
    }
}
