package unnamed;

public final class ColorSwatch implements BitmapRenderer {
    public long color;
    public int count;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both fields are read once, so the whole body uses the same values.
        long currentColor = this.color;
        int currentCount = this.count;

        Composer2 composer = (Composer2) obj;
        int intValue = (Integer) obj2;

        // 3 covers bits 1 and 2. The body is skipped only when bit 2 is set and bit 1 is clear.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 modifier = IdentityModifier.INSTANCE;

            Modifier2 sizedModifier = ModifierUtil.size(modifier, 42.0f);

            // The outer 42-unit box is filled with the colour at half alpha.
            Modifier2 backgroundColor = Backgrounds.backgroundColor(sizedModifier, 1.0f, Constants.withAlpha(0.5f, currentColor), Shapes.DEFAULT);

            MeasurePolicy rememberBox = Painter2.rememberBox(TextKeys.rowKey, false);

            int hash = Long.hashCode(composer.compositeKeyHash);

            CompositionLocals locals = composer.currentCompositionLocalMap();

            Modifier2 wrapped = ResourceUtil.wrap(composer, backgroundColor);
            ClipboardHost.host.getClass();

            composer.startNode();

            if (composer.inserting) {
                composer.createNode(ComposerEffects.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            ComposeSetter.set(TextKeys.measurePolicyKey, composer, rememberBox);

            ComposeSetter.set(TextKeys.localMapKey, composer, locals);

            ComposeSetter.set(TextKeys.hashKey, composer, hash);

            ComposeSetter.endUpdate(composer);

            ComposeSetter.set(TextKeys.modifierKey, composer, wrapped);

            // Inner dot grows with the count
            Modifier2 innerSize = ModifierUtil.size(modifier, currentCount * 3 + 6);
            Modifier2 innerModifier = UiHelpers.applyOffsetModifier(innerSize, currentColor, Shapes.DEFAULT);

            // The dot is drawn inside the outer node before endGroup(true) closes it.
            Painter2.draw(innerModifier, composer, 0);

            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
