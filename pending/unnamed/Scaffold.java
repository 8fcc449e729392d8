/*
 * Inside a restart group, passes the holder's first and second values and a remembered lambda to
 * DialogHost, or skips when the composer allows. After the group it registers a RestartLambda
 * holding this and the holder, so the call can be replayed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Scaffold {
    public static final Scaffold INSTANCE = new Scaffold();

    public final void Content(ContentHolder modulesCoordinator, Composer2 composer2, int i) {
        composer2.startRestartGroup(1565826668);
        // With i = 0 and an unchanged holder, changed is 2, so the first shouldExecute argument is
        // false.
        int changed = i | (composer2.changed(modulesCoordinator) ? 4 : 2);
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            Callback0 module = (Callback0) modulesCoordinator.first;
            ComposableSlot list = (ComposableSlot) modulesCoordinator.second;
            ContentLambda dispatchTable = new ContentLambda((byte) 3);
            dispatchTable.arg0 = modulesCoordinator;
            // Orders the arg0 store before the lambda is passed on, so a reader never sees it
            // unset.
            VarHandle.storeStoreFence();
            ComposeUtils.DialogHost(module, list, Helpers.rememberLambda(1163527043, dispatchTable, composer2), composer2, 384);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer2.endRestartGroup();
        if (scopeUpdate != null) {
            RestartLambda op = new RestartLambda((byte) 6);
            op.arg0 = this;
            op.arg1 = modulesCoordinator;
            VarHandle.storeStoreFence();
            scopeUpdate.updateBlock = op;
        }
    }
}
