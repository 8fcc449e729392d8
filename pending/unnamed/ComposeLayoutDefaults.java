/*
 * Supplies layout measures and drawing for a track built from a LayoutSpec. rememberLayoutMeasures
 * resolves density-based sizes into a LayoutSpec cached on the PlatformHolder, and the render
 * methods read that spec to pick offsets, insets and bounds. drawOutline draws a rounded rectangle
 * through one shared static path. renderWithDefaults fills in default callbacks and sizes and
 * forwards to renderSliderTrack, which places the track with a remembered draw lambda, while
 * renderContent sizes a single item. Each render method opens a restart group, encodes
 * per-argument change state in a bitmask to decide whether its body runs, and registers an update
 * block at endRestartGroup.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComposeLayoutDefaults {
    public static final ComposeLayoutDefaults instance = new ComposeLayoutDefaults();
    public static final float defaultPadding = LayoutConstants.sizeDp;
    /**
     * Both sizes take the same value, LayoutConstants.sizeDp, read when the class loads.
     */
    public static final float defaultSize = defaultPadding;
    /**
     * One path object is shared by every drawOutline call; it holds geometry only between
     * addRoundRect and reset.
     */
    public static final ShapePath defaultPainter = PathFactory.create();

    /**
     * Builds the LayoutSpec on the first call for a given PlatformHolder and returns the cached
     * one after that; this method never clears cachedSpec, so later calls on the same holder get
     * the first result.
     */
    public static LayoutSpec rememberLayoutMeasures(Composer2 composer) {
        PlatformHolder platformState = (PlatformHolder) composer.consume(DensityLocals.key);
        LayoutSpec ret = platformState.cachedSpec;
        if (ret == null) {
            // Each value here comes from DensityLocals.resolve on a LayoutConstants key, and the
            // locals are named differently from the spec fields they fill, so trace by key:
            // thumbHeightKey goes to spec.thumbHeight, startKey to startInset and topInset, and
            // endKey to endInset and bottomInset.
            long pressOffset = DensityLocals.resolve(platformState, LayoutConstants.thumbHeightKey);
            long thumbHeight = DensityLocals.resolve(platformState, LayoutConstants.startKey);
            long startInset = DensityLocals.resolve(platformState, LayoutConstants.endKey);
            long endInset = DensityLocals.resolve(platformState, LayoutConstants.endKey);
            long bottomInset = DensityLocals.resolve(platformState, LayoutConstants.startKey);
            long labelWidth = DensityLocals.resolve(platformState, LayoutConstants.insetKey);
            // The spec's trackInset is the insetKey value scaled by insetDp and then combined with
            // the holder's density through CheckEffect.add.
            long labelHeight = CheckEffect.add(Constants.scale(LayoutConstants.insetDp, labelWidth), platformState.density);
            long labelPadding = DensityLocals.resolve(platformState, LayoutConstants.thumbSizeKey);
            float handleDim = LayoutConstants.paddingDp;
            // paddingEnd and labelPadding are both thumbSizeKey scaled by paddingDp, and
            // labelWidth and labelHeight are both labelSizeKey scaled by labelSizeDp, so each pair
            // always holds equal values.
            long handleSize = Constants.scale(handleDim, labelPadding);
            long handlePadding = DensityLocals.resolve(platformState, LayoutConstants.labelSizeKey);
            float labelTotalDim = LayoutConstants.labelSizeDp;
            long labelTotalWidth = Constants.scale(labelTotalDim, handlePadding);
            long contentSize = Constants.scale(labelTotalDim, DensityLocals.resolve(platformState, LayoutConstants.labelSizeKey));
            long styleItemSize = Constants.scale(handleDim, DensityLocals.resolve(platformState, LayoutConstants.thumbSizeKey));
            LayoutSpec spec = new LayoutSpec();
            spec.thumbHeight = pressOffset;
            spec.startInset = thumbHeight;
            spec.endInset = startInset;
            spec.bottomInset = endInset;
            spec.topInset = bottomInset;
            spec.trackInset = labelHeight;
            spec.paddingEnd = handleSize;
            spec.labelWidth = labelTotalWidth;
            spec.labelHeight = contentSize;
            spec.labelPadding = styleItemSize;
            // The fence orders all the field writes before cachedSpec is published, so a reader
            // that finds cachedSpec non-null sees a filled spec.
            VarHandle.storeStoreFence();
            platformState.cachedSpec = spec;
            return spec;
        } else {
            return ret;
        }
    }

    /**
     * Shrinks the rect described by outlineColor by outlineWidth, rounds its corners with
     * strokeWidth and cap radii, and draws the result as a path with outlineRadius passed to
     * drawPath.
     */
    public static void drawOutline(DrawSurface drawScope, LayoutOrientation orientation, long outlineColor, long outlineWidth, long outlineRadius, float strokeWidth, float cap) {
        // Each radius is packed into both 32-bit halves as raw float bits, giving equal x and y
        // radii. For example, 2.0f (bits 0x40000000) becomes 0x4000000040000000.
        long strokeWidthBits = ((long) Float.floatToRawIntBits(strokeWidth) << 32) | (Float.floatToRawIntBits(strokeWidth) & 0xFFFFFFFFL);
        long capBits = ((long) Float.floatToRawIntBits(cap) << 32) | (Float.floatToRawIntBits(cap) & 0xFFFFFFFFL);
        CornerRect rRect;

        // Vertical puts strokeWidth in the first two corner arguments and cap in the last two; any
        // other orientation puts strokeWidth first and last and cap in the middle two.
        if (orientation == LayoutOrientation.Vertical) {
            float width = Float.intBitsToFloat((int) (outlineWidth >> 32));
            float height = Float.intBitsToFloat((int) (outlineWidth & 0xFFFFFFFFL));
            // The offset carries the same two floats as outlineWidth, with width in the high half
            // and height in the low half.
            long offset = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
            Rect2 shrunkRect = LayoutUtils2.shrink(outlineColor, offset);
            rRect = new CornerRect(shrunkRect.left, shrunkRect.top, shrunkRect.right, shrunkRect.bottom, strokeWidthBits, strokeWidthBits, capBits, capBits);
        } else {
            float width2 = Float.intBitsToFloat((int) (outlineWidth >> 32));
            float height2 = Float.intBitsToFloat((int) (outlineWidth & 0xFFFFFFFFL));
            long offset2 = ((long) Float.floatToRawIntBits(width2) << 32) | (Float.floatToRawIntBits(height2) & 0xFFFFFFFFL);
            Rect2 shrunkRect2 = LayoutUtils2.shrink(outlineColor, offset2);
            rRect = new CornerRect(shrunkRect2.left, shrunkRect2.top, shrunkRect2.right, shrunkRect2.bottom, strokeWidthBits, capBits, capBits, strokeWidthBits);
        }

        ShapePath path = defaultPainter;
        ShapePath.addRoundRect(path, rRect);
        DrawSurface.drawPath(drawScope, path, outlineRadius, null, 60);
        // Because the path is reused across calls, the reset is what stops one outline from
        // carrying the previous call's geometry.
        path.reset();
    }

    /**
     * Draws one item sized from size and placed with an offset from layoutSpec. The item's width
     * is halved whenever the remembered markers list is non-empty.
     */
    public final void renderContent(PanelRef panelRef, Modifier2 modifier, LayoutSpec layoutSpec, boolean isInside, long size, Composer2 composer, int changedFlags) {
        composer.startRestartGroup(-290277409);
        // Each argument gets a three-bit slot, where 4 means the composer reported a change and 2
        // means it did not. panelRef sits in 0xe, layoutSpec in 0x380 and isInside in 0x1c00,
        // while 0x30 and 0x6000 mark modifier and size as unchanged without asking the composer.
        int dirty = (composer.changed(panelRef) ? 4 : 2) | changedFlags | 0x30 | (composer.changed(layoutSpec) ? 256 : 128)
                | (composer.changed(isInside) ? 2048 : 1024) | 0x6000;
        // The first argument is false only when the masked bits equal 0x12492, meaning every
        // checked slot reads unchanged and bit 0 is clear. A changed panelRef puts 4 instead of 2
        // in its slot, so the test is true.
        if (composer.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) {
            composer.startDefaults();
            // Unless bit 0 of changedFlags is set and the defaults are still valid, the incoming
            // size and modifier are replaced by DefaultValues.sizeDefault and
            // EmptyModifier.instance.
            if (((changedFlags & 1) == 0) || composer.defaultsInvalid()) {
                size = DefaultValues.sizeDefault;
                modifier = EmptyModifier.instance;
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The markers list is created once for this slot and then kept across recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == RememberSlots.EMPTY) {
                rememberedValue = new SnapshotList();
                composer.updateRememberedValue(rememberedValue);
            }
            SnapshotList markers = (SnapshotList) rememberedValue;
            // The EffectLambda is rebuilt only when panelRef's slot holds 4, that is, when it
            // changed.
            boolean changed = (dirty & 14) == 4;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == RememberSlots.EMPTY) {
                rememberedValue2 = new EffectLambda(panelRef, markers, null, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The same remembered markers list is handed to the EffectLambda here and checked by
            // isEmpty below.
            ComponentsBuilder.registerEffect((BinaryFunction) rememberedValue2, composer, panelRef);
            long itemSize;
            if (!markers.isEmpty()) {
                // Halve the width while something is pressed
                float halfWidth = SizePacking.unpackWidth(size) / 2.0F;
                float height = SizePacking.unpackHeight(size);
                itemSize = ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
            } else {
                itemSize = size;
            }
            // isInside picks the spec's thumbHeight, which comes from thumbHeightKey; otherwise
            // trackInset is used, which is the scaled insetKey value.
            long resolve = isInside ? layoutSpec.thumbHeight : layoutSpec.trackInset;
            // The modifier is built in this order: size from itemSize, then
            // transformWith(panelRef), then applyOffsetModifier with the chosen offset and the
            // theme's contentStyleKey value, and the result is passed to ProvideFocusValues.
            ComposeUtils3.ProvideFocusValues(composer, UiHelpers.applyOffsetModifier(ComposeUtils2.transformWith(ModifierUtil.size(modifier, SizePacking.unpackWidth(itemSize), SizePacking.unpackHeight(itemSize)), panelRef), resolve, ThemeAccess.resolve(LayoutConstants.contentStyleKey, composer)));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // The update block stores the arguments as they stand after defaults, so a restart uses
        // the defaulted size and modifier.
        if (endRestartGroup != null) {
            RenderContentUpdate renderContentUpdate = new RenderContentUpdate();
            renderContentUpdate.owner = this;
            renderContentUpdate.panel = panelRef;
            renderContentUpdate.modifier = modifier;
            renderContentUpdate.spec = layoutSpec;
            renderContentUpdate.enabled = isInside;
            renderContentUpdate.size = size;
            VarHandle.storeStoreFence();
            endRestartGroup.updateBlock = renderContentUpdate;
        }
    }

    /**
     * Replaces the callbacks, sizes and modifier with remembered or default values when the caller
     * didn't supply them, then forwards everything to renderSliderTrack with remapped change
     * flags.
     */
    public final void renderWithDefaults(SliderScope sliderScope, Modifier2 modifier, boolean enabled, LayoutSpec layoutSpec, BinaryFunction onDrag, ComposableFunction3 labelContent, float minSize, float maxSize, Composer2 composer, int changedFlags) {
        composer.startRestartGroup(49984771);
        // The slots here are sliderScope in 0xe, modifier in 0x70 (forced to 0x30), enabled in
        // 0x380, layoutSpec in 0x1c00, onDrag in 0xe000, labelContent, minSize and maxSize in
        // 0x70000 through 0xe00000, and this in 0xe000000. A slot already set in changedFlags is
        // kept instead of asking the composer.
        int dirty = ((changedFlags & 6) == 0 ? (composer.changedInstance(sliderScope) ? 4 : 2) | changedFlags : changedFlags) | 0x30;
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(layoutSpec) ? 2048 : 1024;
        }
        // onDrag gets 0x2000 when the caller left its slot empty, and 0xdb0000 marks labelContent,
        // minSize and maxSize as unchanged without a composer check.
        int dirtyAll = ((changedFlags & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0xdb0000;
        if ((0x6000000 & changedFlags) == 0) {
            dirtyAll |= composer.changed(this) ? 67108864 : 33554432;
        }
        BinaryFunction currentOnDrag;
        ComposableFunction3 currentLabel;
        Modifier2 currentModifier;
        // The body runs unless every checked slot reads unchanged and bit 0 is clear, which is a
        // masked value of 0x2492492.
        if (composer.shouldExecute((0x2492493 & dirtyAll) != 38347922, dirtyAll & 1)) {
            composer.startDefaults();
            int dirtyDefaults;
            // When bit 0 of changedFlags is set and the defaults are valid, the caller's values
            // are kept. Otherwise onDrag, labelContent, minSize, maxSize and modifier are all
            // replaced.
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                currentOnDrag = onDrag;
                currentLabel = labelContent;
                dirtyDefaults = dirtyAll & ~0xe000;
                currentModifier = modifier;
            } else {
                boolean specChanged = ((dirtyAll & 0x1c00 ^ 0xc00) > 2048 && composer.changed(layoutSpec)) || (dirtyAll & 0xc00) == 2048;
                boolean enabledChanged = (dirtyAll & 0x380) == 256;
                Object rememberedValue = composer.rememberedValue();
                // The SpecProvider captures layoutSpec and enabled and stands in for onDrag. It is
                // rebuilt when either value reports a change or when nothing was remembered yet.
                if (specChanged | enabledChanged || rememberedValue == RememberSlots.EMPTY) {
                    SpecProvider specProvider = new SpecProvider((byte) 4);
                    rememberedValue = specProvider;
                    specProvider.spec = layoutSpec;
                    specProvider.enabled = enabled;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }
                currentOnDrag = (BinaryFunction) rememberedValue;
                dirtyDefaults = dirtyAll & ~0xe000;
                Object rememberedValue2 = composer.rememberedValue();
                // The no-op label is remembered once and reused on later passes.
                if (rememberedValue2 == RememberSlots.EMPTY) {
                    rememberedValue2 = ComposableHolder.noop;
                    composer.updateRememberedValue(rememberedValue2);
                }
                currentLabel = (ComposableFunction3) rememberedValue2;
                minSize = DefaultValues.startDefault;
                maxSize = DefaultValues.endDefault;
                currentModifier = EmptyModifier.instance;
            }
            composer.endDefaults();
            // renderSliderTrack has an extra slot at 0x70, so every slot from modifier upward
            // moves three bits left; for example, enabled's 0x180 becomes 0xc00 and maxSize's
            // 0xc00000 becomes 0x6000000. sliderScope stays in 0xe, and 0x30000030 presets the two
            // slots that renderSliderTrack adds, while onDrag's slot was cleared beforehand.
            int shifted = dirtyDefaults << 3;
            renderSliderTrack(sliderScope, currentModifier, enabled, layoutSpec, currentOnDrag, currentLabel, minSize, maxSize, composer,
                    dirtyDefaults & 0xe | 0x30000030 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x380000 & shifted
                    | 0x1c00000 & shifted | shifted & 0xe000000,
                    dirtyDefaults >> 21 & 0x70 | 6);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentOnDrag = onDrag;
            currentLabel = labelContent;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block stores the values in effect after defaults, including the
            // remembered onDrag and the default sizes, together with the original changedFlags.
            RenderLambda renderLambda = new RenderLambda();
            renderLambda.state = this;
            renderLambda.theme = sliderScope;
            renderLambda.brush = currentModifier;
            renderLambda.enabled = enabled;
            renderLambda.shapeHolder = layoutSpec;
            renderLambda.content = currentOnDrag;
            renderLambda.colors = currentLabel;
            renderLambda.minSize = minSize;
            renderLambda.maxSize = maxSize;
            renderLambda.flags = changedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateBlock = renderLambda;
        }
    }

    /**
     * Lays out the track in three steps: it builds an orientation-dependent modifier with a drag
     * handler, remembers a draw lambda that captures the spec-derived bounds and the callbacks,
     * and places both through UiCalls.place.
     */
    public final void renderSliderTrack(SliderScope sliderScope, Modifier2 modifier, boolean enabled, LayoutSpec layoutSpec, BinaryFunction onDrag, ComposableFunction3 labelContent, float minSize, float maxSize, Composer2 composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(133396521);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(sliderScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            // Slot 0x70 tracks the constant Float.NaN, and calls from renderWithDefaults preset it
            // to 0x30.
            dirty |= composer.changed(Float.NaN) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(layoutSpec) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(onDrag) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(labelContent) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changed(minSize) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composer.changed(maxSize) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changedFlags) == 0) {
            // Slot 0x70000000 likewise tracks the constant false.
            dirty |= composer.changed(false) ? 536870912 : 268435456;
        }
        int dirtyDefaults;
        // The low slot of defaultFlags also tracks constant false, and 2 there means unchanged.
        if ((defaultFlags & 6) == 0) {
            dirtyDefaults = defaultFlags | (composer.changed(false) ? 4 : 2);
        } else {
            dirtyDefaults = defaultFlags;
        }
        // The body runs unless all ten slots of dirty read unchanged with bit 0 clear (0x12492492)
        // and the low two bits of dirtyDefaults are exactly 2.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyDefaults & 3) != 2, dirty & 1)) {
            // Both edges come from layoutSpec.edge and differ only in the second argument.
            long startInset = layoutSpec.edge(enabled, false);
            long endInset = layoutSpec.edge(enabled, true);
            // When enabled, trackSize and thumbSize take topInset and endInset; otherwise they
            // take labelPadding and labelWidth.
            long trackSize = enabled ? layoutSpec.topInset : layoutSpec.labelPadding;
            long thumbSize = enabled ? layoutSpec.endInset : layoutSpec.labelWidth;
            // A vertical scope gets a fixed width of paddingDefault followed by alignTop; any
            // other orientation gets alignStart followed by a fixed height of paddingDefault.
            Modifier2 then = sliderScope.orientation == LayoutOrientation.Vertical
                    ? ModifierUtil.width(modifier, DefaultValues.paddingDefault).then(ModifierUtil.alignTop)
                    : ModifierUtil.height(modifier.then(ModifierUtil.alignStart), DefaultValues.paddingDefault);
            int nanSlot = dirty & 0x70;
            // The drag handler depends only on sliderScope, so it is rebuilt when that instance or
            // the NaN slot reports a change.
            boolean changed = nanSlot == 32 | composer.changedInstance(sliderScope);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == RememberSlots.EMPTY) {
                SliderStateHolder dragLambda = new SliderStateHolder((byte) 10);
                rememberedValue = dragLambda;
                dragLambda.scope = sliderScope;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue);
            }
            ComposableFunction3 onDragDelta = (ComposableFunction3) rememberedValue;
            Modifier2 applyMeasureModifier = then.then(MapScreenKt.withDragModifier(EmptyModifier.instance, onDragDelta));
            // The computed edges and sizes have no slot of their own, so they are checked with
            // composer.changed here. The remaining inputs reuse their slot bits, where a slot
            // holding 4 means changed; for example, minSize counts as changed when its slot equals
            // 0x800000.
            boolean changedAny = nanSlot == 32 | composer.changedInstance(sliderScope) | composer.changed(startInset)
                    | composer.changed(endInset) | composer.changed(trackSize) | composer.changed(thumbSize)
                    | (dirty & 0x1c00000) == 8388608 | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000) == 131072
                    | (dirty & 0x380000) == 1048576 | (dirty & 0x70000000) == 536870912 | (dirtyDefaults & 0xe) == 4;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedAny || rememberedValue2 == RememberSlots.EMPTY) {
                // The field names don't follow the locals: indicatorBounds gets trackSize,
                // trackBounds gets thumbSize, thumbSize gets minSize and trackLength gets maxSize.
                SliderDrawLambda drawLambda = new SliderDrawLambda();
                rememberedValue2 = drawLambda;
                drawLambda.state = sliderScope;
                drawLambda.startBounds = startInset;
                drawLambda.endBounds = endInset;
                drawLambda.indicatorBounds = trackSize;
                drawLambda.trackBounds = thumbSize;
                drawLambda.thumbSize = minSize;
                drawLambda.trackLength = maxSize;
                drawLambda.onDrag = onDrag;
                drawLambda.labelContent = labelContent;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue2);
            }
            UiCalls.place(applyMeasureModifier, (ActionLambda) rememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block keeps the caller's original arguments and both flag words, so a
            // restart repeats this call exactly as it was made.
            RenderIndicatorUpdate update = new RenderIndicatorUpdate();
            update.owner = this;
            update.scope = sliderScope;
            update.modifier = modifier;
            update.enabled = enabled;
            update.spec = layoutSpec;
            update.onDrag = onDrag;
            update.labelContent = labelContent;
            update.thumbSize = minSize;
            update.trackLength = maxSize;
            update.changedFlags = changedFlags;
            update.extraFlags = defaultFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateBlock = update;
        }
    }
}
