/*
 * Hands each lifecycle and event callback to SharedUtils.launch in scope as a task object, with a
 * kind byte selecting the work: 6 for start, 0 for accept, 1 for reject.
 */
package unnamed;

public final class ScopedController extends ControllerBase {

    public TaskScope scope;

    public FloatSource repository;

    public TaskHandle handle;

    public ScopedController(boolean flag) {
        super(flag);
    }

    @Override
    public final void start() {
        SharedUtils.launch(
            scope,
            null,
            new LaunchBlock(this, null, (byte) 6),
            3
        );
    }

    @Override
    public final void stop() {
        // Closes handle, which must have been assigned before stop is called.
        handle.close();
    }

    @Override
    public final void onAccept(EventPayload request) {
        SharedUtils.launch(
            scope,
            null,
            new ControllerTask(this, request, null, (byte) 0),
            3
        );
    }

    @Override
    public final void onReject(EventPayload request) {
        SharedUtils.launch(
            scope,
            null,
            new ControllerTask(this, request, null, (byte) 1),
            3
        );
    }

}
