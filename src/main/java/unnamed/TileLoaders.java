package unnamed;

import java.io.File;

/**
 * Where a tile lies in a map directory: tiles/z-&lt;level&gt;/&lt;column&gt;_&lt;row&gt;.&lt;format&gt;.
 */
public final class TileLoaders {
    private TileLoaders() {
    }

    public static File create(File mapDir, int level, int column, int row, String format) {
        return new File(new File(new File(mapDir, "tiles"), "z-" + level), column + "_" + row + "." + format);
    }
}
