/*
 * Composable body that draws an annotated diagram over the whole area with a scrollable legend
 * panel in between. It first derives row counts and insets from the flags, turns the available
 * width and height into anchor points and label boxes, and remembers a DiagramPainter built from
 * them that Canvas draws. Labels are then placed over the diagram, the optional ones only when
 * their flag is set, and a nested box and column emit a title, legend items and a trailing
 * section. When the composer reports nothing to do, the whole group is skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.lang.invoke.VarHandle;

/**
 * The fields are read on every call; textColor colors labels, legend text and the trailing
 * section, lineColor goes only into the painter, and the booleans choose rows, labels and legend
 * items.
 */
public final class ToggleGroupComposable implements Function3 {
    public long textColor;
    public boolean zoomButtons;
    public boolean rotated;
    public boolean gridEnabled;
    public boolean darkMap;
    public boolean hasOrientationChoices;
    public boolean rotationEnabled;
    public boolean volumeZoom;
    public long lineColor;

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        BoxWithConstraintsScope scopeA = (BoxWithConstraintsScope) arg1;
        Composer composer = (Composer) arg2;

        // Bits 1 and 2 of arg3 describe the scope argument; when both are 0 the scope is checked
        // here and 4 (composer reports a change) or 2 is merged in, so arg3 0 with an unchanged
        // scope gives mask 2.
        int mask = (((Integer) arg3).intValue() & 6) == 0 ?
                ((composer.changed(scopeA) ? 4 : 2) | ((Integer) arg3).intValue()) :
                ((Integer) arg3).intValue();

