/*
 * A single function object whose behaviour is chosen by label, with two captured objects that the
 * creator sets before invoke. Label 0 builds an AnnotationStateHolder from an Application and a
 * title: it restores display, orientation, grid and invert settings from the "viewer_state"
 * preferences and starts two coroutines. Label 1 converts touch points to map coordinates and
 * records a placed shape. Label 13 switches the app locale. Any other label, such as 29 from
 * MeasurePolicyImpl, places two lists of placeables.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.LocaleList;
import android.view.MotionEvent;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Function1 {
    /**
     * The label picks the branch; captured1 and captured2 are cast to different types in each
     * branch.
     */
    public final byte label;
    public Object captured1;
    public Object captured2;

    public TaskRunner(byte label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.label) {
            case 0: {
                Application app = (Application) this.captured1;
                String title = (String) this.captured2;
                CreationExtras extras = (CreationExtras) arg;
                // These getClass calls throw on null extras or a null title before either is used.
                extras.getClass();
                title.getClass();

                AnnotationStateHolder holder = new AnnotationStateHolder();
                holder.app = app;
                holder.title = title;
                holder.file = CacheDirs.stateFile(app, title);
                // The page cell comes from a shared cache keyed by the state file, so holders
                // built for the same app and title share it.
                holder.pageFlow = FileStateCache.INSTANCE.getValueCell(holder.file);
                SharedPreferences transitionPrefs = app.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
                String savedName = transitionPrefs.getString("annotation_display", null);
                AnnotationDisplay size;

                // A stored enum name wins, and an unknown name falls back to SHOWN. With no name,
                // the boolean "annotations_visible" decides, defaulting to true: if it is absent
                // or true the result is SHOWN, and if false it is HIDDEN.
                if (savedName != null) {
                    size = findSizeEnum(AnnotationDisplay.ENTRIES, savedName);
                    if (size == null) {
                        size = AnnotationDisplay.SHOWN;
                    }
                } else if (transitionPrefs.getBoolean("annotations_visible", true)) {
                    size = AnnotationDisplay.SHOWN;
                } else {
                    size = AnnotationDisplay.HIDDEN;
                }
                AnnotationDisplay sizePref = size;
                SharedPreferences prefs = app.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
                // Orientation is stored per title; a missing or unrecognised name falls back to
                // PAGE.
                String savedName2 = prefs.getString("orientation_" + title, null);
                OrientationMode orientation = findShapeEnum(java.util.Arrays.asList(OrientationMode.values()), savedName2);
                if (orientation == null) {
                    orientation = OrientationMode.PAGE;
                }
                OrientationMode orientationPref = orientation;
                SharedPreferences transitionPrefs2 = app.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
                boolean gridPref = transitionPrefs2.getBoolean("grid_visible", false);
                SharedPreferences transitionPrefs3 = app.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
                String key = "invert_map_" + title;
                // A title-specific invert setting is used if present; otherwise "invert_map_none"
                // is used, and otherwise false.
                boolean invertPref= transitionPrefs3.contains(key) ? transitionPrefs3.getBoolean(key, false) : transitionPrefs3.getBoolean("invert_map_none", false);

                List color = CollectionsKt.emptyList();
                // The initial state starts with an empty list and three nulls, plus the restored
                // preferences.
                holder.stateFlow = StateFlowKt.MutableStateFlow(new AnnotationState(false, color, null, null, null, sizePref, orientationPref, gridPref, invertPref));
                holder.pendingPages = new HashSet();
                holder.loadingFlag = new AtomicBoolean(false);
                holder.pendingSaveFlag = new AtomicBoolean(false);
                // Every holder field is assigned before these launches, so both blocks see a fully
                // built holder.
                Coroutines.launch(ComponentsBuilder.scopeOf(holder), null, new LaunchBlock(holder, null, (byte) 5), 3);
                Coroutines.launch(ComponentsBuilder.scopeOf(holder), null, new LoadPagesBlock(holder, app, null, (byte) 4), 3);

                // The fence publishes the holder's fields before it is returned to the caller.
                VarHandle.storeStoreFence();
                return holder;
            }
            case 1: {
                List touchPoints = (List) arg;

                AnnotationStateHolder holder = (AnnotationStateHolder) this.captured1;
                MapView mapView = (MapView) this.captured2;
                touchPoints.getClass();

                ArrayList allTouchPoints = mapView.screenToMap(touchPoints);
                // Fewer than two map points produce no shape and leave the state unchanged.
                if (allTouchPoints.size() >= 2) {
                    // A random UUID labels the new shape, which carries the converted points.
                    String uuid = UUID.randomUUID().toString();
                    PlacementKind mode = PlacementKind.PLACED;
                    ListTransformLambda listTransformLambda = new ListTransformLambda((byte) 1);
                    uuid.getClass();
                    listTransformLambda.label = uuid;
                    listTransformLambda.values = allTouchPoints;

                    VarHandle.storeStoreFence();
                    holder.updateState(mode, listTransformLambda);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }

            case 13: {
                // The argument is an index into AppLanguage.OPTIONS; the unboxing cast throws if
                // it is not an Integer.
                int tag = (int) arg;

                AppLanguage localeOption = (AppLanguage) this.captured1;
                Context context = (Context) this.captured2;

                AppLanguage LOCALE_OPTIONS = (AppLanguage) AppLanguage.OPTIONS.get(tag);
                // The locale is changed only when the chosen option differs from the current one.
                // A null language tag gives an empty list, which returns the app to the system
                // locale.
                if (LOCALE_OPTIONS != localeOption) {
                    context.getClass();
                    LOCALE_OPTIONS.getClass();
                    LocaleList locales;
                    LocaleManager localeManager = (LocaleManager) context.getSystemService(LocaleManager.class);
                    String localeCode = LOCALE_OPTIONS.languageTag;
                    if (localeCode == null) {
                        locales = LocaleList.getEmptyLocaleList();
                    } else {
                        locales = LocaleList.forLanguageTags(localeCode);
                    }
                    localeManager.setApplicationLocales(locales);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;

                ArrayList placeables = (ArrayList) this.captured1;
                ArrayList rects = (ArrayList) this.captured2;
                int placeableCount;

                // The first list holds pairs of a placeable and a fixed IntOffset; a null list is
                // skipped.
                if (placeables != null) {
                    placeableCount = placeables.size();

                    for (int idx = 0; idx < placeableCount; ++idx) {
                        Pair data = (Pair) placeables.get(idx);
                        PlacementOps.placeAt(placementScope, (Placeable) data.first, ((IntOffset) data.second).getPackedValue());
                    }
                }

                if (rects != null) {
                    placeableCount = rects.size();

                    for (int i = 0; i < placeableCount; ++i) {
                        Pair data = (Pair) rects.get(i);
                        Placeable placeable = (Placeable) data.first;
                        Function0 offsetProvider = (Function0) data.second;
                        // For the second list, the offset comes from a provider evaluated at
                        // placement time; a null provider places the child at offset 0.
                        long offset = offsetProvider != null ? ((IntOffset) offsetProvider.invoke()).getPackedValue() : 0L;
                        PlacementOps.placeAt(placementScope, placeable, offset);
                    }
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

    // The stored display mode of that name, or null.
    private static AnnotationDisplay findSizeEnum(final Iterable<AnnotationDisplay> entries, final String savedName) {
        // Because name() never equals null, a null savedName always gives null.
        for (AnnotationDisplay display : entries) {
            if (display.name().equals(savedName)) {
                return display;
            }
        }
        return null;
    }

    // The stored orientation of that name, or null.
    private static OrientationMode findShapeEnum(final Iterable<OrientationMode> entries, final String savedName) {
        // A missing preference passes null here, which yields null and so the PAGE fallback.
        for (OrientationMode mode : entries) {
            if (mode.name().equals(savedName)) {
                return mode;
            }
        }
        return null;
    }
}
