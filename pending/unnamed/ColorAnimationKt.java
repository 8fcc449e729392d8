/*
 * Animates a packed color long through ValueAnimations, keeping the ValueConverter remembered in
 * the composer and rebuilding it only when the color model of j changes.
 */
package unnamed;

public abstract class ColorAnimationKt {
    static {
        j00.H(0.0f, 0.0f, null, 7);
    }

    public static final AnimatedValue animateColor(long j, ValueSetter valueSetter, Composer2 composer) {
        boolean changed = composer.changed(Constants.modelOf(j));
        Object obj = composer.rememberedValue();
        // EMPTY means nothing is remembered yet, so the first composition also builds the
        // converter.
        if (changed || obj == ComposerSentinels.EMPTY) {
            ColorModel model = Constants.modelOf(j);
            obj = ConverterFactory.of(ConverterDefaults.base, new ConvertFunction(model, (byte) 2));
            composer.updateRememberedValue(obj);
        }
        ValueConverter converter = (ValueConverter) obj;
        return ValueAnimations.animate(Constants.box(j), converter, valueSetter, null, "ColorAnimation", composer, 0, 8);
    }
}
