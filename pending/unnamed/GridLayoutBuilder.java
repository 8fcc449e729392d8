/*
 * A composable lambda whose kind picks one of two bodies. Each body reads its captured objects
 * from first to sixth and takes the composer and change flags as the second and third arguments.
 * Kind 0 remembers a click handler and a one-time value callback, then passes them to a column
 * composable together with the selected tile's entries and an enabled flag. Any other kind lays
 * out a grid of labels: it works out a cell width from the constraint width minus insets and
 * gutters, shrinks the font until every label fits, and hands the result to a Surface through a
 * GridContent.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class GridLayoutBuilder implements PointListener {
    public final byte kind;
    public Object first, second, third, fourth, fifth, sixth;

    public GridLayoutBuilder(byte kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                MapSource mapSource = (MapSource) first;
                StateRef selectedTileRef = (StateRef) second;
                ScreenController onDismiss = (ScreenController) sixth;
                ReadableState cacheStatsRef = (StateRef) third;
                StateRef storageUsageRef = (StateRef) fourth;
                StateRef adaptiveConfigRef = (StateRef) fifth;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // When the composer reports that nothing needs redoing, the whole group is skipped
                // and neither callback is rebuilt.
                if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Tint tintState = (Tint) selectedTileRef.getValue();
                // A null tile state gives null metadata instead of failing, so the column can be
                // composed before a tile is selected.
                LinkedHashMap mbtilesMetadata = tintState != null ? tintState.entries : null;
                boolean isEnabled = (Boolean) cacheStatsRef.getValue();
                boolean changed = composer.changedInstance(mapSource) | composer.changed(selectedTileRef) | composer.changedInstance(onDismiss);
                Object rememberedValue = composer.rememberedValue();
                Modifiers companion = Composables.EMPTY;
                // The handler is rebuilt when the map source, the selected-tile state or the
                // dismiss controller changed, or when the slot still holds the empty marker on
                // first composition. Otherwise the remembered instance is reused.
                if (changed || rememberedValue == companion) {
                    rememberedValue = new SourceClickHandler(mapSource, onDismiss, selectedTileRef, storageUsageRef);
                    composer.updateRememberedValue(rememberedValue);
                }
                Sink onClick = (Sink) (FunctionReference) rememberedValue;
                Object rememberedValue2 = composer.rememberedValue();
                // This callback is created only when the slot is empty, and no change check is
                // made, so a later change to adaptiveConfigRef does not replace it.
                if (rememberedValue2 == companion) {
                    ValueCallback callback = new ValueCallback((byte) 27);
                    rememberedValue2 = callback;
                    callback.target = adaptiveConfigRef;
                    // The fence orders the write of target before the callback is stored in the
                    // composer.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue2);
                }
                PeripheralDispatchers.getColumn_cache_page_features_numeric(mapSource, mbtilesMetadata, isEnabled, onClick, (Sink) rememberedValue2, composer, 24584);
                return Unit.INSTANCE;
            }
            default: {
                Failure failureState = (Failure) first;
                TextStyling availableWidth = (TextStyling) second;
                ArrayList textMeasurer = (ArrayList) third;
                TextLayouter columnCount = (TextLayouter) fourth;
                ItemContent tileTemplates = (ItemContent) fifth;
                Sink maxTileSize = (Sink) sixth;
                ConstraintScope onNavigate = (ConstraintScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // If the change bits for onNavigate are unset, they are filled from the composer:
                // 4 when it changed, 2 otherwise.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(onNavigate) ? 4 : 2;
                }
                if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WeakHashMap localElevationOverlay = InsetsRegistry.VIEWS;
                // Insets are the union of the system bars and the display cutout, narrowed by
                // ModifierOps.only; only their left and right values are used below.
                InsetsValue bounds = ModifierOps.only(ModifierOps.union(InsetsHolder.current(composer).systemBars, InsetsHolder.current(composer).cutout), 0xf | 0x20);
                PixelScale density2 = (PixelScale) composer.consume(Locals.DENSITY);
                LayoutDir ltRtl = (LayoutDir) composer.consume(Locals.LAYOUT_DIRECTION);
                int gutterSize = density2.roundToPx(8.0f);
                // Example: a max width of 1080 px, zero side insets, 4 columns and an 8 dp gutter
                // of 22 px give 1080 − 3 × 22 = 1014 px, so each cell is 253 px. A column count of
                // zero makes the division below throw.
                int tileSize = ConstraintMath.maxWidth(onNavigate.constraints) - bounds.left(density2, ltRtl) - bounds.right(density2, ltRtl) - (failureState.getSize() - 1) * gutterSize;
                int cellWidth = tileSize / failureState.getSize();
                LongBox tileSizeRef = new LongBox();
                tileSizeRef.value = availableWidth.spanStyle.fontSize;
                // Shrink the font by 5% until every label fits a cell or the minimum size is reached.
                while (true) {
                    long current = tileSizeRef.value;
                    long minimum = FontSizes.MINIMUM;
                    Results.requireComparable(current, minimum);
                    // The loop stops when the size is at or below the minimum, or when there are
                    // no labels to measure.
                    if (Float.compare(TextUnits.value(current), TextUnits.value(minimum)) <= 0 || textMeasurer.isEmpty()) {
                        break;
                    }
                    int size = textMeasurer.size();
                    boolean canFitAll = true;
                    for (int index = 0; index < size; index++) {
                        String number = (String) textMeasurer.get(index);
                        // Each label is measured with a copy of the style at the current candidate
                        // size. The width is the upper 32 bits of the packed size.
                        long measured = TextLayouter.measure(columnCount, number, TextStyling.copy(availableWidth, 0L, tileSizeRef.value, null, null, 0L, 0L, null, 16777213), 996).size;
                        int textWidth = (int) (measured >> 32);
                        if (textWidth > cellWidth) {
                            canFitAll = false;
                            break;
                        }
                    }
                    if (canFitAll) {
                        break;
                    }
                    long shrinking = tileSizeRef.value;
                    Results.requireSpecified(shrinking);
                    // The float value is scaled by 0.95 while the unit bits in the high word are
                    // kept, e.g. 20 → 19 → 18.05, until the labels fit or the minimum is reached.
                    tileSizeRef.value = Results.pack(TextUnits.value(shrinking) * 0.95f, 0xff00000000L & shrinking);
                }
                // GridContent carries the entries, item content, select sink, labels and the final
                // font-size box into the lambda that Surface composes. The fence orders these
                // field writes before the lambda is built.
                GridContent layoutParams = new GridContent((byte) 4);
                layoutParams.entries = failureState;
                layoutParams.itemContent = tileTemplates;
                layoutParams.onSelect = maxTileSize;
                layoutParams.labels = textMeasurer;
                layoutParams.fontSize = tileSizeRef;
                VarHandle.storeStoreFence();
                Surfaces.Surface(null, 0L, 0L, null, Support.composableLambda(-1790729022, layoutParams, composer), composer, 196608);
                return Unit.INSTANCE;
            }
        }
    }
}
