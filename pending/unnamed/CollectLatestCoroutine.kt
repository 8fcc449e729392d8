package unnamed

/** Applies [transform] to each element and emits the result to the collector. */
class CollectLatestCoroutine(private val transform: tg0) {

  suspend operator fun invoke(value: md0, element: Any?) {
    // If the transform throws, nothing is emitted for this element.
    val result = transform.f(element)
    value.m(result)
  }
}
