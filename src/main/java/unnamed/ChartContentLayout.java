/*
 * Composable content for a chart screen inside a BoxWithConstraints: it derives label boxes from
 * the chart's rectangles and the scale factor, draws an overlay canvas, places tip labels and adds
 * a bottom-centred caption. An overlay drawer holding every rectangle, box, scale and the frame
 * colour is kept in the composer's remembered slots and is rebuilt only when one of those inputs
 * changes. The header-based labels exist only when headerBounds is present, and each is wrapped in
 * a replace group so the slot layout stays consistent between compositions.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;

public final class ChartContentLayout implements Function3
{
	public Rect headerBounds;
	public Rect axisLabelBounds;
	public Rect legendBounds;
	public Rect plotBounds;
	public Rect gridBounds;
	public Rect footerBounds;
	public Rect captionBounds;
	public float scale;
	public long frameColor;
	public long textColor;

	@Override
	public final Object invoke(Object obj1, Object obj2, Object obj3)
	{
		Rect headerBounds = this.headerBounds;
		Rect axisLabelBounds = this.axisLabelBounds;
		Rect legendBounds = this.legendBounds;
		Rect plotBounds = this.plotBounds;
		Rect gridBounds = this.gridBounds;
		Rect footerBounds = this.footerBounds;
		Rect captionBounds = this.captionBounds;
		float scale = this.scale;
		long frameColor = this.frameColor;
		long textColor = this.textColor;
		BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj1;
		Composer composer = (Composer) obj2;
		int changedFlags = (Integer) obj3;
		scope.getClass();
		// Bits 1–2 of changedFlags describe scope; when neither is set, the composer is asked and
		// stores 4 for changed or 2 for unchanged. The body below is skipped only when the flags
		// masked by 19 equal 18, that is, scope unchanged with bit 16 set; bit 0 is passed
		// separately.
		if ((changedFlags & 6) == 0)
		{
			changedFlags |= composer.changed(scope) ? 4 : 2;
		}
		// When composer.shouldExecute returns false, nothing is emitted and the else branch calls composer.skipToGroupEnd()
		// instead.
		if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1))
		{
			float maxWidth = ComposeCalls.maxWidth(scope);
			// The four header-anchored boxes are null without headerBounds; dpOffset3 narrows on
			// small screens, so scale 1 and maxWidth 250 give a width of min(280, 218) = 218.
			LabelBox dpOffset2 = (headerBounds == null) ? null : new LabelBox(headerBounds.getLeft() + (56.0f * scale), headerBounds.getBottom() + (72.0f * scale), 200.0f * scale, 5);
			LabelBox dpOffset3 = (headerBounds == null) ? null : new LabelBox(headerBounds.getLeft() + (8.0f * scale), headerBounds.getBottom() + (168.0f * scale), Math.min(280.0f * scale, maxWidth - (scale * 32.0f)), 5);
			// Right-aligned to 24*scale before the x in the upper bits of ChartOverlayDrawer.topLeft(axisLabelBounds),
			// e.g. scale 1 and x 500 gives left 286 and right 476.
			LabelBox dpOffset4 = (headerBounds == null || axisLabelBounds == null) ? null : new LabelBox(Float.intBitsToFloat((int) (ChartOverlayDrawer.topLeft(axisLabelBounds) >> 32)) - (24.0f * scale) - (190.0f * scale), headerBounds.getBottom() + (24.0f * scale), 190.0f * scale, 6);
			// Right-aligned 16·scale from the right edge: scale 1 and maxWidth 400 give a left
			// edge of 194.
			LabelBox dpOffset5 = (headerBounds == null) ? null : new LabelBox((maxWidth - (16.0f * scale)) - (190.0f * scale), headerBounds.getBottom() + (120.0f * scale), 190.0f * scale, 6);
			// plotBounds is dereferenced on every pass, and legendBounds, gridBounds, footerBounds
			// and captionBounds always reach topLeft.
			float legendWidth = Math.min(260.0f * scale, maxWidth - (32.0f * scale));
			LabelBox dpOffset6 = new LabelBox((maxWidth - (16.0f * scale)) - legendWidth, Float.intBitsToFloat((int) (ChartOverlayDrawer.topLeft(legendBounds) & 0xffffffffL)) - (scale * 290.0f), legendWidth, 6);
			float labelX = plotBounds.getRight() + (40.0f * scale);
			// Example: plotBounds.getRight() 100, scale 1 and maxWidth 400 give labelX 140 and width
			// min(190, 244) = 190.
			float labelWidth = Math.min(scale * 190.0f, (maxWidth - labelX) - (16.0f * scale));
			// These four boxes share labelX and labelWidth and stack by the top-left y of their
			// own rectangle, raised by 236, 176, 116 and 56 times scale.
			LabelBox dpOffset7 = new LabelBox(labelX, Float.intBitsToFloat((int) (ChartOverlayDrawer.topLeft(gridBounds) & 0xffffffffL)) - (236.0f * scale), labelWidth, 5);
			LabelBox dpOffset8 = new LabelBox(labelX, Float.intBitsToFloat((int) (ChartOverlayDrawer.topLeft(footerBounds) & 0xffffffffL)) - (176.0f * scale), labelWidth, 5);
			LabelBox dpOffset9 = new LabelBox(labelX, Float.intBitsToFloat((int) (ChartOverlayDrawer.topLeft(captionBounds) & 0xffffffffL)) - (116.0f * scale), labelWidth, 5);
			LabelBox dpOffset10 = new LabelBox(labelX, Float.intBitsToFloat((int) (ChartOverlayDrawer.topLeft(plotBounds) & 0xffffffffL)) - (scale * 56.0f), labelWidth, 5);
			Modifier colorToken = ModifierUtil.fillSize;
			// The sentinel means nothing is stored yet; the block is created once and stored with
			// updateRememberedValue so later passes reuse it.
			Object block = composer.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (block == empty)
			{
				block = new ModifierBlock((byte) 7);
				composer.updateRememberedValue(block);
			}
			Modifier canvasModifier = GraphicsLayerModifierKt.graphicsLayer(colorToken, (Function1) block);
			// The non-short-circuit | makes every composer.changed call run on each pass, which
			// keeps the composer's per-call records in step; any true result rebuilds the drawer.
			boolean changed = composer.changed(headerBounds) | composer.changed(legendBounds) | composer.changed(footerBounds) | composer.changed(captionBounds) | composer.changed(plotBounds) | composer.changed(gridBounds) | composer.changed(dpOffset2) | composer.changed(scale) | composer.changed(frameColor) | composer.changed(dpOffset3) | composer.changed(axisLabelBounds) | composer.changed(dpOffset4) | composer.changed(dpOffset5) | composer.changed(dpOffset6) | composer.changed(dpOffset8) | composer.changed(dpOffset9) | composer.changed(dpOffset10) | composer.changed(dpOffset7);
			// This second rememberedValue reads the slot after the graphics-layer block, so the
			// two reads must stay in this order.
			Object drawer = composer.rememberedValue();
			if (changed || drawer == empty)
			{
				ChartOverlayDrawer overlayDrawer = new ChartOverlayDrawer();
				overlayDrawer.e = headerBounds;
				overlayDrawer.f = legendBounds;
				overlayDrawer.g = footerBounds;
				overlayDrawer.h = captionBounds;
				overlayDrawer.i = plotBounds;
				overlayDrawer.j = gridBounds;
				overlayDrawer.k = dpOffset2;
				overlayDrawer.l = scale;
				overlayDrawer.m = frameColor;
				overlayDrawer.n = dpOffset3;
				overlayDrawer.o = axisLabelBounds;
				overlayDrawer.p = dpOffset4;
				overlayDrawer.q = dpOffset5;
				overlayDrawer.r = dpOffset6;
				overlayDrawer.s = dpOffset8;
				overlayDrawer.t = dpOffset9;
				overlayDrawer.u = dpOffset10;
				overlayDrawer.v = dpOffset7;
				// The fields are written before the drawer is published through updateRememberedValue, so a reader of
				// the stored object sees them set.
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(overlayDrawer);
				drawer = overlayDrawer;
			}
			// Canvas draws with the remembered drawer, so a pass with equal inputs reuses the
			// previous drawer object.
			CanvasKt.Canvas(canvasModifier, (Function1) drawer, composer, 6);
			// Null and non-null branches use keys one apart, and each startReplaceGroup is closed by endReplaceGroup().
			if (dpOffset2 == null)
			{
				composer.startReplaceGroup(-1943833791);
				composer.endReplaceGroup();
			}
			else
			{
				composer.startReplaceGroup(-1943833790);
				TipLabel.place(dpOffset2, 2131361953, textColor, composer, 0);
				composer.endReplaceGroup();
			}
			// From here on, endReplaceGroup sits after each if/else and closes whichever group the
			// branch opened.
			if (dpOffset3 == null)
			{
				composer.startReplaceGroup(-1943759391);
			}
			else
			{
				composer.startReplaceGroup(-1943759390);
				TipLabel.place(dpOffset3, 2131361955, textColor, composer, 0);
			}
			composer.endReplaceGroup();
			if (dpOffset4 == null)
			{
				composer.startReplaceGroup(-1943684991);
			}
			else
			{
				composer.startReplaceGroup(-1943684990);
				TipLabel.place(dpOffset4, 2131361958, textColor, composer, 0);
			}
			composer.endReplaceGroup();
			if (dpOffset5 == null)
			{
				composer.startReplaceGroup(-1943608669);
			}
			else
			{
				composer.startReplaceGroup(-1943608668);
				TipLabel.place(dpOffset5, 2131361954, textColor, composer, 0);
			}
			composer.endReplaceGroup();
			// The five remaining labels have no null branch and are placed on every pass.
			TipLabel.place(dpOffset6, 2131361956, textColor, composer, 0);
			TipLabel.place(dpOffset8, 2131361957, textColor, composer, 0);
			TipLabel.place(dpOffset9, 2131361952, textColor, composer, 0);
			TipLabel.place(dpOffset10, 2131361926, textColor, composer, 0);
			TipLabel.place(dpOffset7, 2131361948, textColor, composer, 0);
			// The caption comes from a string resource and is drawn full-width at the bottom
			// centre of the box, in the labelMedium style at 70% of textColor's alpha.
			String title = ComposeUtils3.getStringRes(2131361935, composer);
			Alignment alignment = TextKeys.BottomCenter;
			Modifier titleModifier = scope.align(IdentityModifier.INSTANCE, alignment).then(ModifierUtil.FILL_WIDTH);
			long titleColor = Constants.withAlpha(0.7f, textColor);
			TextStyle titleStyle = CoroutineUtil.typography(composer).getLabelMedium();
			TextOps.text(title, titleModifier, titleColor, 0L, null, 0L, LabelAlign.of(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130040);
		}
		else
		{
			// Skipping leaves everything emitted by the previous composition in place.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
