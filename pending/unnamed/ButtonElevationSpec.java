/*
 * Computes a button's elevation as composable state: rememberElevation keeps an interaction list
 * in the composer's slots, runs an effect that fills it from panelRef, picks a target from the
 * newest interaction, and drives an animated FloatSource toward that target through a second
 * effect. Slots are read by position through nextSlot, so the order of those reads must stay the
 * same on every call. Both equals and hashCode are driven by elevation alone.
 */
package unnamed;

public final class ButtonElevationSpec {
    public float elevation;
    public float disabledElevation;

    public final StateValue rememberElevation(boolean enabled, PanelRef panelRef, Composer2 composer2, int i) {
        composer2.startGroup(-1763481333);
        Composer2 composer = composer2;
        
        Object elevation;
        // With no panelRef there are no interactions to watch, so a remembered state fixed at 0 dp
        // is returned after closing both the inner and the outer group.
        if (panelRef == null) {
            composer.startGroup(167751211);
            elevation = composer.nextSlot();
            Object empty = ComposerSentinels.EMPTY;
            if (elevation == empty) {
                elevation = LayoutUtils.mutableStateOf(DpValue.of(0.0f));
                composer.updateValue(elevation);
            }
            MutableStateHolder stateObj = (MutableStateHolder) elevation;
            composer.endGroup(false);
            composer.endGroup(false);
            return stateObj;
        }
        
        composer.startGroup(167824247);
        composer.endGroup(false);
        Object saved = composer.nextSlot();
        Object emptyMarker = ComposerSentinels.EMPTY;
        if (saved == emptyMarker) {
            saved = new InteractionHolder();
            composer.updateValue(saved);
        }
        
        InteractionHolder interactions = (InteractionHolder) saved;
        
        // Bits 4 to 6 of i carry what the caller already knows about panelRef: when (i & 48) == 32
        // it counts as changed without asking the composer. A change rebuilds the
        // InteractionEffect so that it listens to the new source.
        boolean changedState = ((i & 0x70 ^ 48) > 32 && composer.changed(panelRef)) || (i & 48) == 32;
        Object initSlot = composer.nextSlot();
        if (changedState || initSlot == emptyMarker) {
            initSlot = new InteractionEffect(panelRef, interactions, null, (byte)1);
            composer.updateValue(initSlot);
        }
        BitmapRenderer initEffect = (BitmapRenderer) initSlot;
        EffectUtils.runEffect(initEffect, composer, panelRef);
        
        // The last entry of the interaction list decides the target.
        ProgressValue stateObj = (ProgressValue) ListSorter.lastOrNull(interactions);
        
        float targetValue;
        // Only hover and focus raise an enabled button: hover targets elevation, focus targets
        // disabledElevation, and every other case, including a disabled button, targets 0. For
        // example, with elevation 6 and a hover as the last entry, targetValue is 6.
        if (enabled) {
            if (stateObj instanceof Progress) {
                targetValue = 0.0f;
            } else if (stateObj instanceof HoverMarker) {
                targetValue = this.elevation;
            } else if (stateObj instanceof PressMarker) {
                targetValue = 0.0f;
            } else if (stateObj instanceof FocusMarker) {
                targetValue = this.disabledElevation;
            } else {
                targetValue = 0.0f;
            }
        } else {
            targetValue = 0.0f;
        }
        
        // The FloatSource is built once from the first target; later targets reach it only through
        // the ElevationEffect below.
        Object animSlot = composer.nextSlot();
        if (animSlot == emptyMarker) {
            animSlot = new FloatSource(DpValue.of(targetValue), AnimationSpecs.DEFAULT, null, 12);
            composer.updateValue(animSlot);
        }
        
        FloatSource floatSource = (FloatSource) animSlot;
        DpValue targetDp = DpValue.of(targetValue);
        
        boolean changedFlag = composer.changedInstance(floatSource);
        boolean changedImpl = composer.changed(targetValue);
        
        boolean changedCond1 = (i & 0xe ^ 6) > 4 && composer.changed(enabled) || (i & 6) == 4;
        
        boolean changedCond2 = (i & 0x380 ^ 384) > 256 && composer.changed(this) || (i & 384) == 256;
        
        boolean changedCond3 = composer.changedInstance(stateObj);
        
        Object effectSlot = composer.nextSlot();
        // The effect is rebuilt when the animation holder, the target, enabled, this spec or the
        // interaction changes. The 0xe/6 and 0x380/384 masks read the caller's change bits for
        // enabled and for this in the same way as for panelRef.
        if (changedFlag | changedImpl | changedCond1 | changedCond2 | changedCond3 || effectSlot == emptyMarker) {
            effectSlot = new ElevationEffect(floatSource, targetValue, enabled, this, stateObj, null, (byte)1);
            composer.updateValue(effectSlot);
        }
        
        BitmapRenderer elevationRunner = (BitmapRenderer) effectSlot;
        EffectUtils.runEffect(elevationRunner, composer, targetDp);
        
        ElevationValue outputResult = floatSource.value;
        composer2.endGroup(false);
        return outputResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ButtonElevationSpec)) return false;
        
        ButtonElevationSpec that = (ButtonElevationSpec) other;
        
        if (!DpValue.isEqualTo(0.0f, 0.0f)) return false;
        if (!DpValue.isEqualTo(0.0f, 0.0f)) return false;
        if (!DpValue.isEqualTo(0.0f, 0.0f)) return false;
        if (!DpValue.isEqualTo(this.elevation, that.elevation)) return false;
        if (!DpValue.isEqualTo(0.0f, 0.0f)) return false;
        
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.elevation) * 31;
    }
}
