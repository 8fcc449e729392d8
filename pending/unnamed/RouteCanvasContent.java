/*
 * Lays out a numbered route diagram inside a constraints scope. It derives a row of anchor points
 * from the available width, the height and the insets, then builds numbered route markers and a
 * matching list of (number, string resource) pairs for DRAWING, ROUTE or any other mode. The
 * markers and tint go to a remembered canvas drawer. Each marker position then gets a tinted
 * circle with its number, followed by a scrollable column that lists every pair and ends with a
 * caption. The public fields are inputs that must be set before invoke runs; invoke only reads
 * them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public final class RouteCanvasContent implements SuspendFunction3 {
    /**
     * Colors the marker circles, the list numbers and the canvas drawer.
     */
    public long tint;
    /**
     * Colors the resolved pair strings and, at 70% alpha, the caption.
     */
    public long textColor;
    /**
     * Subtracted from maxHeight both for the marker baseline h and for the list's height cap.
     */
    public float topInset;
    /**
     * Shifts every left-side anchor point and the list's first padding value.
     */
    public float startX;
    /**
     * Pulls the rightmost anchors in from the width and is added to the list's third padding
     * value.
     */
    public float endOffset;
    public RouteMode mode;
    /**
     * Read only in DRAWING mode, where it moves the first marker's vertical placement.
     */
    public int itemCount;
    /**
     * Added to the list's second padding value and subtracted from its height cap.
     */
    public float bottomOffset;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object maskedFlags) {
        ConstraintsScope content = (ConstraintsScope) arg1;
        Composer composer = (Composer) arg2;
        // Compose change flags; the bits of 6, 19 and 1 are examined below.
        int flags = (Integer) maskedFlags;
        float topInset = this.topInset;
        float startX = this.startX;
        float endOffset = this.endOffset;
        RouteMode mode = this.mode;
        int itemCount = this.itemCount;
        long tint = this.tint;
        float bottomOffset = this.bottomOffset;
        long textColor = this.textColor;
        // getClass only throws a NullPointerException on a null content before any work is done.
        content.getClass();
        // When neither bit of 6 is set, the caller gave no change information for content, so the
        // composer is asked and the answer is recorded as 4 for changed or 2 for same.
        if ((flags & 6) == 0) {
            flags |= composer.changed(content) ? 4 : 2;
        }
        // The test is false only when flags & 19 equals 18, meaning content is unchanged with bit
        // 16 set and bit 1 clear; shouldExecute combines it with bit 1 to choose between running
        // the body and skipping.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            Density density = content.density;
            // Without a bounded max width this becomes infinite, which pushes every point derived
            // from width (p5 and the DRAWING checkpoint) to infinity.
            float width = Constraints2.hasBoundedWidth(content.constraints) ? density.toDp(Constraints2.maxWidth(content.constraints)) : Float.POSITIVE_INFINITY;
            float maxHeight = content.maxHeight();
            // h is the shared baseline: with maxHeight 600 and topInset 0 it is 568, so p0 sits 64
            // above it at 504, and p1 to p4 lie on 568 at startX plus 40, 96, 152 and 208.
            float h = maxHeight - topInset - 32f;
            List nodes;
            List distances;
            Point p0 = new Point(startX + 40f, h - 64f);
            Point p1 = new Point(startX + 40f, h);
            Point p2 = new Point(startX + 96f, h);
            Point p3 = new Point(startX + 152f, h);
            Point p4 = new Point(startX + 208f, h);
            // p5 is anchored to the right edge instead, 60 in from width minus endOffset.
            Point p5 = new Point(width - endOffset - 60f, h);
            // DRAWING yields seven markers, the first tied to a checkpoint near the right edge at
            // mid-height; the other modes build five or six markers along the baseline.
            if(mode == RouteMode.DRAWING) {
                RouteMarker[] arr = new RouteMarker[7];
                int dynamicHeight = Math.min(itemCount * 50 + 44, 300); // Approximate list height
                // Centers dynamicHeight on maxHeight and adds 22: with maxHeight 600 and itemCount
                // 3, dynamicHeight is 194 and the y is 300 - 97 + 22 = 225; from 6 items on, the
                // cap of 300 gives 172.
                Point checkpoint = new Point(width - endOffset - 13f, (maxHeight / 2f) - (dynamicHeight / 2f) + 44f/2f);
                arr[0] = new RouteMarker(1, new Point(width - endOffset - 13f - 62f, (maxHeight / 2f) - (dynamicHeight / 2f) + 44f/2f - 8f), checkpoint);
                arr[1] = new RouteMarker(2, new Point(startX + 40f + 54f, h - 64f - 70f), p0);
                arr[2] = new RouteMarker(3, new Point(startX + 40f + 58f, h - 30f), p1);
                arr[3] = new RouteMarker(4, new Point(startX + 96f + 38f, h - 86f), p2);
                arr[4] = new RouteMarker(5, new Point(startX + 152f + 38f, h - 86f), p3);
                arr[5] = new RouteMarker(6, new Point(startX + 208f + 38f, h - 86f), p4);
                arr[6] = new RouteMarker(7, new Point(width - endOffset - 60f, h - 86f), p5);
                nodes = CoroutineUtil.listOf(arr);

                // Each pair holds a display number and a resource id that is later resolved with
                // stringResource; the numbers 1 to 7 match the marker numbers.
                ValuePair[] dists = new ValuePair[7];
                dists[0] = new ValuePair(1, 2131361945);
                dists[1] = new ValuePair(2, 2131361946);
                dists[2] = new ValuePair(3, 2131361941);
                dists[3] = new ValuePair(4, 2131361942);
                dists[4] = new ValuePair(5, 2131361943);
                dists[5] = new ValuePair(6, 2131361940);
                dists[6] = new ValuePair(7, 2131361944);
                distances = CoroutineUtil.listOf(dists);
            } else {
                // Outside DRAWING, the middle anchors step 56 apart from p2's x instead of reusing
                // p3 and p4.
                Point p3cp = new Point(startX + 96f + 56f, h);
                Point p4cp = new Point(startX + 96f + 112f, h);
                Point p5cp = new Point(startX + 96f + 168f, h);

                // ROUTE inserts a fifth marker, so its last marker is numbered 6; any other
                // non-DRAWING mode stops at 5, and the pair list below is sized to match.
                boolean showThreeChecks = mode == RouteMode.ROUTE;
                GrowableList builder = CoroutineUtil.newListBuilder();
                builder.add(new RouteMarker(1, new Point(startX + 40f + 30f, h - 86f), p1));
                builder.add(new RouteMarker(2, new Point(startX + 96f + 30f, h - 156f), p2));
                builder.add(new RouteMarker(3, new Point(startX + 96f + 56f + 30f, h - 86f), p3cp));
                builder.add(new RouteMarker(4, new Point(startX + 96f + 112f + 30f, h - 156f), p4cp));
                if(showThreeChecks) {
                    builder.add(new RouteMarker(5, new Point(startX + 96f + 168f + 30f, h - 86f), p5cp));
                }
                builder.add(new RouteMarker(showThreeChecks ? 6 : 5, new Point(width - endOffset - 60f, h - 86f), p5));
                nodes = CoroutineUtil.build(builder);

                if(showThreeChecks) {
                    ValuePair[] dists = new ValuePair[6];
                    dists[0] = new ValuePair(1, 2131361967);
                    dists[1] = new ValuePair(2, 2131361965);
                    dists[2] = new ValuePair(3, 2131361970);
                    dists[3] = new ValuePair(4, 2131361971);
                    dists[4] = new ValuePair(5, 2131361966);
                    dists[5] = new ValuePair(6, 2131361968);
                    distances = CoroutineUtil.listOf(dists);
                }else {
                    ValuePair[] dists = new ValuePair[5];
                    dists[0] = new ValuePair(1, 2131361967);
                    dists[1] = new ValuePair(2, 2131361969);
                    dists[2] = new ValuePair(3, 2131361970);
                    dists[3] = new ValuePair(4, 2131361971);
                    dists[4] = new ValuePair(5, 2131361972);
                    distances = CoroutineUtil.listOf(dists);
                }
            }

            // The drawer is rebuilt when the marker list instance or the tint changed, or when the
            // slot is still empty on first composition; otherwise the remembered one is reused.
            boolean invalid = composer.changedInstance(nodes) | composer.changedValue(tint);
            Object drawer = composer.rememberedValue();
            if(invalid || drawer == EmptySlot.empty) {
                DrawLambda lambda = new DrawLambda((byte) 1);
                drawer = lambda;
                lambda.items = nodes;
                lambda.color = tint;
                // The fence orders the writes to items and color before the drawer is stored, so a
                // reader of the remembered value sees both set.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawer);
            }
            // The canvas fills the whole scope and is emitted before the marker circles and the
            // list.
            CoroutineUtil.drawCanvas(ModifierUtil.fillMaxSize, (UnaryFunction) drawer, composer, 6);

            // The replace group wraps the marker loop so that its node count can differ between
            // modes.
            composer.startReplaceGroup(-215634220);
            Iterator i = nodes.iterator();
            while(i.hasNext()) {
                RouteMarker node = (RouteMarker) i.next();
                Point loc = node.position;
                // Offsetting by -13 and sizing to 26 centers a 26-wide tinted circle on the marker
                // position.
                Modifier mod = UiHelpers.background(ModifierUtil.size(UiHelpers.offset(IdentityModifier.instance, loc.x - 13f, loc.y - 13f), 26f), tint, Shapes.circle);
                MeasurePolicy policy = Painter2.boxPolicy(TextKeys.nodeAlignment, false);
                int hash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocals currentLocals = composer.getCurrentCompositionLocalMap();
                Modifier measured = ResourceUtil.materialize(composer, mod);
                ClipboardHost.instance.getClass();
                // Each node follows the same order: start, create when inserting or reuse
                // otherwise, set measure policy, locals, key hash and modifier, emit children,
                // then end; the column and row blocks below repeat it.
                composer.startNode();
                if(composer.getInserting()) {
                    composer.createNode(ComposeEffects.nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(TextKeys.setMeasurePolicy, composer, policy);
                ComposeSetter.set(TextKeys.setLocals, composer, currentLocals);
                // invoke update sequence with hash
                Function2 updateFlag = TextKeys.setKeyHash;
                HashUtils.applyKeyHash(hash, composer, updateFlag, composer);
                ComposeSetter.set(TextKeys.setModifier, composer, measured);

                // The marker number is the box's only child, drawn in label style and the fixed
                // label color.
                TextRenderer.text(String.valueOf(node.number), null, Constants.labelColor, 0, Weight.strong, 0, null, 0, 0, false, 0, 0, ((TextStyles) composer.consume(TextStyleLocal.current)).labelStyle, composer, 1573248, 0, 131002);
                composer.endNode();
            }
            composer.endReplaceGroup();

            ScrollState scrollState = ComponentsBuilder.rememberScroll(composer);
            // The padding values are 24 + startX, 108 + bottomOffset and 24 + endOffset, with
            // DRAWING widening the third to 100 + endOffset to clear the checkpoint marker.
            Modifier holderWrapper = BoxComponents.padding(content.align(IdentityModifier.instance, TextKeys.listAlignment), 24f + startX, 108f + bottomOffset, (mode == RouteMode.DRAWING ? 100f : 24f) + endOffset, 0, 8);

            Modifier baseContainer = holderWrapper.then(ModifierUtil.fillMaxWidth);
            // The height cap is maxHeight minus both insets and 298, floored at 120: maxHeight 600
            // with zero insets gives 302, and maxHeight 400 gives 102, raised to 120.
            Dp boxHeight = Dp.of(maxHeight - bottomOffset - topInset - 108f - 190f);
            Dp minHeight = Dp.of(120f);
            // heightIn is applied before verticalScroll, so the column scrolls inside the capped
            // height instead of growing past it.
            Modifier innerBox = ComponentsBuilder.verticalScroll(ModifierUtil.heightIn(baseContainer, 0f, (boxHeight.compareTo(minHeight) < 0 ? minHeight : boxHeight).value, 1), scrollState);

            ColumnPolicy measurePolicy = ImageFactory.columnPolicy(Arrangement.spacedBy(8f), TextKeys.columnAlignment, composer, 6);
            int hash2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocals locals2 = composer.getCurrentCompositionLocalMap();
            Modifier composeWrap = ResourceUtil.materialize(composer, innerBox);
            ClipboardHost.instance.getClass();
            // This column node stays open through the pair rows and the caption and is closed by
            // the final endNode.
            composer.startNode();
            if(composer.getInserting()) {
                composer.createNode(ComposeEffects.nodeFactory);
            } else {
                composer.useNode();
            }

            ComposeSetter.set(TextKeys.setMeasurePolicy, composer, measurePolicy);
            ComposeSetter.set(TextKeys.setLocals, composer, locals2);
            Function2 update2 = TextKeys.setKeyHash;
            HashUtils.applyKeyHash(hash2, composer, update2, composer);
            ComposeSetter.set(TextKeys.setModifier, composer, composeWrap);

            composer.startReplaceGroup(-1451046235);
            // Emits one row per pair in list order; the group lets the row count vary between
            // five, six and seven.
            Iterator j = distances.iterator();
            while(j.hasNext()) {
                ValuePair nextPair = (ValuePair) j.next();
                int id1 = ((Number) nextPair.first).intValue();
                int id2 = ((Number) nextPair.second).intValue();

                RowPolicy rowPolicy = RowLayout.rowPolicy(Arrangement.spaceBetween, TextKeys.rowAlignment, composer, 48);
                int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocals rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ResourceUtil.materialize(composer, IdentityModifier.instance);
                ClipboardHost.instance.getClass();
                composer.startNode();
                if(composer.getInserting()) {
                    composer.createNode(ComposeEffects.nodeFactory);
                } else {
                    composer.useNode();
                }

                ComposeSetter.set(TextKeys.setMeasurePolicy, composer, rowPolicy);
                ComposeSetter.set(TextKeys.setLocals, composer, rowLocals);
                HashUtils.applyKeyHash(rowHash, composer, update2, composer);
                ComposeSetter.set(TextKeys.setModifier, composer, rowModifier);

                String text1 = String.valueOf(id1);
                Modifier m1 = ModifierUtil.width(IdentityModifier.instance, 22f);
                Weight weight = Weight.strong;
                TextStyles typo = (TextStyles) composer.consume(TextStyleLocal.current);
                // The number sits in a fixed 22-wide slot in the tint color, and spaceBetween
                // pushes the resolved string to the row's far end.
                TextRenderer.text(text1, m1, tint, 0, weight, 0, null, 0, 0, false, 0, 0, typo.bodyStyle, composer, 1572912, 0, 131000);
                TextRenderer.text(ComposeUtils3.stringResource(id2, composer), null, textColor, 0, null, 0, null, 0, 0, false, 0, 0, ((TextStyles) composer.consume(TextStyleLocal.current)).bodyStyle, composer, 0, 0, 131066);
                composer.endNode();
            }
            composer.endReplaceGroup();

            // The caption is the column's last child, so it scrolls together with the rows.
            String hintText = ComposeUtils3.stringResource(2131361935, composer);
            Modifier hintMod = BoxComponents.padding(ModifierUtil.fillMaxWidth, 0, 6f, 0, 0, 13);
            // The caption color is textColor at 70% alpha.
            long mainColor = Constants.withAlpha(0.7f, textColor);
            Shape hintStyle = ((TextStyles) composer.consume(TextStyleLocal.current)).captionStyle;

            TextRenderer.text(hintText, hintMod, mainColor, 0, null, 0, TextAlignment.of(3), 0, 0, false, 0, 0, hintStyle, composer, 48, 0, 130040);
            // Closes the column that was opened before the pair rows.
            composer.endNode();
        }else {
            // Skipping keeps the previously emitted nodes as they were.
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
