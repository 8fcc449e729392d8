package unnamed;

// Parts of DeferredLayoutTask that nothing in the program constructs (its kind 2, a copy of Compose's
// AndroidView internals); they wait here.

final class DeferredLayoutTask {
    public final Object invoke() {
        switch (this.kind) {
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
