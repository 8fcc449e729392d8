package unnamed;

/** Frame header of a JPEG: size, component count, and whether an Adobe APP14 segment came first. */
public final class JpegInfo {
    public int width;
    public int height;
    public int components;
    public boolean adobe;
}
