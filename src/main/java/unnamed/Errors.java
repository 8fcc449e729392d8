/*
 * Throwing helpers for Java callers, standing in for Kotlin's when, require and check failures.
 * Every method here throws, so none returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    /** An exhaustive when reached no branch. */
    public static void failNoBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** require(...) failed; the message is the parts joined. */
    public static void failConcat(Object... parts) {
        // Each part is appended through its toString, and a null part adds the text null: parts
        // "size " and 3 give "size 3".
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * failArgument and illegalArgument throw the same exception, and so do failState and
     * illegalState; each pair differs only in name.
     */
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
