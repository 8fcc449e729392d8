package unnamed;

/** The source could not be read. */
public final class ReadFailureKind implements ResultState {
    public static final ReadFailureKind INSTANCE = new ReadFailureKind();

    private ReadFailureKind() {
    }

    @Override
    public String toString() {
        return "ReadFailure";
    }
}
