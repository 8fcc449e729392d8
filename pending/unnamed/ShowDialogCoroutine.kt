package unnamed

/** Invokes [source] with [payload], then passes [scope] and a new ShowDialogA (variant 0) or ShowDialogB to oi.A. */
class ShowDialogCoroutine(
  private val source: tg0,
  private val payload: Any,
  private val scope: rz,
  val variant: Byte,
) {
  suspend fun invokeSuspend() {
    // The source runs first, so if it throws, no dialog is shown.
    source.f(payload)
    if (variant == 0.toByte()) {
      oi.A(scope, ShowDialogA())
    } else {
      oi.A(scope, ShowDialogB())
    }
  }
}
