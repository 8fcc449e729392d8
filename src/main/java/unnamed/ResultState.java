package unnamed;

/** Why an import failed: the reason carried by ImportException and ImportFailed. */
public interface ResultState {
}
