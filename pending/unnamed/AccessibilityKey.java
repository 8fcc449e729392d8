/*
 * Pairs a name with a BitmapRenderer codec and a mutable flag. The name-only constructor supplies
 * a new RecomposeCallback built with kind 13.
 */
package unnamed;

public final class AccessibilityKey {
    public final BitmapRenderer codec;

    public final String name;

    public boolean flag;

    public AccessibilityKey(String name, BitmapRenderer codec) {
        this.name = name;
        this.codec = codec;
    }

    /**
     * The int argument is ignored; this form only adds flag set to true.
     */
    public AccessibilityKey(String name, int i) {
        this(name);
        this.flag = true;
    }

    public AccessibilityKey(String name, boolean flag, BitmapRenderer codec) {
        this(name, codec);
        this.flag = flag;
    }

    public AccessibilityKey(String name) {
        this(name, new RecomposeCallback((byte) 13));
    }

    @Override
    public final String toString() {
        return HashUtils.concat("AccessibilityKey: ", this.name);
    }
}
