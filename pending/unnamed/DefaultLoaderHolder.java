/*
 * Holds one shared AppHelper, built once when the class is initialized.
 */
package unnamed;

public final class DefaultLoaderHolder {
    public static final AppHelper defaultLoader = new AppHelper((byte) 17);
}
