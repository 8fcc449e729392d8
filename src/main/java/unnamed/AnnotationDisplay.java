package unnamed;

import java.util.List;

/**
 * How the viewer shows annotations; stored by name under viewer_state "annotation_display" and
 * cycled in declaration order.
 */
public enum AnnotationDisplay {
    SHOWN,
    DIMMED,
    HIDDEN;

    public static final List<AnnotationDisplay> ENTRIES = List.of(values());
}
