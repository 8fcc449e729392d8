package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;

public final class DeferredLayoutTask implements Function0 {
    public final byte kind;

    public int index;
    public Object owner;
    public Object state;
    public Context context;
    public Object view;
    public Object result;

    public DeferredLayoutTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kind 0 passes index unchanged and kind 1 passes index - 1. Both then clear the
                // result value.
                UiHelpers.launchOnce((LaunchScope) this.owner, (MutableValue) this.state, this.context, (HostState) this.view, this.index);
                ((MutableValue) this.result).setValue(null);
                return unit;
            }
            case 1: {
                UiHelpers.launchOnce((LaunchScope) this.owner, (MutableValue) this.state, this.context, (HostState) this.view, this.index - 1);
                ((MutableValue) this.result).setValue(null);
                return unit;
            }
            default: {
                // The view must be a TileView, or the cast throws.
                View hostView = (View) this.view;
                TileView tile = (TileView) hostView;
                MapTileView mapTile = new MapTileView(this.context, (Function1) this.owner, (HostView) this.state, (StateRegistry) this.result, this.index, tile);
                return mapTile.getLayoutNode();
            }
        }
    }
}
