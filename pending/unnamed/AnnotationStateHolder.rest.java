package unnamed;

// Members of AnnotationStateHolder that nothing reads or sets wait here.
public final class AnnotationStateHolder {
    public PageDataSource pageDataSource;
}
