/*
 * Groups an autofill id with a tile cache and a tile view; it has no behaviour.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class TileAutofill implements Autofillable {
    public AutofillId autofillId;
    public TileCache cache;
    public TileView view;
}
