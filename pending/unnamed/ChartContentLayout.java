package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;

public final class ChartContentLayout implements Function3
{
	public Rect2 headerBounds;
	public Rect2 axisLabelBounds;
	public Rect2 legendBounds;
	public Rect2 plotBounds;
	public Rect2 gridBounds;
	public Rect2 footerBounds;
	public Rect2 captionBounds;
	public float scale;
	public long contentSize;
	public long contentPadding;

	@Override
	public final Object invoke(Object obj1, Object obj2, Object obj3)
	{
		Rect2 headerBounds = this.headerBounds;
		Rect2 axisLabelBounds = this.axisLabelBounds;
		Rect2 legendBounds = this.legendBounds;
		Rect2 plotBounds = this.plotBounds;
		Rect2 gridBounds = this.gridBounds;
		Rect2 footerBounds = this.footerBounds;
		Rect2 captionBounds = this.captionBounds;
		float scale = this.scale;
		long contentSize = this.contentSize;
		long contentPadding = this.contentPadding;
		ConstraintsScope scope = (ConstraintsScope) obj1;
		Composer composer = (Composer) obj2;
		int changedFlags = (Integer) obj3;
		scope.getClass();
		// When neither bit 2 nor bit 4 is set, compare scope through the composer and record 4 if
		// it differs, else 2.
		if ((changedFlags & 6) == 0)
		{
			changedFlags |= composer.f(scope) ? 4 : 2;
		}
		// When composer.O returns false, nothing is emitted and the else branch calls composer.R()
		// instead.
		if (composer.O(changedFlags & 1, (changedFlags & 19) != 18))
		{
			float maxWidth = Constraints2.i(scope.b);
			// Boxes anchored to headerBounds exist only when it is non-null; each later null check
			// has its own group key.
			LabelBox dpOffset2 = (headerBounds == null) ? null : new LabelBox(headerBounds.a + (56.0f * scale), headerBounds.d + (72.0f * scale), 200.0f * scale, 5);
			LabelBox dpOffset3 = (headerBounds == null) ? null : new LabelBox(headerBounds.a + (8.0f * scale), headerBounds.d + (168.0f * scale), Math.min(280.0f * scale, maxWidth - (scale * 32.0f)), 5);
			// Right-aligned to 24*scale before the x in the upper bits of axisLabelBounds.b(),
			// e.g. scale 1 and x 500 gives left 286 and right 476.
			LabelBox dpOffset4 = (headerBounds == null || axisLabelBounds == null) ? null : new LabelBox(Float.intBitsToFloat((int) (axisLabelBounds.b() >> 32)) - (24.0f * scale) - (190.0f * scale), headerBounds.d + (24.0f * scale), 190.0f * scale, 6);
			LabelBox dpOffset5 = (headerBounds == null) ? null : new LabelBox((maxWidth - (16.0f * scale)) - (190.0f * scale), headerBounds.d + (120.0f * scale), 190.0f * scale, 6);
			// Capped at 260*scale but never wider than maxWidth minus 32*scale, e.g. scale 1 and
			// maxWidth 200 gives 168, right-aligned 16*scale from the edge.
			float legendWidth = Math.min(260.0f * scale, maxWidth - (32.0f * scale));
			// legendBounds, plotBounds, gridBounds, footerBounds and captionBounds must be
			// non-null here; only headerBounds and axisLabelBounds are checked.
			LabelBox dpOffset6 = new LabelBox((maxWidth - (16.0f * scale)) - legendWidth, Float.intBitsToFloat((int) (legendBounds.b() & 0xffffffffL)) - (scale * 290.0f), legendWidth, 6);
			float labelX = plotBounds.c + (40.0f * scale);
			// Example: plotBounds.c 100, scale 1 and maxWidth 400 give labelX 140 and width
			// min(190, 244) = 190.
			float labelWidth = Math.min(scale * 190.0f, (maxWidth - labelX) - (16.0f * scale));
			LabelBox dpOffset7 = new LabelBox(labelX, Float.intBitsToFloat((int) (gridBounds.b() & 0xffffffffL)) - (236.0f * scale), labelWidth, 5);
			LabelBox dpOffset8 = new LabelBox(labelX, Float.intBitsToFloat((int) (footerBounds.b() & 0xffffffffL)) - (176.0f * scale), labelWidth, 5);
			LabelBox dpOffset9 = new LabelBox(labelX, Float.intBitsToFloat((int) (captionBounds.b() & 0xffffffffL)) - (116.0f * scale), labelWidth, 5);
			LabelBox dpOffset10 = new LabelBox(labelX, Float.intBitsToFloat((int) (plotBounds.b() & 0xffffffffL)) - (scale * 56.0f), labelWidth, 5);
			ColorToken colorToken = ModifierUtil.c;
			// The sentinel means nothing is stored yet; the block is created once and stored with
			// h0 so later passes reuse it.
			Object block = composer.L();
			PdfShareExporter empty = Composer.Companion.getEmpty();
			if (block == empty)
			{
				block = new ModifierBlock((byte) 7);
				composer.h0(block);
			}
			Modifier canvasModifier = ComposeUtils.thenModifier(colorToken, (Placer) block);
			// Non-short-circuit | so every comparison call runs on each pass, in the same order,
			// even after one reports a change.
			boolean changed = composer.f(headerBounds) | composer.f(legendBounds) | composer.f(footerBounds) | composer.f(captionBounds) | composer.f(plotBounds) | composer.f(gridBounds) | composer.f(dpOffset2) | composer.c(scale) | composer.e(contentSize) | composer.f(dpOffset3) | composer.f(axisLabelBounds) | composer.f(dpOffset4) | composer.f(dpOffset5) | composer.f(dpOffset6) | composer.f(dpOffset8) | composer.f(dpOffset9) | composer.f(dpOffset10) | composer.f(dpOffset7);
			Object drawer = composer.L();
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
				overlayDrawer.m = contentSize;
				overlayDrawer.n = dpOffset3;
				overlayDrawer.o = axisLabelBounds;
				overlayDrawer.p = dpOffset4;
				overlayDrawer.q = dpOffset5;
				overlayDrawer.r = dpOffset6;
				overlayDrawer.s = dpOffset8;
				overlayDrawer.t = dpOffset9;
				overlayDrawer.u = dpOffset10;
				overlayDrawer.v = dpOffset7;
				// The fields are written before the drawer is published through h0, so a reader of
				// the stored object sees them set.
				VarHandle.storeStoreFence();
				composer.h0(overlayDrawer);
				drawer = overlayDrawer;
			}
			CoroutineUtil.a(canvasModifier, (Placer) drawer, composer, 6);
			// Null and non-null branches use keys one apart, and each X is closed by p(false).
			if (dpOffset2 == null)
			{
				composer.X(-1943833791);
				composer.p(false);
			}
			else
			{
				composer.X(-1943833790);
				j00.h(dpOffset2, 2131361953, contentPadding, composer, 0);
				composer.p(false);
			}
			if (dpOffset3 == null)
			{
				composer.X(-1943759391);
			}
			else
			{
				composer.X(-1943759390);
				j00.h(dpOffset3, 2131361955, contentPadding, composer, 0);
			}
			composer.p(false);
			if (dpOffset4 == null)
			{
				composer.X(-1943684991);
			}
			else
			{
				composer.X(-1943684990);
				j00.h(dpOffset4, 2131361958, contentPadding, composer, 0);
			}
			composer.p(false);
			if (dpOffset5 == null)
			{
				composer.X(-1943608669);
			}
			else
			{
				composer.X(-1943608668);
				j00.h(dpOffset5, 2131361954, contentPadding, composer, 0);
			}
			composer.p(false);
			// These five boxes are always non-null, so they are emitted without a group key.
			j00.h(dpOffset6, 2131361956, contentPadding, composer, 0);
			j00.h(dpOffset8, 2131361957, contentPadding, composer, 0);
			j00.h(dpOffset9, 2131361952, contentPadding, composer, 0);
			j00.h(dpOffset10, 2131361926, contentPadding, composer, 0);
			j00.h(dpOffset7, 2131361948, contentPadding, composer, 0);
			String title = ComposeUtils3.getStringRes(2131361935, composer);
			BoxAlignment alignment = TextKeys.j;
			Modifier titleModifier = scope.a(IdentityModifier.a, alignment).d(ModifierUtil.a);
			long titleColor = Constants.c(0.7f, contentPadding);
			kh2 titleStyle = ((TypographyStyles) composer.j(TypographyLocals.a)).n;
			TextRenderer.b(title, titleModifier, titleColor, 0L, null, 0L, TextAlignment.a(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130040);
		}
		else
		{
			composer.R();
		}
		return Unit.INSTANCE;
	}
}
