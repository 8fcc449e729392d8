package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** Layout node setters and alignments under the names the compiled layouts use for them. */
public final class TextKeys {
    private TextKeys() {
    }

    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 policySetter = SET_MEASURE_POLICY;

    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetResolvedCompositionLocals = SET_LOCAL_MAP;
    public static final Function2 setLocalMap = SET_LOCAL_MAP;
    public static final Function2 setLocals = SET_LOCAL_MAP;
    public static final Function2 localsSetter = SET_LOCAL_MAP;

    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SetCompositeKeyHash = SET_KEY_HASH;
    public static final Function2 setKeyHash = SET_KEY_HASH;
    public static final Function2 setCompositeKeyHash = SET_KEY_HASH;
    public static final Function2 keyHashSetter = SET_KEY_HASH;

    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetModifier = SET_MODIFIER;
    public static final Function2 setModifier = SET_MODIFIER;
    public static final Function2 modifierSetter = SET_MODIFIER;

    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment Center = CENTER;
    public static final Alignment center = CENTER;
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment TopStart = TOP_START;
    public static final Alignment TOP_END = Alignment.Companion.getTopEnd();
    public static final Alignment TopEnd = TOP_END;
    public static final Alignment BottomCenter = Alignment.Companion.getBottomCenter();
    // Where SettingsComposables places the viewer's bottom bar (its status row), back button,
    // map options, help and lock buttons, and view controls.
    public static final Alignment toolbarAlignment = Alignment.Companion.getTopCenter();
    public static final Alignment actionsAlignment = TOP_START;
    public static final Alignment optionsAlignment = Alignment.Companion.getBottomStart();
    public static final Alignment sideAlignment = TOP_END;
    public static final Alignment detailsAlignment = Alignment.Companion.getBottomEnd();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVertically = CENTER_VERTICALLY;
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal start = START;
}
