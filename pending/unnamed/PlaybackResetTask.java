/*
 * Marks the playback node inactive, copies the stored position and duration into its state, and
 * passes that state to the session handler's current callback when one exists. Always returns the
 * unit value.
 */
package unnamed;

public final class PlaybackResetTask implements ComposeAction {
    public long position;
    public long duration;
    public PlaybackNode player;
    public SessionHandle session;

    @Override
    public final Object invoke() {
        PlaybackNode player = this.player;
        long position = this.position;
        long duration = this.duration;
        SessionHandle session = this.session;
        player.state().active = false;
        player.state().position = position;
        player.state().duration = duration;
        Placer callback = session.handler.current();
        if (callback != null) {
            callback.accept(player.state());
        }
        return um2.a;
    }
}
