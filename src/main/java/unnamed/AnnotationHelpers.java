/*
 * Reads and writes a list of Annotation objects as JSON in an annotations.json file, and draws the
 * Compose pieces used to list, select and configure them. loadAnnotations reads the file and hands
 * the "annotations" array to parseAnnotations. parseAnnotations uses parsePoints and
 * toClampedFloat to bound every coordinate, and it drops duplicate ids. saveAnnotations goes the
 * other way through toJsonAnnotations and toJsonNumbers, leaving out fields that hold their
 * default values so the reader's fallbacks restore them. NumberBadge, SelectionBar, LocalePicker,
 * TopBarContainer and AnnotationCard each open a restart group, build a change mask, either emit
 * nodes or skip, and then register a lambda that reruns them with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.text.StringsKt;
import java.text.DateFormat;
import java.util.Date;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;


import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnnotationHelpers {
    /**
     * Builds one Annotation per object in the array and returns them in array order with duplicate
     * ids removed. A missing "type", "id", "x" or "y", or an entry that is not an object, throws
     * JSONException. Every other field falls back to a default, so a sparse entry such as
     * {"id":"a","type":"pin","x":0.5,"y":0.5} still parses.
     */
    public static List parseAnnotations(JSONArray array) throws JSONException {
        IntRange range = RangesKt.until(0, array.length());
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            JSONObject jsonObject = array.getJSONObject(((IntIterator) iterator).nextInt());
            String type = jsonObject.getString("type");
            // Routes may hold far more points than other annotations.
            int maxPoints = Intrinsics.areEqual(type, "route") ? 20000 : 600;
            String id = jsonObject.getString("id");
            // Coordinates are clamped by toClampedFloat, so an x of 2.7 becomes 2.0 and a NaN
            // becomes 0.
            float x = toClampedFloat(jsonObject.getDouble("x"));
            float y = toClampedFloat(jsonObject.getDouble("y"));
            String text = jsonObject.optString("text", "");
            long placedAt = jsonObject.optLong("placedAt", 0L);
            double optDouble = jsonObject.optDouble("scale", 1.0);
            // A NaN scale falls back to 1.0 here, because coerceIn on NaN would not bring it into
            // range.
            float rawScale = Double.isNaN(optDouble) ? 1.0F : (float) optDouble;
            List scaleRange = Annotation.ZOOM_LEVELS;
            // Scale is kept between the first and last entries of ZOOM_LEVELS.
            float scale = RangesKt.coerceIn(rawScale, ((Number) CollectionsKt.first(scaleRange)).floatValue(), ((Number) CollectionsKt.last(scaleRange)).floatValue());
            // Colour is an index kept in 0..3, so a stored 5 reads as 3 and -1 reads as 0.
            int color = RangesKt.coerceIn(jsonObject.optInt("color", 0), 0, 3);
            boolean flipped = jsonObject.optBoolean("flipped", false);
            long modifiedAt = jsonObject.optLong("modifiedAt", 0L);
            String details = jsonObject.optString("details", "");
            long endedAt = jsonObject.optLong("endedAt", 0L);
            boolean finished = jsonObject.optBoolean("finished", false);
            boolean closed = jsonObject.optBoolean("closed", false);
            boolean filled = jsonObject.optBoolean("filled", false);
            List points = parsePoints(jsonObject.optJSONArray("points"), maxPoints);
            JSONArray strokesArray = jsonObject.optJSONArray("strokes");
            List strokes;
            if (strokesArray != null) {
                // Only the first 29 stroke entries are read, and each one keeps at most 600
                // points.
                IntRange strokeRange = RangesKt.until(0, Math.min(strokesArray.length(), 29));
                ArrayList parsed = new ArrayList<>();
                strokes = parsed;
                Iterator strokeIterator = strokeRange.iterator();
                while (strokeIterator.hasNext()) {
                    // An entry that is not a JSON object gives null from optJSONObject and is
                    // skipped rather than failing the whole load.
                    JSONObject object = strokesArray.optJSONObject(((IntIterator) strokeIterator).nextInt());
                    StrokeSegment segment = null;
                    if (object != null) {
                        List strokePoints = parsePoints(object.optJSONArray("points"), 600);
                        StrokeSegment candidate = new StrokeSegment(strokePoints, RangesKt.coerceIn(object.optInt("color", 0), 0, 3), object.optBoolean("closed", false), object.optBoolean("filled", false));
                        // A stroke with no points is dropped, so every kept StrokeSegment has at
                        // least one coordinate.
                        if (!strokePoints.isEmpty()) {
                            segment = candidate;
                        }
                    }
                    if (segment != null) {
                        parsed.add(segment);
                    }
                }
            } else {
                strokes = CollectionsKt.emptyList();
            }
            Annotation annotation = new Annotation(id, type, x, y, text, placedAt, scale, points, color, flipped, modifiedAt, details, strokes, endedAt, finished, closed, filled);
            // A zone needs at least 6 numbers, which is three x/y pairs. It is rebuilt by
            // ColorTable.zoneOf as a single closed, filled stroke over its points, and the entry's
            // modifiedAt and details are then copied in. A zone with fewer numbers stays the plain
            // Annotation built above.
            if (type.equals("zone") && points.size() >= 6) {
                annotation = Annotation.copy$default(ColorTable.zoneOf(id, CollectionsKt.listOf(new StrokeSegment(points, color, true, true)), text, placedAt, scale), 0.0F, 0.0F, null, 0.0F, null, 0, false, modifiedAt, details, null, 0L, false, 127999);
            }
            list.add(annotation);
        }
        // Later entries with the same id replace earlier ones.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            // put keeps a key's first position but takes its last value, so ids a, b, a' give [a',
            // b].
            map.put(((Annotation) item).id, item);
        }
        // The map's values are copied into a list, so the result does not depend on the map.
        return CollectionsKt.toList((Iterable) map.values());
    }

    /**
     * Writes each number as a double. When round is set, the value is cut to six decimal places so
     * that float noise is not saved.
     */
    public static JSONArray toJsonNumbers(List values, boolean round) throws JSONException {
        JSONArray array = new JSONArray();
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            double value = ((Number) iterator.next()).floatValue();
            if (round) {
                // A float 0.1 widens to 0.10000000149. Times 1e6 that is 100000.0015, which rounds
                // to 100000 and divides back to 0.1.
                value = Math.round(value * 1E06) / 1E06;
            }
            array.put(value);
        }
        return array;
    }

    /**
     * Reads a flat x,y,x,y array into bounded floats, keeping at most maxPoints pairs. A null
     * array, meaning the key is absent, gives an empty list.
     */
    public static List parsePoints(JSONArray array, int maxPoints) throws JSONException {
        if (array != null) {
            // Coordinates come in x/y pairs, so an odd trailing value is ignored.
            IntRange range = RangesKt.until(0, Math.min(array.length() - array.length() % 2, maxPoints << 1));
            // For example, 7 values with maxPoints 600 read indexes 0..5, while 5000 values with
            // maxPoints 600 stop after 1200.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                // getDouble throws JSONException on a value that is not numeric, which aborts the
                // whole parse.
                list.add(Float.valueOf(toClampedFloat(array.getDouble(((IntIterator) iterator).nextInt()))));
            }
            return list;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Maps NaN to 0 and clamps everything else to [-1, 2], so infinities land on -1 or 2.
     */
    public static float toClampedFloat(double value) {
        if (Double.isNaN(value)) {
            return 0.0F;
        }
        return RangesKt.coerceIn((float) value, -1.0F, 2.0F);
    }

    /**
     * Returns an empty list when the file does not exist and null when it exists but cannot be
     * read or parsed, so callers can tell a first run from a damaged file.
     */
    public static List loadAnnotations(File directory) {
        File file = new File(directory, "annotations.json");
        if (!file.exists()) {
            return CollectionsKt.emptyList();
        }
        try {
            try {
                // The file must hold a top-level object with an "annotations" array. Anything else
                // throws, and the catch below turns that into null.
                JSONArray jsonArray = new JSONObject(FilesKt.readText(file, Charsets.UTF_8)).getJSONArray("annotations");
                return parseAnnotations(jsonArray);
            } catch (StackOverflowError overflow) {
                throw new JSONException("Nested too deeply");
            }
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Mirrors parseAnnotations. Fields equal to the reader's defaults, such as empty text, scale
     * 1, colour 0, false flags and times of 0 or less, are left out, and reading them back gives
     * the same values.
     */
    public static JSONArray toJsonAnnotations(List annotations) throws JSONException {
        JSONArray array = new JSONArray();
        for (Annotation annotation : (List<Annotation>) annotations) {
            JSONObject object = new JSONObject();
            String id = annotation.id;
            List strokes = annotation.more;
            List points = annotation.points;
            String details = annotation.details;
            String text = annotation.text;
            object.put("id", id);
            // Smooth shapes are saved as "zone" so that parseAnnotations rebuilds them through
            // zoneOf. Other annotations keep their symbolId as the type.
            object.put("type", annotation.isSmoothShape() ? "zone" : annotation.symbolId);
            object.put("x", annotation.x);
            object.put("y", annotation.y);
            if (text.length() > 0) {
                object.put("text", text);
            }
            long placedAt = annotation.placedAt;
            if (placedAt > 0L) {
                object.put("placedAt", placedAt);
            }
            float scale = annotation.scale;
            if (scale != 1.0F) {
                object.put("scale", scale);
            }
            int color = annotation.color;
            if (color != 0) {
                object.put("color", color);
            }
            if (annotation.flipped) {
                object.put("flipped", true);
            }
            long modifiedAt = annotation.modifiedAt;
            if (modifiedAt > 0L) {
                object.put("modifiedAt", modifiedAt);
            }
            if (details.length() > 0) {
                object.put("details", details);
            }
            if (!points.isEmpty()) {
                // Only stroke-like annotations have their points rounded to six decimals.
                object.put("points", toJsonNumbers(points, annotation.isStrokeLike()));
            }
            long endedAt = annotation.endedAt;
            if (endedAt > 0L) {
                object.put("endedAt", endedAt);
            }
            if (annotation.finished) {
                object.put("finished", true);
            }
            // closed and filled are not written for zones, because the reader always rebuilds a
            // zone's stroke as closed and filled.
            if (annotation.closed && !annotation.isSmoothShape()) {
                object.put("closed", true);
            }
            if (annotation.filled && !annotation.isSmoothShape()) {
                object.put("filled", true);
            }
            if (!strokes.isEmpty()) {
                JSONArray strokeArray = new JSONArray();
                for (StrokeSegment segment : (List<StrokeSegment>) strokes) {
                    // Stroke segment points are written unrounded, and a segment's default colour
                    // and flags are omitted as at the top level.
                    JSONObject strokeObject = new JSONObject().put("points", toJsonNumbers(segment.points, false));
                    int strokeColor = segment.colorIndex;
                    if (strokeColor != 0) {
                        strokeObject.put("color", strokeColor);
                    }
                    if (segment.closed) {
                        strokeObject.put("closed", true);
                    }
                    if (segment.filled) {
                        strokeObject.put("filled", true);
                    }
                    strokeArray.put(strokeObject);
                }
                object.put("strokes", strokeArray);
            }
            array.put(object);
        }
        return array;
    }

    /**
     * Serialises the whole list before touching the file, so a failure in toJsonAnnotations leaves
     * the old file as it was. writeText then replaces the file's contents.
     */
    public static void saveAnnotations(File directory, List annotations) {
        try {
            JSONObject object = new JSONObject().put("annotations", toJsonAnnotations(annotations));
            File file = new File(directory, "annotations.json");
            // Indent of two spaces, which only affects layout. The reader does not depend on it.
            String text = object.toString(2);
            FilesKt.writeText(file, text, Charsets.UTF_8);
        } catch (Throwable error) {
            // JSONException, IOException and any other failure reach the caller unchanged but
            // undeclared, through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * Shows a full-width clickable card whose content lambda renders count. onClick fires on tap.
     */
    public static final void NumberBadge(Integer count, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-56902075);
        // count sets 4 when it differs from the last composition and 2 when it is the same.
        // onClick does the same with 256 and 128.
        int dirty = (composer.changed(count) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier clickable = CardComponent.clickable(SizeModifiers.fillWidth, false, null, null, onClick, 15);
            BadgeContent content = new BadgeContent((byte) 3);
            content.count = count;
            // The fence orders the write of content.count before the object is passed on, so the
            // lambda never sees the field unset.
            VarHandle.storeStoreFence();
            UiCommon.card(clickable, null, null, null, ComposableLambdas.composableLambda(-1260310637, content, composer), composer, 196608, 14);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup gives null when the group needs no restart. Otherwise the stored count
        // and onClick let the scope rerun this function later.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            PairRecomposer recomposer = new PairRecomposer((byte) 25);
            recomposer.subject = count;
            recomposer.action = onClick;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Draws a row with a plural "N selected" label that takes the spare width, then a cancel text
     * button and a delete icon button at the end.
     */
    public static final void SelectionBar(int count, Function0 onCancel, Function0 onDelete, Composer composer, int changed) {
        composer.startRestartGroup(-1488001069);
        int dirty = changed | (composer.changed(count) ? 4 : 2) | (composer.changedInstance(onCancel) ? 32 : 16) | (composer.changedInstance(onDelete) ? 256 : 128);
        // Each parameter's bits sit three apart. 146 is 2|16|128, meaning count, onCancel and
        // onDelete all unchanged, so the body is skipped only when all three are unchanged and bit
        // 0 is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier padded = BoxComponents.paddingEach(SizeModifiers.fillWidth, 24.0F, 0.0F, 8.0F, 0.0F, 10);
            Alignment.Vertical center = LayoutAlign.centerAlign;
            MeasurePolicy row = RowLayouts.rowMeasurePolicy(Arrangements.startArrangement, center, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, padded);
            // The first composition creates the layout node and later ones reuse it. The measure
            // policy, locals, key hash and modifier must be applied before any children are
            // emitted, and endNode closes the node.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(LayoutAlign.setMeasurePolicy, composer, row);
            RuntimeOps.applyUpdate(LayoutAlign.setLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            RuntimeOps.applyUpdate(LayoutAlign.setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            RuntimeOps.applyUpdate(LayoutAlign.setModifier, composer, materialized);
            // The label's weight of 1 with fill makes it take all width the buttons leave, which
            // pushes them to the row's end.
            TextOps.text(ComposeUtils3.pluralStringResource(2131296267, count, new Object[]{count}, composer), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CoroutineUtil.typography(composer).getTitleMedium(), composer, 0, 0, 131068);
            // dirty >> 3 & 0xe moves onCancel's change bits into the first-parameter slot that
            // TextButton expects. The delete button uses >> 6 for onDelete.
            ButtonKt.TextButton(onCancel, null, false, null, null, null, null, null, null, Blocks.cancelLabelBlock, composer, dirty >> 3 & 0xe | 805306368, 510);
            IconButtonKt.IconButton(onDelete, null, false, null, null, Blocks.deleteLabelBlock, composer, dirty >> 6 & 0xe | 0x180000, 62);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ParamLambda recomposer = new ParamLambda((byte) 1);
            recomposer.value = count;
            recomposer.first = onCancel;
            recomposer.second = onDelete;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows the top bar content for the language and display preferences. It first decides which
     * AppLanguage is current from the app's locale settings.
     */
    public static final void LocalePicker(ViewerPreferences prefs, Composer composer, int changed) {
        composer.startRestartGroup(-964029396);
        int dirty = changed | (composer.changedInstance(prefs) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // nightMode and mapSortOrder are collected as State, so a new value recomposes this
            // function.
            State appearance = StateFlows.collect(prefs.nightMode, composer);
            State units = StateFlows.collect(prefs.mapSortOrder, composer);
            // The current language is worked out only on the first composition and then
            // remembered. Later changes to the app locales are not seen here until this slot is
            // recreated.
            Object cached = composer.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                LocaleList applicationLocales = context.getSystemService(LocaleManager.class).getApplicationLocales();
                boolean empty = applicationLocales.isEmpty();
                Object match = null;
                // Only the language part of the first application locale is compared. An empty
                // list gives null, which matches no option.
                String language = empty ? null : applicationLocales.get(0).getLanguage();
                Iterator iterator = AppLanguage.OPTIONS.iterator();
                while (iterator.hasNext()) {
                    Object option = iterator.next();
                    String tag = ((AppLanguage) option).languageTag;
                    // Options with a null languageTag are never matched here, so the first option
                    // whose tag equals the language wins.
                    if (tag != null && tag.equals(language)) {
                        match = option;
                        break;
                    }
                }
                AppLanguage found = (AppLanguage) match;
                // With no match, including when no app locale is set, the picker shows
                // AppLanguage.SYSTEM.
                if (found == null) {
                    cached = AppLanguage.SYSTEM;
                } else {
                    cached = found;
                }
                composer.updateRememberedValue(cached);
            }
            AppLanguage current = (AppLanguage) cached;
            // The lambda captures the preferences, the resolved language, the context and both
            // collected states, and the column renders them.
            ComposableContent content = new ComposableContent((byte) 2);
            content.captured1 = prefs;
            content.captured2 = current;
            content.captured5 = context;
            content.captured3 = appearance;
            content.captured4 = units;
            VarHandle.storeStoreFence();
            TopBarContainer(CoroutineUtil.composableLambda(-581413827, content, composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns LocalePicker with the same prefs. updateChangedFlags turns
            // the caller's mask, with bit 0 forced, into the flags for a restart.
            scope.updateScope((restartComposer, force) -> {
                LocalePicker(prefs, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Wraps content in a full-width column with 16 dp spacing between children and items aligned
     * to the start. It has no parameters to compare, so only the caller's flags decide whether it
     * skips.
     */
    public static final void TopBarContainer(ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(485458159);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy column = ColumnLayouts.columnMeasurePolicy(LayoutDefaults.spacedBy(16.0F), TextKeys.START, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fill);
            // A reusable node lets Compose recycle this column's layout node, and the
            // create-or-use step follows the same order as the other nodes here.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeSupport.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, column);
            ComposeSupport.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            NodeKeys.setKeyHash(keyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            ComposeSupport.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Integer contentFlags = 54;
            // content runs inside the column's node and receives ColumnScopeInstance, so its
            // children are measured by the column policy above.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> {
                TopBarContainer(content, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one list row for an annotation. The outer column holds a clickable row and a divider.
     * The row holds an optional checkbox, a 40 dp thumbnail, a weighted text column, and hide and
     * more buttons when not selecting. faded draws the row at half opacity.
     */
    public static final void AnnotationCard(Annotation annotation, String title, SymbolRenderer thumbnail, ChannelHolder appearance, boolean selecting, boolean selected, Function0 onClick, Function0 onLongClick, Function0 onMore, boolean faded, Function0 onToggle, Composer composer, int changed) {
        long placedAt = annotation.placedAt;
        String details = annotation.details;
        composer.startRestartGroup(150925553);
        int dirtyHead = changed | (composer.changed(annotation) ? 4 : 2) | (composer.changed(title) ? 32 : 16);
        // Ten parameters fill the first mask at three bits each. The eleventh, onToggle, goes into
        // dirtyTail because one int cannot hold them all.
        int dirty = dirtyHead | (composer.changedInstance(thumbnail) ? 256 : 128) | (composer.changed(appearance.ordinal()) ? 2048 : 1024) | (composer.changed(selecting) ? 16384 : 8192)
                | (composer.changed(selected) ? 131072 : 65536) | (composer.changedInstance(onClick) ? 1048576 : 524288) | (composer.changedInstance(onLongClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onMore) ? 67108864 : 33554432) | (composer.changed(faded) ? 536870912 : 268435456);
        int dirtyTail;
        if (composer.changedInstance(onToggle)) {
            dirtyTail = 4;
        } else {
            dirtyTail = 2;
        }
        // The body is skipped only when every slot of dirty shows "unchanged", onToggle's slot in
        // dirtyTail is unchanged too, and bit 0 is clear.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (dirtyTail & 3) != 2, dirty & 1)) {
            long background = AnnotationListParts.surfaceContainer(CoroutineUtil.colorScheme(composer));
            Shape shape = Arrangements.rectangle;
            Modifier base = Modifier.Companion;
            // The surface colour is painted behind the whole card, the divider included.
            Modifier cardModifier = UiHelpers.background(base, background, shape);
            Arrangement.Vertical top = Arrangements.topArrangement;
            Alignment.Horizontal start = LayoutAlign.startAlign;
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, cardModifier);
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 factory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutAlign.setMeasurePolicy;
            RuntimeOps.applyUpdate(setPolicy, composer, column);
            Function2 setLocals = LayoutAlign.setLocalMap;
            RuntimeOps.applyUpdate(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutAlign.setKeyHash;
            RuntimeOps.applyUpdate(setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            Function2 setModifier = LayoutAlign.setModifier;
            RuntimeOps.applyUpdate(setModifier, composer, materialized);
            // Alpha is applied before the click handling, so a faded row is still clickable. Long
            // press goes to onLongClick and tap to onClick.
            Modifier rowModifier = BoxComponents.padding(AnnotationListParts.combinedClickable(AlphaKt.alpha(SizeModifiers.fillWidth, faded ? 0.5F : 1.0F), onLongClick, onClick), 24.0F, 8.0F);
            Arrangement.HorizontalOrVertical rowSpacing = Arrangements.spacedBy(16.0F);
            Alignment.Vertical center = LayoutAlign.centerAlign;
            MeasurePolicy row = RowLayouts.rowMeasurePolicy(rowSpacing, center, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = SharedUtils.materializeModifier(composer, rowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(setPolicy, composer, row);
            RuntimeOps.applyUpdate(setLocals, composer, rowLocals);
            RuntimeOps.applyUpdate(setKeyHash, composer, rowKeyHash);
            RuntimeOps.applyUpdate(setModifier, composer, rowMaterialized);
            // Each branch opens a replace group with its own key. Switching selection mode
            // therefore swaps the checkbox group instead of misaligning the slots that follow.
            if (selecting) {
                composer.startReplaceGroup(119453727);
                // dirty >> 15 & 0xe moves selected's change bits into the first-parameter slot
                // Checkbox expects.
                CheckboxKt.Checkbox(selected, null, null, false, null, null, composer, dirty >> 15 & 0xe | 0x30, 60);
            } else {
                composer.startReplaceGroup(-591851785);
            }
            composer.endReplaceGroup();
            Modifier thumbnailModifier = SizeModifiers.size(base, 40.0F);
            AnnotationListParts.thumbnail(thumbnailModifier, thumbnail, annotation, composer, 6);
            // The text column takes all width the checkbox, thumbnail and buttons leave.
            Modifier weight = RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            MeasurePolicy textColumn = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = SharedUtils.materializeModifier(composer, weight);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(setPolicy, composer, textColumn);
            RuntimeOps.applyUpdate(setLocals, composer, textLocals);
            RuntimeOps.applyUpdate(setKeyHash, composer, textKeyHash);
            RuntimeOps.applyUpdate(setModifier, composer, textMaterialized);
            // The annotation's own text is shown only when non-empty. The empty branch still opens
            // and closes a group so slot positions stay stable.
            if (annotation.text.length() > 0) {
                composer.startReplaceGroup(1462582658);
                TextOps.text(annotation.text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, CoroutineUtil.typography(composer).getBodyLarge(), composer, 0, 24960, 110590);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1462814817);
                composer.endReplaceGroup();
            }
            MeasurePolicy titleRow = RowLayouts.rowMeasurePolicy(Arrangements.startArrangement, center, composer, 48);
            int titleKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = SharedUtils.materializeModifier(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(setPolicy, composer, titleRow);
            RuntimeOps.applyUpdate(setLocals, composer, titleLocals);
            RuntimeOps.applyUpdate(setKeyHash, composer, titleKeyHash);
            RuntimeOps.applyUpdate(setModifier, composer, titleMaterialized);
            TextStyle bodyStyle = CoroutineUtil.typography(composer).getBodyMedium();
            TextOps.text(title, null, ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 3 & 0xe, 0, 131066);
            // Stroke-like annotations get a 12 dp colour dot after the title, tinted differently
            // when appearance is ChannelHolder.RED.
            if (annotation.isStrokeLike()) {
                composer.startReplaceGroup(-69783583);
                // The colour index is clamped again to 0..3 before it is used to index the
                // palette.
                int paletteColor = ColorTable.PALETTE[Math.max(0, Math.min(annotation.color, 3))];
                BoxKt.Box(UiHelpers.background(SizeModifiers.size(BoxComponents.paddingEach(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), 12.0F), appearance == ChannelHolder.RED ? AnnotationListParts.redTint(paletteColor) : AnnotationListParts.colorOf(paletteColor), RoundedCornerShapeKt.getCircleShape()), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-69356899);
                composer.endReplaceGroup();
            }
            // Closes the title row. The details and date lines that follow belong to the text
            // column.
            composer.endNode();
            if (details.length() > 0) {
                composer.startReplaceGroup(1463877404);
                // Only the first line of details is shown, so "Trail\nsteep" shows as "Trail".
                // lines of a non-empty string always has at least one element.
                String firstLine = (String) StringsKt.lines(details).get(0);
                TextStyle captionStyle = CoroutineUtil.typography(composer).getBodySmall();
                TextOps.text(firstLine, null, ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)), 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 0, 24960, 110586);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1464207585);
                composer.endReplaceGroup();
            }
            if (placedAt > 0L) {
                composer.startReplaceGroup(1464274018);
                // placedAt is read as milliseconds since the epoch and formatted with the default
                // locale's short date style. A placedAt of 0 or less shows no date.
                String date = DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(placedAt));
                TextStyle captionStyle = CoroutineUtil.typography(composer).getBodySmall();
                TextOps.text(date, null, ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1464506177);
                composer.endReplaceGroup();
            }
            // Closes the text column.
            composer.endNode();
            if (!selecting) {
                // The toggle shows the other icon once faded changes: a group of its own for each.
                composer.startReplaceGroup(faded ? -589249117 : -589249118);
                IconButtonKt.IconButton(onToggle, null, false, null, null, faded ? Blocks.showIconBlock : Blocks.hideIconBlock, composer, dirtyTail & 0xe | 0x180000, 62);
                // dirty >> 24 & 0xe moves onMore's change bits into the first-parameter slot of
                // its IconButton.
                IconButtonKt.IconButton(onMore, null, false, null, null, Blocks.moreIconBlock, composer, dirty >> 24 & 0xe | 0x180000, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-588490889);
                composer.endReplaceGroup();
            }
            // Closes the row. The divider below sits directly in the outer column, so it is
            // neither faded nor clickable.
            composer.endNode();
            AnnotationListParts.divider(BoxComponents.paddingEach(base, 24.0F, 0.0F, 24.0F, 0.0F, 0), composer, 6);
            // Closes the outer column opened with the background.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns the card with every argument it was given and bit 0 of
            // changed set.
            scope.updateScope((c, i) -> {
                AnnotationCard(annotation, title, thumbnail, appearance, selecting, selected, onClick, onLongClick, onMore, faded, onToggle, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
