package unnamed

/** Sends [request] to the host's mailbox: variants 0 and 1 wrap it in ProgressValueB, 2 sends it as is, others wrap it in ProgressValueA. */
class ActionDispatchCoroutine(
  private val host: ActionHost,
  private val request: Value,
  val variant: Byte,
) {
  suspend fun invokeSuspend() {
    // Without a mailbox the request is dropped.
    val emitter = host.mailbox ?: return
    // Variants 0 and 1 send the same wrapper.
    when (variant.toInt()) {
      0 -> emitter.b(ProgressValueB(request))
      1 -> emitter.b(ProgressValueB(request))
      2 -> emitter.b(request)
      else -> emitter.b(ProgressValueA(request))
    }
  }
}
