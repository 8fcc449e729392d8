/*
 * Wraps a Measurable2 so that measuring it yields a layer sized from one of the wrapped child's
 * intrinsic sizes instead of a real measurement. Parent data and every intrinsic query pass
 * straight to the delegate, the same for each kind. The kind byte only selects which enum family
 * measure compares its two enum fields against, and it is copied into the resulting KindedLayer.
 */
package unnamed;

public final class ConstraintDelegate implements Measurable2 {
    /**
     * 0 selects the Intrinsic enums, 1 the Measure enums and any other value the Size enums; the
     * same value tags the produced layer.
     */
    public final byte kind;

    public final Measurable2 delegate;

    /**
     * Compared against the MinMax Max constant of the kind's family; any other value picks the min
     * intrinsic.
     */
    public final Enum dimension;

    /**
     * Compared against the Width constant of the kind's family; any other value sizes the height
     * instead.
     */
    public final Enum sizeType;

    public ConstraintDelegate(Measurable2 delegate, Enum dimension, Enum sizeType, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.dimension = dimension;
        this.sizeType = sizeType;
    }

    @Override
    public final Object getParentData() {
        // The three branches are identical, so kind does not change forwarding.
        switch (kind) {
            case 0:
                return this.delegate.getParentData();
            case 1:
                return this.delegate.getParentData();
            default:
                return this.delegate.getParentData();
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        switch (kind) {
            case 0:
                return this.delegate.minIntrinsicWidth(height);
            case 1:
                return this.delegate.minIntrinsicWidth(height);
            default:
                return this.delegate.minIntrinsicWidth(height);
        }
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        switch (kind) {
            case 0:
                return this.delegate.maxIntrinsicHeight(width);
            case 1:
                return this.delegate.maxIntrinsicHeight(width);
            default:
                return this.delegate.maxIntrinsicHeight(width);
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        switch (kind) {
            case 0:
                return this.delegate.minIntrinsicHeight(width);
            case 1:
                return this.delegate.minIntrinsicHeight(width);
            default:
                return this.delegate.minIntrinsicHeight(width);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        switch (kind) {
            case 0:
                return this.delegate.maxIntrinsicWidth(height);
            case 1:
                return this.delegate.maxIntrinsicWidth(height);
            default:
                return this.delegate.maxIntrinsicWidth(height);
        }
    }

    /** Measures to the requested intrinsic size; an unbounded side falls back to 32767. */
    @Override
    public final Placeable2 measure(long constraints) {
        switch (kind) {
            case 0:
                // Example: sizeType Width, dimension Max, bounded constraints with max height 100
                // give width delegate.maxIntrinsicWidth(100) and height 100. With unbounded height
                // the layer height is 32767, while the intrinsic query still gets the constraints'
                // max height.
                return (Placeable2)(this.sizeType == IntrinsicDimension.Width ? new KindedLayer(this.dimension == IntrinsicMinMax.Max ? this.delegate.maxIntrinsicWidth(Constraints2.maxHeight(constraints)) : this.delegate.minIntrinsicWidth(Constraints2.maxHeight(constraints)), Constraints2.hasBoundedHeight(constraints) ? Constraints2.maxHeight(constraints) : 32767, (byte)0) : new KindedLayer(Constraints2.hasBoundedWidth(constraints) ? Constraints2.maxWidth(constraints) : 32767, this.dimension == IntrinsicMinMax.Max ? this.delegate.maxIntrinsicHeight(Constraints2.maxWidth(constraints)) : this.delegate.minIntrinsicHeight(Constraints2.maxWidth(constraints)), (byte)0));
            case 1:
                return (Placeable2)(this.sizeType == MeasureDimension.Width ? new KindedLayer(this.dimension == MeasureMinMax.Max ? this.delegate.maxIntrinsicWidth(Constraints2.maxHeight(constraints)) : this.delegate.minIntrinsicWidth(Constraints2.maxHeight(constraints)), Constraints2.hasBoundedHeight(constraints) ? Constraints2.maxHeight(constraints) : 32767, (byte)1) : new KindedLayer(Constraints2.hasBoundedWidth(constraints) ? Constraints2.maxWidth(constraints) : 32767, this.dimension == MeasureMinMax.Max ? this.delegate.maxIntrinsicHeight(Constraints2.maxWidth(constraints)) : this.delegate.minIntrinsicHeight(Constraints2.maxWidth(constraints)), (byte)1));
            default:
                // Reached for every kind other than 0 and 1, so an unexpected kind still measures,
                // using the Size enums.
                return (Placeable2)(this.sizeType == SizeDimension.Width ? new KindedLayer(this.dimension == SizeMinMax.Max ? this.delegate.maxIntrinsicWidth(Constraints2.maxHeight(constraints)) : this.delegate.minIntrinsicWidth(Constraints2.maxHeight(constraints)), Constraints2.hasBoundedHeight(constraints) ? Constraints2.maxHeight(constraints) : 32767, (byte)2) : new KindedLayer(Constraints2.hasBoundedWidth(constraints) ? Constraints2.maxWidth(constraints) : 32767, this.dimension == SizeMinMax.Max ? this.delegate.maxIntrinsicHeight(Constraints2.maxWidth(constraints)) : this.delegate.minIntrinsicHeight(Constraints2.maxWidth(constraints)), (byte)2));
        }
    }
}
