/*
 * Session handle: close always stops the controller's service, while release hides it only when
 * the controller holds an active session.
 */
package unnamed;

public final class LifecycleCallbacks implements CloseHandle {
    public InputSessionController controller;

    @Override
    public final void close() {
        this.controller.service.stop();
    }

    @Override
    public final void release() {
        InputSessionController controller = this.controller;
        if (((ActiveSession) controller.activeSession.get()) != null) {
            controller.service.hide();
        }
    }
}
