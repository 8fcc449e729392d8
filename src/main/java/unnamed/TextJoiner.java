/*
 * Concatenates five values in order: join("a", 1, "b", 2, "c") gives "a1b2c".
 */
package unnamed;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
