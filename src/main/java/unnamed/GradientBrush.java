package unnamed;

import java.util.List;

/** A linear gradient: colours from start to end (offsets packed as two float bit patterns). */
public final class GradientBrush {
    public List colors;
    public long start;
    public long end;
}
