/*
 * Tests the edit card in a Robolectric ComponentActivity. card() fills every field of a kind-0
 * PreferenceScreenContent, sets the card itself as the activity's composable content and waits for
 * idle. Each callback in the card appends a tag to the shared calls list. The tests read and tap
 * texts through AppUi, then compare calls with the expected events in order. running holds the
 * last activity card() started, and tearDown closes only that one, so a test that builds a second
 * card must close the first itself.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActionItem;
import unnamed.PreferenceScreenContent;

/**
 * PreferenceScreenContent, the edit card that no screen constructs, composed through its own entry
 * (kind 0, the card around the kind-1 panel) in a plain ComponentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCardTest {
    ActivityController<ComponentActivity> running;
    /**
     * Each card callback appends one tag here, so the list order is the order the card fired them;
     * the list outlives a closed activity, which is why the second test's final list holds only
     * what the second card fired.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppUi.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.close(running);
    }

    /** TextFieldValue(text): Java sees only its default-arguments constructor, as a synthetic one. */
    static TextFieldValue field(String text) {
        try {
            // The synthetic constructor takes text, selection, composition, a mask of defaulted
            // parameters and a marker; mask 6 (bits 1 and 2) defaults selection and composition,
            // so the 0L and null passed for them are ignored.
            return TextFieldValue.class.getConstructor(String.class, long.class, TextRange.class, int.class, DefaultConstructorMarker.class).newInstance(text, 0L, null, 6, null);
        } catch (ReflectiveOperationException e) {
            // A missing constructor fails the test as an assertion rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    PreferenceScreenContent card(String subtitle, boolean enabled) throws Exception {
        PreferenceScreenContent card = new PreferenceScreenContent((byte) 0);
        // 1200 is the count the first test expects shown as "1.2K tiles"; 0 is the figure that
        // keeps the coverage line out.
        card.minTime = 1200L;
        card.maxTime = 0L;
        // Listed in the order the first test taps them; AppUi.click finds them by their labels
        // Delete, Settings and Open.
        card.items = List.of(
                new ActionItem(R.drawable.ic_delete, R.string.item_delete, true, true, () -> calls.add("delete")),
                new ActionItem(R.drawable.ic_tune_rounded, R.string.settings_title, false, false, () -> calls.add("tune")),
                new ActionItem(R.drawable.ic_delete, R.string.item_open, false, false, () -> calls.add("open")));
        card.enabled = enabled;
        card.expanded = true;
        card.shape = new androidx.compose.ui.focus.FocusRequester();
        card.valueState = SnapshotStateKt.mutableStateOf(field("Alps"), SnapshotStateKt.structuralEqualityPolicy());
        card.secondValueState = SnapshotStateKt.mutableStateOf(field(""), SnapshotStateKt.structuralEqualityPolicy());
        card.threshold = 0.5f;
        card.onThresholdChange = value -> calls.add("threshold " + value);
        // Tapping "+" reports sizeLimit + 1 through onSizeChange, so 3 gives "size 4"; the field
        // itself is left at 3.
        card.sizeLimit = 3;
        card.onSizeChange = value -> calls.add("size " + value);
        card.action = () -> calls.add("cancel");
        // Receives the subtitle and the helper text after the card trims them: "  Alps  " and " a
        // note " arrive as "Alps" and "a note".
        card.content = (Function2<Object, Object, Object>) (first, second) -> calls.add("confirm " + first + "|" + second);
        card.subtitle = subtitle;
        card.helperText = " a note ";
        running = Robolectric.buildActivity(ComponentActivity.class).setup();
        // The card is passed as the composable body; the null leaves the parent composition unset.
        ComponentActivityKt.setContent(running.get(), null, (Function2) card);
        // Composition must settle before AppUi reads texts or taps.
        AppUi.idle();
        return card;
    }

    /** The card's header, fields, count, tune button and chip, and its confirm with both texts trimmed. */
    @Test
    public void editCardShowsItsPartsAndConfirmsTrimmedTexts() throws Exception {
        PreferenceScreenContent card = card("  Alps  ", false);
        List<String> texts = AppUi.texts();
        // A null title falls back to content_manager; only the tiles count is above zero.
        assertTrue(texts.toString(), texts.contains("Edit") && texts.contains("1.2K tiles") && texts.stream().noneMatch(t -> t.startsWith("Coverage")));
        AppUi.type("Alpine lakes");
        // Typing writes through valueState, so the field is bound to the state handed in.
        assertEquals("Alpine lakes", ((TextFieldValue) card.valueState.getValue()).getText());
        AppUi.click("Delete");
        AppUi.click("Settings");
        AppUi.click("Open");
        AppUi.click("+");
        AppUi.click("Done");
        AppUi.click("Cancel");
        // Confirm sends the subtitle, not the typed field text, which is why "Alps" appears after
        // typing "Alpine lakes".
        assertEquals(List.of("delete", "tune", "open", "size 4", "confirm Alps|a note", "cancel"), calls);
    }

    /** Confirm is enabled by the flag or by a subtitle that is not blank; neither leaves it disabled. */
    @Test
    public void blankSubtitleWithoutTheFlagDisablesConfirm() throws Exception {
        // "  " trims to blank and enabled is false, so Done fires nothing.
        card("  ", false);
        AppUi.click("Done");
        assertEquals(List.of(), calls);
        // The first activity must be closed here because card() overwrites running.
        AppUi.close(running);
        card("  ", true);
        AppUi.click("Done");
        // With enabled true, confirm fires even though the subtitle trims to empty, giving
        // "confirm |a note".
        assertEquals(List.of("confirm |a note"), calls);
    }
}
