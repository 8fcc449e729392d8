package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsRepo {
    private SettingsRepo() {
    }

    // Runs the task on the save queue, one at a time in submission order (annotation saves), so
    // that SaveQueue.awaitIdle (ResumeCoroutine kind 0) waits for it as well.
    public static void submit(Function0 task) {
        BuildersKt.launch(SaveQueue.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.invoke());
    }
}
