/*
 * A graphics-layer block that stretches content by the amount the scroll position falls short of
 * the bounds size. Mode 0 scales by (h + overflow) / h, and any other mode scales by the
 * reciprocal, where h is the float in the low 32 bits of graphics.packed.
 */
package unnamed;

public final class FractionScaleFunction implements SuspendAction {
    public final byte mode;
    public Pair3 layoutNode;

    public FractionScaleFunction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object scope) {
        switch (mode) {
            case 0: {
                Defaults graphics = (Defaults) scope;
                InputController state = layoutNode.controller;
                float position = state.scroller.getPosition();
                float size = state.bounds().getSize();
                // Example: size 300 and position 250 give an overflow of 50; with h at 200, mode 0
                // scales by 1.25 and the other mode by 0.8. No overflow leaves the scale at 1.
                float overflow = position < size ? size - position : 0.0F;
                graphics.setScale(overflow > 0.0F ? ((Float.intBitsToFloat((int) (graphics.packed & 4294967295L)) + overflow) / Float.intBitsToFloat((int) (graphics.packed & 4294967295L))) : 1.0F);
                // Both modes set the same pivot, packed from 0.5 and 0.0.
                graphics.setPivot(MathUtil.packFloats(0.5F, 0.0F));
                return Unit.INSTANCE;
            }
            default: {
                Defaults graphics = (Defaults) scope;
                InputController state = layoutNode.controller;
                float position = state.scroller.getPosition();
                float size = state.bounds().getSize();
                float overflow = position < size ? size - position : 0.0F;
                graphics.setScale(overflow > 0.0F ? (1.0F / ((Float.intBitsToFloat((int) (graphics.packed & 4294967295L)) + overflow) / Float.intBitsToFloat((int) (graphics.packed & 4294967295L)))) : 1.0F);
                graphics.setPivot(MathUtil.packFloats(0.5F, 0.0F));
                return Unit.INSTANCE;
            }
        }
    }
}
