package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores a symbol menu list, by kind: 3 the app's menu_symbols, 5 a map manifest's menuSymbols. */
public final class ListUpdateLambda implements Function1 {
    public final byte kind;
    public List list;

    public ListUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        if (this.kind == 3) {
            SharedPreferences.Editor editor = ((Application) argument).getSharedPreferences("viewer_state", 0).edit();
            editor.putString("menu_symbols", String.join(",", (List<String>) this.list));
            editor.commit();
            return Unit.INSTANCE;
        }
        // Every field but menuSymbols stays the manifest's.
        return TileManifest.copy((TileManifest) argument, null, null, 0L, null, 0, false, this.list, null, 0, 7678);
    }
}
