package unnamed;

/** Thrown when an import stops because its cancel check turned true. */
public final class CancelledException extends RuntimeException {
}