        // 0x13 keeps bits 0, 1 and 4; the first argument is false only when those bits equal 18
        // (bits 1 and 4 set, bit 0 clear), and bit 0 goes along as the second argument.
        if (composer.shouldExecute((mask & 0x13) != 18, mask & 1)) {
            // Row counts stack up from the bottom. zoomButtons adds three rows, rotated one more,
            // and rowsC is always one past rowsB. With A and B set, rowsA is 3, rowsB is 4 and
            // rowsC is 5.
            int rowsA = zoomButtons ? 3 : 0;
            int rowsB = rowsA + (rotated ? 1 : 0);
            int rowsC = rowsB + 1;
            // rowsD counts gridEnabled and darkMap, so it runs from 0 to 2.
            int rowsD = (gridEnabled ? 1 : 0) + (darkMap ? 1 : 0);
            // topInset is 150 with neither flag, 200 with one and 250 with both; bottomInset runs
            // from 140 (rowsB 0) to 340 (rowsB 4), e.g. 290 when only zoomButtons is set.
            float topInset = (rowsD + 2) * 50.0f + 50.0f;
            float bottomInset = (rowsB + 2) * 50.0f + 40.0f;

            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            Object constraints = Constraints2.of(scopeA);
            float widthC;
            // An unbounded width makes widthC infinite, and every right-side x derived from it
            // below is then infinite too.
            if (Constraints2.hasBoundedWidth(constraints)) {
                widthC = Constraints2.toDp(density, Constraints2.maxWidth(constraints));
            } else {
                widthC = Float.POSITIVE_INFINITY;
            }
            float heightB = Constraints2.maxHeight(scopeA);

            // Anchors sit 22 in from the edges: p0 top right, p1 to p4 down the left side, p5 to
            // p7 along the bottom, and p8 to p12 up the right side in steps of 50.
            float rightX = widthC - 22.0f;
            DiagramPoint p0 = new DiagramPoint(rightX, 22.0f);
            DiagramPoint p1 = new DiagramPoint(22.0f, 22.0f);
            DiagramPoint p2 = new DiagramPoint(22.0f, 72.0f);
            // gridEnabled moves this row down by one: y is 72 without it and 122 with it.
            float rowCY = (gridEnabled ? 2 : 1) * 50.0f + 22.0f;
            DiagramPoint p3 = new DiagramPoint(22.0f, rowCY);
            // p4's row follows rowsD: y is 72, 122 or 172 for 0, 1 or 2 rows.
            float rowDY = (rowsD + 1) * 50.0f + 22.0f;
            DiagramPoint p4 = new DiagramPoint(22.0f, rowDY);
            float bottomY = heightB - 22.0f;
            DiagramPoint p5 = new DiagramPoint(22.0f, bottomY);
            DiagramPoint p6 = new DiagramPoint(72.0f, bottomY);
            DiagramPoint p7 = new DiagramPoint(rightX, bottomY);
            float firstRowY = bottomY - 50.0f;
            DiagramPoint p8 = new DiagramPoint(rightX, firstRowY);
            DiagramPoint p9 = new DiagramPoint(rightX, bottomY - 100.0f);
            // With heightB 800, bottomY is 778 and p8 and p9 sit at 728 and 678; with zoomButtons
            // and rotated set, rowAY is 628, rowBY 578 and rowEndY 528. With zoomButtons off,
            // rowsA is 0 and p10 lands on the bottom row.
            float rowAY = bottomY - rowsA * 50.0f;
            DiagramPoint p10 = new DiagramPoint(rightX, rowAY);
            float rowBY = bottomY - rowsB * 50.0f;
            DiagramPoint p11 = new DiagramPoint(rightX, rowBY);
            float rowEndY = bottomY - 50.0f * rowsC;
            DiagramPoint p12 = new DiagramPoint(rightX, rowEndY);

            // Each box sits 20 above its anchor row except b0, which sits 30 below p4's row, flush
            // with the right edge. Left boxes start at x 84 and are 200 wide; b5 to b7 and b10 end
            // 130 short of the right edge (320 minus 190, 300 minus 170).
            LabelBox b0 = new LabelBox(widthC - 140.0f, rowDY + 30.0f, 140.0f, 6);
            LabelBox b1 = new LabelBox(84.0f, 2.0f, 200.0f, 5);
            LabelBox b2 = new LabelBox(84.0f, 52.0f, 200.0f, 5);
            LabelBox b3 = new LabelBox(84.0f, rowCY - 20.0f, 200.0f, 5);
            LabelBox b4 = new LabelBox(84.0f, rowDY - 20.0f, 200.0f, 5);
            float labelX = widthC - 320.0f;
            LabelBox b5 = new LabelBox(labelX, rowEndY - 20.0f, 190.0f, 6);
            LabelBox b6 = new LabelBox(labelX, rowAY - 20.0f, 190.0f, 6);
            LabelBox b7 = new LabelBox(labelX, rowBY - 20.0f, 190.0f, 6);
            float footerY = heightB - 150.0f;
            LabelBox b8 = new LabelBox(16.0f, footerY, 100.0f, 5);
            LabelBox b9 = new LabelBox(128.0f, footerY, 190.0f, 5);
            LabelBox b10 = new LabelBox(widthC - 300.0f, firstRowY - 20.0f, 170.0f, 6);

            Modifier fillAll = ModifierUtil.fillSize;

            // Every value copied into the painter is checked; | instead of || makes each changed
            // call run on every pass, so the composer sees the same sequence of checks each time.
            boolean boundsChanged = composer.changed(b0)
                    | composer.changed(p0)
                    | composer.changed(lineColor)
                    | composer.changed(b1)
                    | composer.changed(p1)
                    | composer.changed(gridEnabled)
                    | composer.changed(b2)
                    | composer.changed(p2)
                    | composer.changed(darkMap)
                    | composer.changed(b3)
                    | composer.changed(p3)
                    | composer.changed(b4)
                    | composer.changed(p4)
                    | composer.changed(b5)
                    | composer.changed(p12)
                    | composer.changed(rotated)
                    | composer.changed(b6)
                    | composer.changed(p10)
                    | composer.changed(hasOrientationChoices)
                    | composer.changed(b7)
                    | composer.changed(p11)
                    | composer.changed(b8)
                    | composer.changed(p5)
                    | composer.changed(b9)
                    | composer.changed(p6)
                    | composer.changed(zoomButtons)
                    | composer.changed(b10)
                    | composer.changed(p9)
                    | composer.changed(p8)
                    | composer.changed(p7);

            Object configObj = composer.rememberedValue();
            // A painter is rebuilt when any input changed or nothing is remembered yet, as on
            // first composition; otherwise the stored one is reused.
            if (boundsChanged || configObj == Composer.Companion.getEmpty()) {
                DiagramPainter cfg = new DiagramPainter();
                cfg.labelBox0 = b0;
                cfg.anchor0 = p0;
                cfg.lineColor = lineColor;
                cfg.labelBox1 = b1;
                cfg.anchor1 = p1;
                cfg.showLabel2 = gridEnabled;
                cfg.labelBox2 = b2;
                cfg.anchor2 = p2;
                cfg.showLabel3 = darkMap;
                cfg.labelBox3 = b3;
                cfg.anchor3 = p3;
                cfg.labelBox4 = b4;
                cfg.anchor4 = p4;
                cfg.labelBox5 = b5;
                cfg.anchor12 = p12;
                cfg.showLabel6 = rotated;
                cfg.labelBox6 = b6;
                cfg.anchor10 = p10;
                cfg.showLabel7 = hasOrientationChoices;
                cfg.labelBox7 = b7;
                cfg.anchor11 = p11;
                cfg.labelBox8 = b8;
                cfg.anchor5 = p5;
                cfg.labelBox9 = b9;
                cfg.anchor6 = p6;
                cfg.showLabel10 = zoomButtons;
                cfg.labelBox10 = b10;
                cfg.anchor9 = p9;
                cfg.anchor8 = p8;
                cfg.anchor7 = p7;
                // The fence orders all the field stores before the painter is remembered and
                // handed to Canvas.
                VarHandle.storeStoreFence();
                configObj = cfg;
                composer.updateRememberedValue(configObj);
            }

            // The remembered painter is the Canvas draw function, laid over the whole area.
            CanvasKt.Canvas(fillAll, (Function1) configObj, composer, 6);

            // Each label call repeats its box's last value and forwards only the scope bits of
            // mask (0x0E).
            Arrangement.placeLabel(scopeA, b0, 2131361934, textColor, 6, composer, mask & 0x0E);
            Arrangement.placeLabel(scopeA, b1, 2131361962, textColor, 5, composer, mask & 0x0E);

            // Each optional label sits in a replace group whose key differs by branch, and
            // endReplaceGroup follows either branch, so the composer can tell which branch ran and
            // the groups stay balanced.
            if (gridEnabled) {
                composer.startReplaceGroup(-73412465);
                Arrangement.placeLabel(scopeA, b2, 2131361947, textColor, 5, composer, mask & 0x0E);
            } else {
                composer.startReplaceGroup(2019240465);
            }
            composer.endReplaceGroup();

            if (darkMap) {
                composer.startReplaceGroup(-73409645);
                Arrangement.placeLabel(scopeA, b3, 2131361949, textColor, 5, composer, mask & 0x0E);
            } else {
                composer.startReplaceGroup(2019331729);
            }
            composer.endReplaceGroup();

            Arrangement.placeLabel(scopeA, b4, 2131361931, textColor, 5, composer, mask & 0x0E);
            Arrangement.placeLabel(scopeA, b5, 2131361951, textColor, 6, composer, mask & 0x0E);

            // rotated and hasOrientationChoices gate b6 and b7; b10 below depends on zoomButtons.
            if (rotated) {
                composer.startReplaceGroup(-73401706);
                Arrangement.placeLabel(scopeA, b6, 2131361950, textColor, 6, composer, mask & 0x0E);
            } else {
                composer.startReplaceGroup(2019580721);
            }
            composer.endReplaceGroup();

            if (hasOrientationChoices) {
                composer.startReplaceGroup(-73398637);
                Arrangement.placeLabel(scopeA, b7, 2131361981, textColor, 6, composer, mask & 0x0E);
            } else {
                composer.startReplaceGroup(2019672977);
            }
            composer.endReplaceGroup();

            Arrangement.placeLabel(scopeA, b8, 2131361948, textColor, 5, composer, mask & 0x0E);
            Arrangement.placeLabel(scopeA, b9, 2131361959, textColor, 5, composer, mask & 0x0E);

            if (zoomButtons) {
                composer.startReplaceGroup(-73390579);
                Arrangement.placeLabel(scopeA, b10, 2131361984, textColor, 6, composer, mask & 0x0E);
            } else {
                composer.startReplaceGroup(2019917009);
            }
            composer.endReplaceGroup();

            // Scrolling starts at offset 0 and is remembered across recompositions.
            ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);

