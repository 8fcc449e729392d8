package unnamed;

/**
 * Gives helpers of the map view (pen input, accessibility) their view.
 */
public final class AnnotationHost {
    public MapView view;
}
