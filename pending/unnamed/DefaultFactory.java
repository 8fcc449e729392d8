/*
 * Each createDefault call returns a fresh GrowableList built with 6.
 */
package unnamed;

public abstract class DefaultFactory {
    static {
        new GrowableList(0);
    }

    public static GrowableList createDefault() {
        return new GrowableList(6);
    }
}
