package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class BoxComponents {
    private BoxComponents() {
    }

    // Annotation text sizes small, medium, large, extra large (annotation_text_size 0..3).
    public static final float[] TEXT_SCALES = {0.8F, 1.0F, 1.25F, 1.5F};

    // A viewer switch: the map's own value (viewer_state "<prefix>_<map id>") if set, else the global one.
    public static boolean readBoolean(Context context, String prefix, String mapId, String globalKey, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
        String key = prefix + "_" + mapId;
        return prefs.contains(key) ? prefs.getBoolean(key, defaultValue) : prefs.getBoolean(globalKey, defaultValue);
    }

    // Grid cells of the map (grid_cells_<map id>, else grid_cells), 4..20, 8 when unset.
    public static int readSetting(Context context, String mapId) {
        SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
        return RangesKt.coerceIn(prefs.getInt("grid_cells_" + mapId, prefs.getInt("grid_cells", 8)), 4, 20);
    }

    // AndroidView(factory, modifier, update)
    public static void mapView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }

    // Modifier.padding(horizontal.dp, vertical.dp)
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return ComposeCalls.padding(modifier, horizontal, vertical, 0);
    }

    // Modifier.padding(start, top, end, bottom) in dp; mask bits 1, 2, 4, 8 mean 0 for that side.
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ViewerControlsUi.paddingEach(modifier, start, top, end, bottom, mask);
    }

    /**
     * Writes annotations into the map directory's annotations.json: all replaced (overwrite), or
     * merged by id (mergeAnnotations). An unreadable annotations.json is not merged into.
     */
    public static void write(File mapDir, List annotations, boolean overwrite) {
        if (overwrite) {
            AnnotationHelpers.saveAnnotations(mapDir, annotations);
            return;
        }
        List existing = AnnotationHelpers.loadAnnotations(mapDir);
        if (existing != null) {
            AnnotationHelpers.saveAnnotations(mapDir, mergeAnnotations(existing, annotations));
        }
    }

    /** Merge by id: stored annotations keep their order, an imported one replaces a stored one only when modified later, new ids are appended. */
    public static List mergeAnnotations(List existing, List imported) {
        LinkedHashMap<String, Annotation> byId = new LinkedHashMap<>();
        for (Object item : existing) {
            byId.put(((Annotation) item).id, (Annotation) item);
        }
        for (Object item : imported) {
            Annotation annotation = (Annotation) item;
            Annotation old = byId.get(annotation.id);
            if (old == null || annotation.modifiedAt > old.modifiedAt) {
                byId.put(annotation.id, annotation);
            }
        }
        return new ArrayList<>(byId.values());
    }
}
