/*
 * Gathers several unrelated behaviours in one class: hit testing and filtering of layout nodes, an
 * identity offset map, profile-install logging, mapping key events to edit commands, and a
 * key-style toString. Two static factories, newSession and createTypeface, need no instance. The
 * instance methods that vary switch on the kind field. Kind 23 silences both log methods, kind 7
 * picks a self-contained key table, and kinds 28 and 29 pick a toString format. Every other kind
 * maps keys in layers: first its own modifier tables, then shared Backspace, Enter, word and
 * paragraph tables, and last the AppHelper held in KeyBindings.defaultBindings. Several interface
 * methods just return a constant or their argument and touch no state.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;
// Members of the merged helper kinds (hit testing, node filters, offsets, install diagnostics, key mapping, typefaces) that nothing calls: they wait here.
public final class AppHelper implements HitTestHandler, NodeFilter, OffsetMap, InstallDiagnostics {

    private final void noop() {
    }

    private final void ignoreResult(int resultCode, Exception exception) {
    }

    /**
     * Each call gets a fresh random UUID as its session id. route and application are checked for
     * null; hostContext, intent and sharedState are not.
     */
    public static ViewerState newSession(HostContext hostContext, RouteKey route, Bundle intent, LifecycleStage application, ValueHolder sharedState) {
        String sessionId = UUID.randomUUID().toString();
        sessionId.getClass();
        route.getClass();
        application.getClass();
        ViewerState state = new ViewerState(hostContext, route, intent, application, sharedState, sessionId, null);
        return state;
    }

    /**
     * Builds a Typeface from a family name, a TextWeight and a style code. Only a null family
     * falls back to Typeface.DEFAULT as the base. An empty family that misses both shortcuts, for
     * example "" with style 1, still reaches Typeface.create("", 0). Any style other than 0 skips
     * the shortcuts, but only 1 sets italic, so style 2 with NORMAL weight and no family builds a
     * new upright typeface instead of returning Typeface.DEFAULT. For example, "serif" with BOLD
     * and style 0 becomes Typeface.create(Typeface.create("serif", 0), BOLD.weight, false).
     */
    public static Typeface createTypeface(String familyName, TextWeight weight, int style) {
        // An unstyled request with no family, or an empty one, maps to the shared platform
        // typefaces instead of creating a new one.
        if (style == 0 && UiHelpers.objectsEqual(weight, TextWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (style == 0 && UiHelpers.objectsEqual(weight, TextWeight.BOLD) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        // style 1 selects italic. weight must be non-null here. The three-argument Typeface.create
        // needs API 28 or later.
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), weight.weight, style == 1);
    }

    @Override
    public final boolean isSupported(NodeElement node) {
        // The answer does not depend on the node or on kind, so every node is reported as
        // unsupported.
        return false;
    }

    @Override
    public final int getType() {
        // A fixed value that does not depend on kind or on any argument.
        return 8;
    }

    @Override
    public final boolean isValid(NodeElement layoutNode) {
        // The node is resolved through NodeLookup.nodeOf, then ComposeSetter.lookup with false,
        // and NodeChecks.test decides the result. Kind plays no part.
        return NodeChecks.test(ComposeSetter.lookup(NodeLookup.nodeOf(layoutNode), false));
    }

    @Override
    public final void applyAt(ComposerEffects composerEffects, long geometry, HitResults proposal, int flags, boolean cacheLookup) {
        // The hit test is delegated to the outer coordinator of the node set held by
        // composerEffects; this method reads no state of its own.
        ViewModelState viewModel = composerEffects.nodes;
        LayerCoordinator rawSolver = (LayerCoordinator) viewModel.outer;
        CoordinatorCompanion solverIndex = LayerCoordinator.companion;
        // Converts geometry from the parent's coordinates into the outer coordinator's before hit
        // testing it.
        long adj = rawSolver.fromParentPosition(geometry);
        // outer is read a second time and cast again. The hit test then runs on it with the
        // converted position, the caller's proposal and cacheLookup passed through unchanged.
        LayerCoordinator inner = (LayerCoordinator) viewModel.outer;
        inner.hitTest(LayerCoordinator.pointerSource, adj, proposal, 1, cacheLookup);
    }

    @Override
    public final int identity(int node) {
        // Returns the offset unchanged in both directions of the map: 5 maps to 5, and 0 or
        // negative values pass through as they are.
        return node;
    }

    /**
     * Kind 23 logs nothing. Other kinds log the result code by its constant name.
     */
    @Override
    public final void logResult(int resultCode, Exception exception) {
        switch (this.kind) {
            case 23: {
                // intentional no-op
                return;
            }

            default: {
                String name;
                // Maps the numeric code to its constant name only to build the log text. The level
                // is decided separately below.
                switch (resultCode) {
                    case 1: {
                        name = "RESULT_INSTALL_SUCCESS";
                        break;
                    }

                    case 2: {
                        name = "RESULT_ALREADY_INSTALLED";
                        break;
                    }

                    case 3: {
                        name = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    }

                    case 4: {
                        name = "RESULT_NOT_WRITABLE";
                        break;
                    }

                    case 5: {
                        name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    }

                    case 6: {
                        name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    }

                    case 7: {
                        name = "RESULT_IO_EXCEPTION";
                        break;
                    }

                    case 8: {
                        name = "RESULT_PARSE_EXCEPTION";
                        break;
                    }

                    case 10: {
                        name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    }

                    case 11: {
                        name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    }

                    // Codes not listed, such as 9, log an empty message.
                    default: {
                        name = "";
                    }
                }

                // Codes 6, 7 and 8 go to error level with the exception attached. All others go to
                // debug level without it.
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    // Example: code 7 logs "RESULT_IO_EXCEPTION" at error level with the
                    // exception. Code 9 has no name, so it logs an empty message at debug level.
                    android.util.Log.e("ProfileInstaller", name, exception);
                } else {
                    android.util.Log.d("ProfileInstaller", name);
                }

                return;
            }
        }
    }

    @Override
    public final void logDiagnostic() {
        // Kind 23 stays silent here as well as in logResult.
        switch (this.kind) {
            case 23: {
                return;
            }

            default: {
                // Takes no arguments and logs a fixed message. It uses the same "ProfileInstaller"
                // tag as logResult, so one log filter catches both.
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
            }
        }
    }

    @Override
    public final boolean shouldSkip(HitResults proposal, ComposerEffects composerEffects) {
        // No proposal is ever skipped, whatever the node or the proposal.
        return false;
    }

    @Override
    public final int identityCode(int node) {
        // Like identity, it returns the value unchanged, so a round trip through both maps is
        // lossless.
        return node;
    }

    @Override
    public final boolean isUncompressed(ComposerEffects composerEffects) {
        // When info exists, an excluded node gives false and any other node gives true.
        NodeInfo info = composerEffects.getInfo();
        // A node without info yields true.
        return (info == null || !info.excluded);
    }

    /**
     * Returns the edit command bound to the event's key under its exact modifier mask, or null
     * when nothing matches. The mask comes from SharedUtils.modifierMask, and the key code is
     * converted by ValueConversions.keyOf before being compared with EditorKeys.equal.
     */
    public final EditCommand mapKeyEvent(KeyEvent event) {
        byte kind = this.kind;
        EditCommand result = null;
        // Kind 7 maps the common editing keys; the other kind checks its own
        // bindings first and then falls back to the shared default bindings.
        switch (kind) {
            // Example: mask 2 with KEY_Z gives UNDO, mask 10 with KEY_Z gives REDO, and mask 2
            // with KEY_Y also gives REDO.
            case 7: {
                int metaState = SharedUtils.modifierMask(event);
                // Masks are compared exactly, so an extra modifier makes none of these branches
                // match and the result stays null.
                if (metaState == 10) {
                    // Under mask 10 only KEY_Z is bound, and numpad keys play no part.
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key, EditorKeys.KEY_Z)) {
                        result = EditCommand.REDO;
                    }
                } else if (metaState == 2) {
                    // Clipboard keys, select-all, undo and redo live under this mask. The order of
                    // the branches matters only for Insert, which is tested in the first branch.
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    // Insert appears under two masks: with mask 2 it copies, and with mask 8 it
                    // pastes.
                    if (EditorKeys.equal(key, EditorKeys.KEY_C) || EditorKeys.equal(key, EditorKeys.INSERT) || EditorKeys.equal(key, EditorKeys.NUMPAD_INSERT)) {
                        result = EditCommand.COPY;
                    } else if (EditorKeys.equal(key, EditorKeys.KEY_V)) {
                        result = EditCommand.PASTE;
                    } else if (EditorKeys.equal(key, EditorKeys.KEY_X)) {
                        result = EditCommand.CUT;
                    } else if (EditorKeys.equal(key, EditorKeys.KEY_A)) {
                        result = EditCommand.SELECT_ALL;
                    } else if (EditorKeys.equal(key, EditorKeys.KEY_Y)) {
                        result = EditCommand.REDO;
                    } else if (EditorKeys.equal(key, EditorKeys.KEY_Z)) {
                        result = EditCommand.UNDO;
                    }
                } else if (metaState == 8) {
                    // Mask 8 gives the selecting form of each move that mask 0 gives plainly.
                    // CENTER has no selecting form here, so mask 8 with CENTER returns null.
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key, EditorKeys.LEFT) || EditorKeys.equal(key, EditorKeys.NUMPAD_LEFT)) {
                        result = EditCommand.SELECT_LEFT_CHAR;
                    } else if (EditorKeys.equal(key, EditorKeys.RIGHT) || EditorKeys.equal(key, EditorKeys.NUMPAD_RIGHT)) {
                        result = EditCommand.SELECT_RIGHT_CHAR;
                    } else if (EditorKeys.equal(key, EditorKeys.UP) || EditorKeys.equal(key, EditorKeys.NUMPAD_UP)) {
                        result = EditCommand.SELECT_UP;
                    } else if (EditorKeys.equal(key, EditorKeys.DOWN) || EditorKeys.equal(key, EditorKeys.NUMPAD_DOWN)) {
                        result = EditCommand.SELECT_DOWN;
                    } else if (EditorKeys.equal(key, EditorKeys.PAGE_UP) || EditorKeys.equal(key, EditorKeys.NUMPAD_PAGE_UP)) {
                        result = EditCommand.SELECT_PAGE_UP;
                    } else if (EditorKeys.equal(key, EditorKeys.PAGE_DOWN) || EditorKeys.equal(key, EditorKeys.NUMPAD_PAGE_DOWN)) {
                        result = EditCommand.SELECT_PAGE_DOWN;
                    } else if (EditorKeys.equal(key, EditorKeys.HOME) || EditorKeys.equal(key, EditorKeys.NUMPAD_HOME)) {
                        result = EditCommand.SELECT_LINE_START;
                    } else if (EditorKeys.equal(key, EditorKeys.END) || EditorKeys.equal(key, EditorKeys.NUMPAD_END)) {
                        result = EditCommand.SELECT_LINE_END;
                    } else if (EditorKeys.equal(key, EditorKeys.INSERT) || EditorKeys.equal(key, EditorKeys.NUMPAD_INSERT)) {
                        result = EditCommand.PASTE;
                    }
                } else if (metaState == 0) {
                    // Unmodified keys give plain caret moves and single-key edits. ENTER has a
                    // numpad twin, while BACKSPACE, DELETE and TAB are matched only by their main
                    // key.
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key, EditorKeys.LEFT) || EditorKeys.equal(key, EditorKeys.NUMPAD_LEFT)) {
                        result = EditCommand.LEFT_CHAR;
                    } else if (EditorKeys.equal(key, EditorKeys.RIGHT) || EditorKeys.equal(key, EditorKeys.NUMPAD_RIGHT)) {
                        result = EditCommand.RIGHT_CHAR;
                    } else if (EditorKeys.equal(key, EditorKeys.UP) || EditorKeys.equal(key, EditorKeys.NUMPAD_UP)) {
                        result = EditCommand.UP;
                    } else if (EditorKeys.equal(key, EditorKeys.DOWN) || EditorKeys.equal(key, EditorKeys.NUMPAD_DOWN)) {
                        result = EditCommand.DOWN;
                    } else if (EditorKeys.equal(key, EditorKeys.CENTER)) {
                        result = EditCommand.CENTER;
                    } else if (EditorKeys.equal(key, EditorKeys.PAGE_UP) || EditorKeys.equal(key, EditorKeys.NUMPAD_PAGE_UP)) {
                        result = EditCommand.PAGE_UP;
                    } else if (EditorKeys.equal(key, EditorKeys.PAGE_DOWN) || EditorKeys.equal(key, EditorKeys.NUMPAD_PAGE_DOWN)) {
                        result = EditCommand.PAGE_DOWN;
                    } else if (EditorKeys.equal(key, EditorKeys.HOME) || EditorKeys.equal(key, EditorKeys.NUMPAD_HOME)) {
                        result = EditCommand.LINE_START;
                    } else if (EditorKeys.equal(key, EditorKeys.END) || EditorKeys.equal(key, EditorKeys.NUMPAD_END)) {
                        result = EditCommand.LINE_END;
                    } else if (EditorKeys.equal(key, EditorKeys.ENTER) || EditorKeys.equal(key, EditorKeys.NUMPAD_ENTER)) {
                        result = EditCommand.NEW_LINE;
                    } else if (EditorKeys.equal(key, EditorKeys.BACKSPACE)) {
                        result = EditCommand.DELETE_PREV_CHAR;
                    } else if (EditorKeys.equal(key, EditorKeys.DELETE)) {
                        result = EditCommand.DELETE_NEXT_CHAR;
                    } else if (EditorKeys.equal(key, EditorKeys.PASTE)) {
                        result = EditCommand.PASTE;
                    } else if (EditorKeys.equal(key, EditorKeys.CUT)) {
                        result = EditCommand.CUT;
                    } else if (EditorKeys.equal(key, EditorKeys.COPY)) {
                        result = EditCommand.COPY;
                    } else if (EditorKeys.equal(key, EditorKeys.TAB)) {
                        result = EditCommand.TAB;
                    }
                }
                // Kind 7 never consults other bindings, so an unmatched key returns null.
                return result;
            }

            // Every kind other than 7 lands here, including 23, 28 and 29, which matter only to
            // the log and toString methods.
            default: {
                int metaState = SharedUtils.modifierMask(event);
                if (metaState == 9) {
                    // Mask 9 pairs with mask 1 below: the same four arrows select under mask 9 and
                    // only move under mask 1. Only the main arrow keys count here, not the numpad
                    // ones.
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key, EditorKeys.LEFT)) {
                        result = EditCommand.SELECT_LINE_LEFT;
                    } else if (EditorKeys.equal(key, EditorKeys.RIGHT)) {
                        result = EditCommand.SELECT_LINE_RIGHT;
                    } else if (EditorKeys.equal(key, EditorKeys.UP)) {
                        result = EditCommand.SELECT_HOME;
                    } else if (EditorKeys.equal(key, EditorKeys.DOWN)) {
                        result = EditCommand.SELECT_END;
                    }
                } else if (metaState == 1) {
                    // Example: mask 1 with BACKSPACE gives DELETE_FROM_LINE_START. Because that
                    // answer wins, the shared Backspace rule below never sees mask 1.
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key, EditorKeys.LEFT)) {
                        result = EditCommand.LINE_LEFT;
                    } else if (EditorKeys.equal(key, EditorKeys.RIGHT)) {
                        result = EditCommand.LINE_RIGHT;
                    } else if (EditorKeys.equal(key, EditorKeys.UP)) {
                        result = EditCommand.HOME;
                    } else if (EditorKeys.equal(key, EditorKeys.DOWN)) {
                        result = EditCommand.END;
                    } else if (EditorKeys.equal(key, EditorKeys.BACKSPACE)) {
                        result = EditCommand.DELETE_FROM_LINE_START;
                    }
                }

                // The kind-specific bindings above win. The shared tables are tried only when they
                // matched nothing.
                if (result == null) {
                    // The fallback holder is read once here but consulted only after both shared
                    // tables have matched nothing.
                    ValueHolder fallbackMatcher = KeyBindings.defaultBindings;
                    int metaState7 = SharedUtils.modifierMask(event);
                    // Mask and key are recomputed from the same event, so they equal metaState and
                    // the key seen above.
                    long key8 = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key8, EditorKeys.BACKSPACE)) {
                        // Backspace is decided here for every mask. Masks 0, 8 and 12 delete a
                        // character, masks 2 and 10 delete a word, and any other mask gives null
                        // and moves on to the next table.
                        result = metaState7 == 0 || metaState7 == 8 || metaState7 == 12
                            ? EditCommand.DELETE_PREV_CHAR
                            : (metaState7 == 2 || metaState7 == 10) ? EditCommand.DELETE_PREV_WORD : null;
                    } else {
                        // Enter or numpad Enter makes a new line under masks 0, 8, 2 and 10 only.
                        result = (
                            (EditorKeys.equal(key8, EditorKeys.ENTER) || EditorKeys.equal(key8, EditorKeys.NUMPAD_ENTER))
                                && (metaState7 == 0 || metaState7 == 8 || metaState7 == 2 || metaState7 == 10)
                        ) ? EditCommand.NEW_LINE : null;
                    }

                    // Example: LEFT under mask 10 gets null from both Backspace and Enter checks
                    // and is resolved below as SELECT_LEFT_WORD.
                    if (result == null) {
                        // The mask is read again from the same event, so it equals metaState7.
                        int metaState82 = SharedUtils.modifierMask(event);
                        if (metaState82 == 10) {
                            // With mask 10, arrows select by word horizontally and by paragraph
                            // vertically. Both main and numpad arrows count.
                            long key9 = ValueConversions.keyOf(event.getKeyCode());
                            if (EditorKeys.equal(key9, EditorKeys.LEFT) || EditorKeys.equal(key9, EditorKeys.NUMPAD_LEFT)) {
                                result = EditCommand.SELECT_LEFT_WORD;
                            } else if (EditorKeys.equal(key9, EditorKeys.RIGHT) || EditorKeys.equal(key9, EditorKeys.NUMPAD_RIGHT)) {
                                result = EditCommand.SELECT_RIGHT_WORD;
                            } else if (EditorKeys.equal(key9, EditorKeys.UP) || EditorKeys.equal(key9, EditorKeys.NUMPAD_UP)) {
                                result = EditCommand.SELECT_PREV_PARAGRAPH;
                            } else if (EditorKeys.equal(key9, EditorKeys.DOWN) || EditorKeys.equal(key9, EditorKeys.NUMPAD_DOWN)) {
                                result = EditCommand.SELECT_NEXT_PARAGRAPH;
                            }
                        } else if (metaState82 == 2) {
                            // With mask 2, arrows move by word or paragraph, KEY_H deletes the
                            // previous character, DELETE removes the next word and BACKSLASH
                            // clears the selection. Mask 2 Backspace never gets here because the
                            // rule above already answered it.
                            long key9 = ValueConversions.keyOf(event.getKeyCode());
                            if (EditorKeys.equal(key9, EditorKeys.LEFT) || EditorKeys.equal(key9, EditorKeys.NUMPAD_LEFT)) {
                                result = EditCommand.LEFT_WORD;
                            } else if (EditorKeys.equal(key9, EditorKeys.RIGHT) || EditorKeys.equal(key9, EditorKeys.NUMPAD_RIGHT)) {
                                result = EditCommand.RIGHT_WORD;
                            } else if (EditorKeys.equal(key9, EditorKeys.UP) || EditorKeys.equal(key9, EditorKeys.NUMPAD_UP)) {
                                result = EditCommand.PREV_PARAGRAPH;
                            } else if (EditorKeys.equal(key9, EditorKeys.DOWN) || EditorKeys.equal(key9, EditorKeys.NUMPAD_DOWN)) {
                                result = EditCommand.NEXT_PARAGRAPH;
                            } else if (EditorKeys.equal(key9, EditorKeys.KEY_H)) {
                                result = EditCommand.DELETE_PREV_CHAR;
                            } else if (EditorKeys.equal(key9, EditorKeys.DELETE)) {
                                result = EditCommand.DELETE_NEXT_WORD;
                            } else if (EditorKeys.equal(key9, EditorKeys.BACKSLASH)) {
                                result = EditCommand.DESELECT;
                            }
                        } else if (metaState82 == 8) {
                            // Only Home and End are bound for mask 8 in this table. Other mask 8
                            // keys, such as arrows, go on to defaultBindings.
                            long key9 = ValueConversions.keyOf(event.getKeyCode());
                            if (EditorKeys.equal(key9, EditorKeys.HOME) || EditorKeys.equal(key9, EditorKeys.NUMPAD_HOME)) {
                                result = EditCommand.SELECT_LINE_START;
                            } else if (EditorKeys.equal(key9, EditorKeys.END) || EditorKeys.equal(key9, EditorKeys.NUMPAD_END)) {
                                result = EditCommand.SELECT_LINE_END;
                            }
                        } else if (metaState82 == 1) {
                            // Mask 1 binds only DELETE here. Mask 1 Backspace was already answered
                            // by the kind-specific table.
                            long key9 = ValueConversions.keyOf(event.getKeyCode());
                            if (EditorKeys.equal(key9, EditorKeys.DELETE)) {
                                result = EditCommand.DELETE_TO_LINE_END;
                            }
                        }

                        // If the stored helper has kind 7, it answers from its self-contained
                        // table and returns. With any other kind, it runs this default branch
                        // again with the same fallback holder.
                        if (result == null) {
                            // defaultBindings.value must hold an AppHelper. Its answer, possibly
                            // null, is returned unchanged.
                            result = ((AppHelper) fallbackMatcher.value).mapKeyEvent(event);
                        }
                    }
                }

                // May be null when no table, including the fallback, binds the key under this
                // mask.
                return result;
            }
        }
    }

    @Override
    public final String toString() {
        // Kinds 28 and 29 render the identity hash in hex plus the owner class name. A hash of
        // 0x1a2b gives "CreationExtras.Key@1a2b<" followed by the name and ">".
        switch (this.kind) {
            case 28: {
                int hashCode5 = this.hashCode();
                ResourceUtil.checkRadix(16);
                // Integer.toString keeps the sign, so a negative hash such as -26 prints as "-1a",
                // unlike Integer.toHexString.
                String hashString = Integer.toString(hashCode5, 16);
                hashString.getClass();
                return HashUtils.concat("CreationExtras.Key@", hashString, "<", ClassRef.of(RegistryOwner.class).name(), ">");
            }

            case 29: {
                int hashCode7 = this.hashCode();
                ResourceUtil.checkRadix(16);
                String hashString = Integer.toString(hashCode7, 16);
                hashString.getClass();
                // Only the owner class named inside the angle brackets differs from kind 28.
                return HashUtils.concat("CreationExtras.Key@", hashString, "<", ClassRef.of(StoreOwner.class).name(), ">");
            }

            default: {
                // AppHelper extends no class, so this is Object.toString: the class name, "@" and
                // the unsigned hex hash code.
                return super.toString();
            }
        }
    }
}
