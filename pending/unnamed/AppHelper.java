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

/**
 * Helper whose behaviour in several methods depends on kind. The static methods drive the import
 * state held in ImportService.importStore.
 */
public final class AppHelper implements HitTestHandler, NodeFilter, OffsetMap, InstallDiagnostics {

    public final byte kind;

    public AppHelper(byte kind) {
        this.kind = kind;
    }

    // Keeps a running import, otherwise marks the import as queued.
    public static void clearImportError() {
        MutableStateFlow listenerRegistry = (MutableStateFlow) ImportService.importStore.context;
        Object currentValue;
        Object valueUpdater;
        // Recomputes from the latest value until compareAndSet succeeds, so a concurrent change is
        // never overwritten by a decision made on a stale read.
        do {
            currentValue = listenerRegistry.getValue();
            Object state = currentValue;
            // Every state that is not running, including a failed one, becomes ImportQueued.
            valueUpdater = (state instanceof ImportRunning ? (ImportRunning) state : null);
            if (valueUpdater == null) {
                valueUpdater = ImportQueued.INSTANCE;
            }
        } while (!listenerRegistry.compareAndSet(currentValue, valueUpdater));
    }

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

    // A queued import goes back to idle.
    public static void resetImportState() {
        MutableStateFlow listenerRegistry = (MutableStateFlow) ImportService.importStore.context;
        Object currentValue;
        Object valueUpdater;
        do {
            currentValue = listenerRegistry.getValue();
            Object state = currentValue;
            ImportIdle fallback = ImportIdle.INSTANCE;
            // Non-queued states are written back unchanged. The compareAndSet still has to succeed
            // for the loop to end.
            valueUpdater = (state instanceof ImportQueued ? fallback : state);
        } while (!listenerRegistry.compareAndSet(currentValue, valueUpdater));
    }

    @Override
    public final boolean isSupported(NodeElement node) {
        return false;
    }

    /**
     * Starts ImportService in the foreground for uri, then marks the import queued. If the
     * platform refuses the foreground start, the persisted grant is released and the state becomes
     * failed instead.
     */
    public static void startImport(Context context, Uri uri, String displayName, String mimeType, String replacedMapId, ImportConflict libraryConflict, Integer sourcePage, int flags) {
        ImportLog importStore = ImportService.importStore;
        // set bits in flags mark arguments left at their defaults
        boolean flag_bit4 = ((flags & 16) != 0);
        if (flag_bit4) {
            replacedMapId = null;
        }
        boolean permissionTaken = false;
        // restore and library have no parameter: each is true unless bit 32 or 64 is set. For
        // example, flags 144 (16 | 128) clears replacedMapId and uses SKIP, while restore and
        // library stay true.
        boolean restore = ((flags & 32) == 0);
        boolean library = ((flags & 64) == 0);
        boolean flag_bit7 = ((flags & 128) != 0);
        if (flag_bit7) {
            libraryConflict = ImportConflict.SKIP;
        }
        boolean flag_bit8 = ((flags & 256) != 0);
        if (flag_bit8) {
            sourcePage = null;
        }
        context.getClass();
        Uri localUri = uri;
        localUri.getClass();
        AtomicBoolean atomicBoolean = (AtomicBoolean) ImportService.importStore.state;
        atomicBoolean.set(false);
        try {
            // Flag 1 asks for a persisted read grant so the uri stays readable after this call. A
            // SecurityException means none is on offer, and the import continues without it.
            context.getContentResolver().takePersistableUriPermission(localUri, 1);
            permissionTaken = true;
        } catch (SecurityException ex) {
        }
        Intent intent = new Intent(context, ImportService.class);
        intent.setAction("fr.drarotor.offlinemaptiles.action.IMPORT");
        intent.setData(localUri);
        // The uri also goes into ClipData so the read-grant flag added below covers it when the
        // intent is delivered.
        ClipData clip = ClipData.newRawUri(null, localUri);
        intent.setClipData(clip);
        intent.addFlags(1);
        intent.putExtra("display_name", displayName);
        intent.putExtra("mime_type", mimeType);
        intent.putExtra("replaced_map_id", replacedMapId);
        intent.putExtra("restore", restore);
        intent.putExtra("library", library);
        // source_page is left out rather than written as null, so its absence is what marks "no
        // page".
        if (sourcePage != null) {
            int pagePrimitive = sourcePage.intValue();
            intent.putExtra("source_page", pagePrimitive);
        }
        // libraryConflict must be non-null. It is sent by enum name, so renaming a constant
        // changes what the receiver sees.
        String resolverName = libraryConflict.name();
        intent.putExtra("library_conflict", resolverName);
        try {
            // On Android 12 and later, this call can throw
            // ForegroundServiceStartNotAllowedException when the app may not start a foreground
            // service.
            context.startForegroundService(intent);
        } catch (ForegroundServiceStartNotAllowedException ex) {
            Log.w("ImportService", "Import not started", ex);
            // Releases only a grant this call actually took, so a failed start does not leave a
            // persisted permission behind.
            if (permissionTaken) {
                try {
                    context.getContentResolver().releasePersistableUriPermission(localUri, 1);
                } catch (SecurityException releaseError) {
                }
            }
            ImportLog importLog = ImportService.importStore;
            String abortReason = ex.getMessage();
            // getMessage may be null. The simple class name is used so the failure always carries
            // some detail.
            if (abortReason == null) {
                abortReason = ex.getClass().getSimpleName();
            }
            ErrorDetail state = new ErrorDetail();
            state.detail = abortReason;
            importLog.getClass();
            MutableStateFlow listenerRegistry = (MutableStateFlow) importLog.context;
            ImportFailed newState = new ImportFailed();
            newState.reason = state;
            listenerRegistry.getClass();
            // The failure is written directly, and the method returns before the queued transition
            // below.
            listenerRegistry.setValue(newState);
            return;
        }
        // Runs only after a successful start. It is the same transition as clearImportError: a
        // running import is kept, and anything else becomes queued.
        MutableStateFlow listenerRegistry = (MutableStateFlow) ImportService.importStore.context;
        Object currentValue;
        Object valueUpdater;
        do {
            currentValue = listenerRegistry.getValue();
            Object state = currentValue;
            valueUpdater = (state instanceof ImportRunning ? (ImportRunning) state : null);
            if (valueUpdater == null) {
                valueUpdater = ImportQueued.INSTANCE;
            }
        } while (!listenerRegistry.compareAndSet(currentValue, valueUpdater));
    }

