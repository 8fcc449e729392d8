package unnamed;

import java.util.ArrayList;

/**
 * The pen line in progress, in view coordinates x, y, x, y, …, and its length in pixels. Points
 * closer than minStep to the last one are skipped.
 */
public final class Stroke {
    public float minStep;
    public ArrayList points;
    public float length;
}
