package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Applies [transform] to each element and emits the result to the collector. */
class CollectLatestCoroutine(private val transform: (Any?) -> Any?) {

  suspend operator fun invoke(value: FlowCollector<Any?>, element: Any?) {
    // If the transform throws, nothing is emitted for this element.
    val result = transform(element)
    value.emit(result)
  }
}
