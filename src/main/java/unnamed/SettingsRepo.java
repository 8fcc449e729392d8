package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class SettingsRepo {
    private SettingsRepo() {
    }

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    // Runs the task on one background thread, in submission order (annotation saves).
    public static void submit(Function0 task) {
        WRITER.execute(task::invoke);
    }
}
