/*
 * Runtime exception carrying a ResultState reason. The message constructor also wraps the text in
 * an ErrorDetail, and getMessage falls back to the reason's string form when no message exists.
 */
package unnamed;

/** An import failed for the reason in error. */
public final class ImportException extends RuntimeException {
    public ResultState error;

    public ImportException() {
    }

    public ImportException(String message) {
        super(message);
        ErrorDetail detail = new ErrorDetail();
        detail.detail = message;
        this.error = detail;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return message != null ? message : String.valueOf(this.error);
    }
}