    @Override
    public final int getType() {
        return 8;
    }

    @Override
    public final boolean isValid(NodeElement layoutNode) {
        return NodeChecks.test(ComposeSetter.lookup(NodeLookup.nodeOf(layoutNode), false));
    }

    @Override
    public final void applyAt(ComposerEffects composerEffects, long geometry, HitResults proposal, int flags, boolean cacheLookup) {
        ViewModelState viewModel = composerEffects.nodes;
        LayerCoordinator rawSolver = (LayerCoordinator) viewModel.outer;
        CoordinatorCompanion solverIndex = LayerCoordinator.companion;
        // Converts geometry from the parent's coordinates into the outer coordinator's before hit
        // testing it.
        long adj = rawSolver.fromParentPosition(geometry);
        LayerCoordinator inner = (LayerCoordinator) viewModel.outer;
        inner.hitTest(LayerCoordinator.pointerSource, adj, proposal, 1, cacheLookup);
    }

    @Override
    public final int identity(int node) {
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
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
            }
        }
    }

    @Override
    public final boolean shouldSkip(HitResults proposal, ComposerEffects composerEffects) {
        return false;
    }

    @Override
    public final int identityCode(int node) {
        return node;
    }

    @Override
    public final boolean isUncompressed(ComposerEffects composerEffects) {
        NodeInfo info = composerEffects.getInfo();
        // A node without info yields true.
        return (info == null || !info.excluded);
    }

    public final EditCommand mapKeyEvent(KeyEvent event) {
        byte kind = this.kind;
        EditCommand result = null;
        // Kind 7 maps the common editing keys; the other kind checks its own
        // bindings first and then falls back to the shared default bindings.
        switch (kind) {
            case 7: {
                int metaState = SharedUtils.modifierMask(event);
                // Masks are compared exactly, so an extra modifier makes none of these branches
                // match and the result stays null.
                if (metaState == 10) {
                    long key = ValueConversions.keyOf(event.getKeyCode());
                    if (EditorKeys.equal(key, EditorKeys.KEY_Z)) {
                        result = EditCommand.REDO;
                    }
                } else if (metaState == 2) {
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

            default: {
                int metaState = SharedUtils.modifierMask(event);
                if (metaState == 9) {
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
                    ValueHolder fallbackMatcher = KeyBindings.defaultBindings;
                    int metaState7 = SharedUtils.modifierMask(event);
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

                    if (result == null) {
                        // The mask is read again from the same event, so it equals metaState7.
                        int metaState82 = SharedUtils.modifierMask(event);
                        if (metaState82 == 10) {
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
                            long key9 = ValueConversions.keyOf(event.getKeyCode());
                            if (EditorKeys.equal(key9, EditorKeys.HOME) || EditorKeys.equal(key9, EditorKeys.NUMPAD_HOME)) {
                                result = EditCommand.SELECT_LINE_START;
                            } else if (EditorKeys.equal(key9, EditorKeys.END) || EditorKeys.equal(key9, EditorKeys.NUMPAD_END)) {
                                result = EditCommand.SELECT_LINE_END;
                            }
                        } else if (metaState82 == 1) {
                            long key9 = ValueConversions.keyOf(event.getKeyCode());
                            if (EditorKeys.equal(key9, EditorKeys.DELETE)) {
                                result = EditCommand.DELETE_TO_LINE_END;
                            }
                        }

                        if (result == null) {
                            // defaultBindings.value must hold an AppHelper. Its answer, possibly
                            // null, is returned unchanged.
                            result = ((AppHelper) fallbackMatcher.value).mapKeyEvent(event);
                        }
                    }
                }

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
                String hashString = Integer.toString(hashCode5, 16);
                hashString.getClass();
                return HashUtils.concat("CreationExtras.Key@", hashString, "<", ClassRef.of(RegistryOwner.class).name(), ">");
            }

            case 29: {
                int hashCode7 = this.hashCode();
                ResourceUtil.checkRadix(16);
                String hashString = Integer.toString(hashCode7, 16);
                hashString.getClass();
                return HashUtils.concat("CreationExtras.Key@", hashString, "<", ClassRef.of(StoreOwner.class).name(), ">");
            }

            default: {
                return super.toString();
            }
        }
    }

}
