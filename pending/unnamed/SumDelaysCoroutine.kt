package unnamed

/** Runs the pre stage, [FlingController.fling] and the post stage on a value and combines their results. */
class SumDelaysCoroutine(private val controller: FlingController) {

  suspend fun invoke(available: do2): do2 {
    val initial = available.a
    // The stages run strictly in order: pre, then fling on the pre-adjusted value, then post with
    // the fling result.
    val afterPre = do2.e(initial, controller.dispatcher.dispatchPre(initial).a)
    val left = controller.fling(afterPre).a
    val postResult = controller.dispatcher.dispatchPost(do2.e(afterPre, left), left).a
    return do2.a(do2.e(initial, do2.e(left, postResult)))
  }
}
