/*
 * Composable slot body that calls TextKeys.decorationBox for config's text, passing the
 * BinaryFunction argument and the captured state. It also passes an IndicatorContent of kind 1
 * that copies enabled, colors, interaction and textStyle.
 */
package unnamed;

public final class SlotContentLambda implements SuspendFunction3 {
    public TextPatch config;
    public boolean enabled;
    public boolean selected;
    public Warnings shape;
    public Emitter colors;
    public ColorScheme2 border;
    public InteractionHolder interaction;
    public ViewportConfig textStyle;

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BinaryFunction binaryFunction = (BinaryFunction) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1-2 carry no change state yet, the body records 4 if the argument instance
        // changed and 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(binaryFunction) ? 4 : 2;
        }
        // The body may skip only when the masked flags equal 18 exactly. For example, 16 from the
        // caller plus 2 from an unchanged argument gives 18.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            IndicatorContent indicatorContent = new IndicatorContent((byte) 1);
            indicatorContent.enabled = this.enabled;
            indicatorContent.colors = this.colors;
            indicatorContent.interaction = this.interaction;
            indicatorContent.textStyle = this.textStyle;
            // Shifting left by 3 and masking with 112 moves the argument's change bits into the
            // slot for decorationBox's second parameter, which receives that same lambda.
            TextKeys.INSTANCE.decorationBox(this.config.annotatedString.text, binaryFunction, this.enabled, this.selected, this.shape, this.colors, this.border, null, this.interaction, null, CoroutineUtil.composableLambda(1409265477, indicatorContent, composer), composer, (intValue << 3) & 112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
