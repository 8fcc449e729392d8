/*
 * Checked exception that carries a Kotlin Result failure in its own cause field.
 */
package unnamed;

import kotlin.Result;

public final class ExportException extends Exception {
    public Result.Failure cause;
}
