package unnamed;

import android.content.Context;

import java.io.File;

public final class TileStorage {
    private TileStorage() {
    }

    // The directory of map id: <files dir>/maps/<id>.
    public static File fileFor(Context context, String id) {
        return new File(new File(context.getFilesDir(), "maps"), id);
    }
}
