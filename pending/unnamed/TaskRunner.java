package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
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

/**
 * Runs one of several small actions chosen by label. captured1 and captured2 must hold the types
 * that label casts them to before run is called, or run throws ClassCastException. Case 23 builds
 * label 24, and MeasurePolicyImpl builds label 29, which is handled by the default branch.
 */
public final class TaskRunner implements Function1 {
    public final byte label;
    public Object captured1;
    public Object captured2;

    public TaskRunner(byte label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object arg) {
        // A label with no case of its own falls through to the default placement branch; no label
        // is rejected.
        switch (this.label) {
            case 13: {
                int tag = (int) arg;

                AppLanguage localeOption = (AppLanguage) this.captured1;
                Context context = (Context) this.captured2;

                // tag must be a valid index into OPTIONS. Picking the option that is already
                // current does nothing.
                AppLanguage LOCALE_OPTIONS = (AppLanguage) AppLanguage.OPTIONS.get(tag);
                if (LOCALE_OPTIONS != localeOption) {
                    context.getClass();
                    LOCALE_OPTIONS.getClass();
                    LocaleList locales;
                    LocaleManager localeManager = (LocaleManager) context.getSystemService(LocaleManager.class);
                    String localeCode = LOCALE_OPTIONS.languageTag;
                    // A null language tag gives an empty LocaleList, which makes the app follow
                    // the system locale again.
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

                // Either list may be null. Fixed offsets are placed first, then the offsets from
                // providers, which are read at placement time.
                ArrayList placeables = (ArrayList) this.captured1;
                ArrayList rects = (ArrayList) this.captured2;
                int placeableCount;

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
                        // A missing offset provider places the child at the origin.
                        long offset = offsetProvider != null ? ((IntOffset) offsetProvider.invoke()).getPackedValue() : 0L;
                        PlacementOps.placeAt(placementScope, placeable, offset);
                    }
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