            Alignment panelAlignment = Alignment.Companion.getTopCenter();
            IdentityModifier base = IdentityModifier.INSTANCE;
            // The panel is centered at the top, padded 24 on each side and pushed down by
            // topInset.
            Modifier padded = BoxComponents.paddingEach(scopeA.align(base, panelAlignment), 24.0f, topInset, 24.0f, 0.0f, 8);
            Modifier surfaceModifier = ModifierUtil.fillWidth;
            Modifier filled = padded.then(surfaceModifier);
            // The panel spans what the insets leave, but never less than 80: heightB 800 with
            // insets 250 and 340 gives 210, while heightB 600 gives 10 and is raised to 80.
            Dp contentHeight = Dp.of(heightB - topInset - bottomInset);
            Dp minHeight = Dp.of(80.0f);
            Modifier sized = ModifierUtil.height(filled,
                    (contentHeight.compareTo(minHeight) < 0 ? minHeight : contentHeight).value);

            MeasurePolicy mp1 = BoxOps.boxPolicy(TextKeys.TOP_START, false);
            int hash1 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap loc1 = composer.getCurrentCompositionLocalMap();
            Modifier actual1 = ResourceUtil.materialize(composer, sized);
            // Emits the outer layout node: a new one is created while inserting, an existing one
            // reused otherwise, and then its measure policy, locals, key hash and modifier are set
            // in that order; the final endNode closes it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 policySetter = TextKeys.policySetter;
            ComposeSetter.set(policySetter, composer, mp1);
            Function2 localsSetter = TextKeys.localsSetter;
            ComposeSetter.set(localsSetter, composer, loc1);
            Integer boxedHash = hash1;
            Function2 keyHashSetter = TextKeys.keyHashSetter;
            ComposeSetter.set(keyHashSetter, composer, boxedHash);
            Function2 modifierSetter = TextKeys.modifierSetter;
            ComposeSetter.set(modifierSetter, composer, actual1);

