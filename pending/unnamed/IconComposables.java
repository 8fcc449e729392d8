/*
 * Composable helpers for a segmented group: a corner-shape picker based on item position, a check
 * icon, and content shown with an enter/exit animation. Both drawing methods follow the same
 * steps. They open a keyed group, then either emit content or skip when the composer reports
 * unchanged inputs. They close the group and attach a restart lambda to the returned scope, so the
 * composer can run the method again later.
 */
package unnamed;

import java.util.ArrayList;

public final class IconComposables {
    public static final IconComposables INSTANCE = new IconComposables();
    public static final float smallSize = SegmentTokens.smallSize;
    public static final float largeSize = SegmentTokens.largeSize;
    public static final FillBrush brush = BrushDefaults.defaultBrush;

    // Rounds only the outer corners of the first and last item in a group.
    public static OutlineShape createIconModifier(int i, int i2, UiComposer composer) {
        // The cast requires the resolved token to be a rounded outline; any other shape type
        // throws ClassCastException.
        OutlineShape resolved = ShapeTokens.resolve(SegmentTokens.shapeKey, composer);
        RoundedOutline rounded = (RoundedOutline) resolved;
        // i2 == 1 is tested before i == 0, so a lone item keeps its full shape; with i2 = 3, i = 0
        // gets the first-item copy, i = 1 the middle preset and i = 2 the last-item copy.
        if (i2 == 1) {
            return rounded;
        }
        if (i == 0) {
            CornerExtent corner = CornerPresets.innerCorner;
            return RoundedOutline.copy(rounded, null, corner, corner, null, 9);
        }
        if (i == i2 - 1) {
            CornerExtent corner = CornerPresets.innerCorner;
            return RoundedOutline.copy(rounded, corner, null, null, corner, 6);
        }
        return ShapePresets.middle;
    }

    public final void drawCheckIcon(int i, UiComposer composer) {
        composer.startGroup(-1273041460);
        if (composer.shouldRun(i & 1, (i & 3) != 2)) {
            // The vector is built only on first use and stored in a static field, so later
            // compositions reuse the same image.
            VectorImage checkIcon = DeferredFactory.checkIcon;
            if (checkIcon == null) {
                VectorImageBuilder builder = new VectorImageBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int fillType = VectorDefaults.fillType;
                SolidFill fill = new SolidFill(Constants.defaultColor);
                // On the 24 by 24 viewport the path moves to (9, 16.17), draws to (4.83, 12),
                // steps (-1.42, 1.41) to (3.41, 13.41), goes to (9, 19), then to (21, 7), steps
                // (-1.41, -1.41) to (19.59, 5.59) and closes back to the start, forming the tick.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveToNode(9.0f, 16.17f));
                arrayList.add(new LineToNode(4.83f, 12.0f));
                arrayList.add(new RelativeLineNode(-1.42f, 1.41f));
                arrayList.add(new LineToNode(9.0f, 19.0f));
                arrayList.add(new LineToNode(21.0f, 7.0f));
                arrayList.add(new RelativeLineNode(-1.41f, -1.41f));
                arrayList.add(CloseNode.INSTANCE);
                builder.addPath(arrayList, 0, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f);
                checkIcon = builder.build();
                DeferredFactory.checkIcon = checkIcon;
            }
            IconView.icon(checkIcon, null, SizeModifiers.size(IdentityModifier.INSTANCE, largeSize), 0L, composer, 48, 8);
        } else {
            composer.skipGroup();
        }
        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            RestartLambda restart = new RestartLambda((byte) 2);
            restart.receiver = this;
            scopeUpdate.updateBlock = restart;
        }
    }

    public final void animatedContent(int i, ContentSlot slot, UiComposer composer, boolean visible) {
        composer.startGroup(-657462570);
        // Bit 4 marks visible as changed since the last composition and bit 2 as unchanged; the
        // fixed bits are ORed on top before the skip test.
        int flags = i | (composer.changed(visible) ? 4 : 2) | 432;
        ContentSlot content;
        if (composer.shouldRun(flags & 1, (flags & 147) != 146)) {
            content = ContentSlots.defaultSlot;
            composer.startInnerGroup(-1416314439);
            ExitAnimation exit = ExitAnimation.standard;
            EnterAnimation fade = EnterAnimations.fromSpec(DeferredFactory.motionSpec(MotionTokens.DefaultEffects, composer), 2);
            // The scale grows from 0 about an origin packed from (0, 1), and combining it with the
            // fade makes both play on entry.
            long origin = PackedPairs.pack(0.0f, 1.0f);
            ValueSetter spatialSpec = DeferredFactory.motionSpec(MotionTokens.FastSpatial, composer);
            EnterAnimation enter = fade.combine(new EnterAnimation(new TransitionParts(null, null, new ScaleSpec(0.0f, origin, spatialSpec), null, 119)));
            SlotLambda slotLambda = new SlotLambda((byte) 2);
            slotLambda.captured = content;
            VisibilityAnimator.animate(visible, null, enter, exit, null, LambdaFactory.wrap(2059591811, slotLambda, composer), composer, (flags & 14) | 196608, 18);
            composer.endInnerGroup(false);
        } else {
            composer.skipGroup();
            // When skipped, the caller's slot is kept, so the restart below replays with the
            // content that was passed in.
            content = slot;
        }
        ScopeUpdate scopeUpdate = composer.endGroup();
        // The restart captures both visible and the slot that was used, so a later recomposition
        // calls this method again with the same arguments.
        if (scopeUpdate != null) {
            VisibilityRestart restart = new VisibilityRestart((byte) 1);
            restart.receiver = this;
            restart.flag = visible;
            restart.value = content;
            scopeUpdate.updateBlock = restart;
        }
    }
}
