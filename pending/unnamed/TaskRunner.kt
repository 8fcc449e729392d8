package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun taskRunner(host: FlowBinding, target: BindingTarget): suspend CoroutineScope.() -> Unit = {
    var job: Job? = null
    host.values.collect { value ->
        // Only the handler for the latest value keeps running.
        job?.cancel()
        // Child of the receiver scope, so cancelling that scope also stops the running handler.
        job = launch {
            host.handler(target, value)
        }
    }
}
