/*
 * Holds shared layout rectangles and the ComposeUiNode setter functions used to update a layout
 * node's measure policy, composition locals, key hash and modifier.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class LayoutConstants
{
	public static final Rect baseBounds = new Rect(36.0f, 150.0f, 806.0f, 1075.0f);
	/**
	 * Deflating by 12 on every side gives (48, 162, 794, 1063).
	 */
	public static final Rect scaledBounds = LayoutConstants.baseBounds.deflate(12.0f);
	/** The ComposeUiNode setters a layout node is updated with. */
	public static final Function2 SET_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
	public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
	public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
	public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
}
