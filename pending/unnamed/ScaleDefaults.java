package unnamed;

public abstract class ScaleDefaults {
    /**
     * One shared instance built from 1.0f for both components.
     */
    public static final ScaleFactor UNIT_SCALE = ResourceUtil.d(1.0f, 1.0f);
}
