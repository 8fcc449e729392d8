package unnamed;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;

public final class AnnotationUtil {
    private AnnotationUtil() {
    }

    /** The annotations of an "annotations" JSON array (AnnotationHelpers.parseAnnotations) as an ArrayList. */
    public static ArrayList parseAnnotations(JSONArray array) throws JSONException {
        return new ArrayList(AnnotationHelpers.parseAnnotations(array));
    }
}
