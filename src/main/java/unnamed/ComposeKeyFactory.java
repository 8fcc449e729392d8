package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.BitmapRegionDecoder;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import kotlin.ranges.IntRange;

public final class ComposeKeyFactory {
    private ComposeKeyFactory() {
    }

    // The change mask a restart lambda passes on when it composes its function again.
    // produceState(initialValue, producer): producer is a suspend ProduceStateScope.() -> Unit
    public static androidx.compose.runtime.State produceState(Function2 producer, Composer composer, Object initialValue) {
        return SnapshotStateKt.produceState(initialValue, producer, composer, 0);
    }

    // produceState(null, key, producer): restarted when key changes.
    public static androidx.compose.runtime.State produceState(Object key, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(null, key, producer, composer, changed);
    }

    // rememberLauncherForActivityResult(contract, onResult)
    public static ManagedActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }


    /**
     * Opens source.pdf as a picture when it is the one-image PDF that writePdfImage writes;
     * otherwise (any other PDF, or an image that cannot be decoded) returns null.
     */
    public static PdfPageInfo open(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        IntRange range = ImageFileUtils.parsePdfStreamInfo(bytes);
        if (range == null) {
            return null;
        }
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(bytes, range.getFirst(), range.getLast() - range.getFirst() + 1);
            return decoder != null ? new PdfPageInfo(decoder) : null;
        } catch (IOException e) {
            return null;
        }
    }

    // viewModel(modelClass, owner, key = null, factory, extras) of lifecycle-viewmodel-compose.
    public static ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    // rememberSaveable(inputs, init) with the auto saver.
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) null, null, (Function0<Object>) init, composer, changed, 6);
    }

    // rememberSaveable(inputs, stateSaver, init) for a MutableState whose value stateSaver saves.
    public static MutableState rememberSaveableState(Object[] inputs, Saver stateSaver, Function0 init, Composer composer, int changed) {
        Saver<MutableState, Object> saver = new Saver<MutableState, Object>() {
            @Override
            public Object save(SaverScope scope, MutableState state) {
                return stateSaver.save(scope, state.getValue());
            }

            @Override
            public MutableState restore(Object value) {
                return SnapshotStateKt.mutableStateOf(stateSaver.restore(value), SnapshotStateKt.structuralEqualityPolicy());
            }
        };
        return RememberSaveableKt.<MutableState>rememberSaveable(inputs, saver, null, (Function0<MutableState>) init, composer, changed, 4);
    }

    /**
     * Asks the view model for the next zoom level when the map view wants a level beyond the
     * prepared ones, and stores the map's place (position_<id>, map_id) when the level changes
     * and when the viewer goes away.
     */
    public static void syncViewport(MapView view, AnnotationStateHolder viewModel, int level, float zoom, Composer composer, int changed) {
        TileManifest manifest = (TileManifest) viewModel.pageFlow.getValue();
        boolean wanted = view != null && manifest != null && level > manifest.page.tiledMaxZoom;
        EffectsKt.DisposableEffect(view, level, (Function1) scope -> {
            if (wanted) {
                // The level the view wants is as deep as the next load goes.
                viewModel.maxPages = level;
                viewModel.loadNextPage();
            }
            return (DisposableEffectResult) () -> {
                ActionDispatcher2 savePlace = new ActionDispatcher2((byte) 26);
                savePlace.first = viewModel;
                savePlace.second = SnapshotStateKt.mutableStateOf(view, SnapshotStateKt.structuralEqualityPolicy());
                savePlace.invoke();
            };
        }, composer, 0);
    }

    /** Shows a snackbar when preparing a zoom level failed. */
    public static void showMessages(AnnotationStateHolder viewModel, SnackbarHostState messages, Composer composer, int changed) {
        // A failed level (an Integer) shows in the bottom bar (SettingsComposables.drawCounter).
        Object failure = ((AnnotationState) viewModel.stateFlow.getValue()).retileFailure;
        failure = failure instanceof Throwable ? failure : null;
        EffectsKt.LaunchedEffect(failure, new MessageEffect(failure, messages, null), composer, 0);
    }

    /**
     * Keeps the screen on while the map shows (when asked) and lets the volume keys zoom the map
     * unless blocked says no.
     */
    public static void observeViewport(MapView view, boolean keepScreenOn, Function0 blocked, Composer composer, int changed) {
        EffectsKt.DisposableEffect(view, keepScreenOn, blocked, (Function1) scope -> {
            if (view == null) {
                return (DisposableEffectResult) () -> { };
            }
            view.setKeepScreenOn(keepScreenOn);
            ContentLambda3 volumeKeys = new ContentLambda3((byte) 4);
            volumeKeys.flag = view.getContext().getSharedPreferences("viewer_state", 0).getBoolean("volume_zoom", true);
            volumeKeys.selection = view;
            volumeKeys.state = SnapshotStateKt.mutableStateOf(blocked, SnapshotStateKt.structuralEqualityPolicy());
            LayoutUtils.volumeKeyHandler = volumeKeys;
            return (DisposableEffectResult) () -> {
                LayoutUtils.volumeKeyHandler = null;
                view.setKeepScreenOn(false);
            };
        }, composer, 0);
    }

    // rememberSaveable(inputs, saver, init) for a value the saver saves itself.
    public static Object rememberSaveableWithSaver(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, null, (Function0<Object>) init, composer, changed, 4);
    }
}
