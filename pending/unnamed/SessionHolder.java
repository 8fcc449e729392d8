/*
 * refreshSession dispatches a kind-24 TaskDispatcher holding a new ResultBox and this holder, then
 * takes the box's value as the new session. Only while settings report enabled does it release the
 * old session, acquire the new one and store it. If the box is empty, the old session is released
 * and cleared.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SessionHolder extends SessionBase implements SessionCallback, Refreshable {
    public SettingsStore settings;
    public DisposableHandle session;

    @Override
    public final void refreshSession() {
        ResultBox next = new ResultBox();
        TaskDispatcher taskDispatcher = new TaskDispatcher((byte) 24);
        taskDispatcher.primary = next;
        taskDispatcher.secondary = this;
        // Orders the dispatcher's field writes before it is passed to dispatch.
        VarHandle.storeStoreFence();
        ComposeSetter.dispatch(this, taskDispatcher);
        DisposableHandle freshSession = (DisposableHandle) next.value;
        if (this.settings.current().isEnabled()) {
            DisposableHandle disposableHandle = this.session;
            if (disposableHandle != null) {
                disposableHandle.release();
            }
            if (freshSession != null) {
                freshSession.acquire();
            }
            this.session = freshSession;
        }
    }
}