            // The inner column is at most 640 wide, centered at the top, and scrolls vertically
            // with scrolling enabled and not reversed.
            Modifier scrollModifier = ScrollKt.verticalScroll(
                    ModifierUtil.maxWidth(
                            BoxScopeInstance.INSTANCE.align(base, panelAlignment),
                            640.0f).then(fillAll),
                    scroll, true, null, false);
            // Children are spaced 10 apart and start-aligned.
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(LayoutDefaults.spacedBy(10.0f),
                    TextKeys.START, composer, 6);
            int hash2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap loc2 = composer.getCurrentCompositionLocalMap();
            Modifier actual2 = ResourceUtil.materialize(composer, scrollModifier);
            // Same node emission as the outer box; this node closes at the first endNode below,
            // before the trailing section.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(policySetter, composer, columnPolicy);
            ComposeSetter.set(localsSetter, composer, loc2);
            NodeKeys.setKeyHash(hash2, composer, keyHashSetter, composer);
            ComposeSetter.set(modifierSetter, composer, actual2);

            String title = ComposeUtils3.getStringRes(2131361935, composer);
            Modifier titleModifier = BoxComponents.paddingEach(surfaceModifier, 0.0f, 6.0f, 0.0f, 0.0f, 13);
            // The title uses textColor at 70% alpha, bodyMedium style and a top padding of 6.
            long titleColor = Constants.withAlpha(0.7f, textColor);
            Typography typo = CoroutineUtil.typography(composer);
            TextStyle textStyle = typo.getBodyMedium();
            Object titleAlign = LabelAlign.of(3);

            TextOps.text(title, titleModifier, titleColor, 0L, null, 0L, titleAlign, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130040);

            // Each legend item takes a pair of string resource ids; these eight and the last one
            // below always appear.
            Arrangement.legendItem(2131361977, 2131361978, textColor, composer, 0);
            Arrangement.legendItem(2131361960, 2131361961, textColor, composer, 0);
            Arrangement.legendItem(2131361929, 2131361930, textColor, composer, 0);
            Arrangement.legendItem(2131361938, 2131361939, textColor, composer, 0);
            Arrangement.legendItem(2131361932, 2131361933, textColor, composer, 0);
            Arrangement.legendItem(2131361973, 2131361974, textColor, composer, 0);
            Arrangement.legendItem(2131361936, 2131361937, textColor, composer, 0);
            Arrangement.legendItem(2131361963, 2131361964, textColor, composer, 0);

            // rotationEnabled and volumeZoom each add one more item, in their own replace groups,
            // before the final item.
            if (rotationEnabled) {
                composer.startReplaceGroup(-914561976);
                Arrangement.legendItem(2131361979, 2131361980, textColor, composer, 0);
            } else {
                composer.startReplaceGroup(1713406517);
            }
            composer.endReplaceGroup();

            if (volumeZoom) {
                composer.startReplaceGroup(-914559158);
                Arrangement.legendItem(2131361975, 2131361976, textColor, composer, 0);
            } else {
                composer.startReplaceGroup(1713495797);
            }
            composer.endReplaceGroup();

            Arrangement.legendItem(2131361982, 2131361983, textColor, composer, 0);

            // Closing the column here puts the trailing section in the outer box, after the
            // scrolling list, fed the current scroll offset.
            composer.endNode();
            Arrangement.spacerSection(scroll.getValue(), ColorKt.Color(3422552064L), textColor, composer, 0);
            composer.endNode();
        } else {
            // Nothing was asked for, so the composer skips to the end of this group and the
            // previous output stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
