/*
 * Handles a suspended value in one of several ways picked by stateId, reading three untyped fields
 * that each branch casts to its own types. State 0 stores a Boolean result in a cell. State 1
 * keeps a list of interactions still in progress and launches a task with the newest one. State 2
 * drops leading values while a predicate holds. Any other id hands the value to Relay.withValue.
 * The fields are cast without null checks, so they must be set to the types a branch expects
 * before handle runs.
 */
package unnamed

import java.util.ArrayList

class BinderCollector(val stateId: Byte) : Handler2 {
    var target: Any? = null
    var source: Any? = null
    var flow: Any? = null

    override suspend fun handle(value: Any?): Any? {
        when (stateId) {
            0.toByte() -> {
                val booleanValue = value as Boolean
                val bounds = source as DragBounds
                val target = target as MutableCell
                // A false input stores false without calling the renderer. A true input stores the
                // renderer's Boolean result for the bounds' current offset and extent.
                target.value = if (booleanValue) {
                    ((flow as Holder).value as BitmapRenderer)
                        .invoke(bounds.offset.current(), bounds.extent.value) as Boolean
                } else {
                    false
                }
                return Unit
            }

            1.toByte() -> {
                // Track the interactions still in progress and publish the most recent one
                val event = value as InteractionEvent
                // The list lives in the field, so it persists across calls. Each end event removes
                // the start event it refers to, so only unmatched starts remain.
                val active = target as ArrayList<Any?>
                when (event) {
                    is EnterEvent -> active.add(event)
                    is ExitEvent -> active.remove(event.enter)
                    is FocusEvent -> active.add(event)
                    is UnfocusEvent -> active.remove(event.focus)
                    is PressEvent -> active.add(event)
                    is ReleaseEvent -> active.remove(event.press)
                    is CancelEvent -> active.remove(event.press)
                }
                // After Press then Release the list is empty, and the task is launched with null.
                val latest = Lists.lastOrNull(active) as InteractionEvent?
                Support.launch(source as TaskScope, null, SharedTask(flow as InteractionTarget, latest, null, 16.toByte()), 3)
                return Unit
            }

            2.toByte() -> {
                // Skip values while the predicate holds, then pass everything on
                val downstream = source as Handler2
                // Once set, the flag stays set, so the predicate is never consulted again. For
                // example, with predicate x < 3, the values 1, 2, 5, 1 forward only 5 and 1.
                val released = target as BoolBox
                if (released.value) {
                    downstream.handle(value)
                    return Unit
                }
                val predicate = flow as AsyncPredicate
                if (predicate.test(value) as Boolean) {
                    return Unit
                }
                released.value = true
                downstream.handle(value)
                return Unit
            }

            else -> {
                Relay.withValue(target as ExecContext, value, source, flow as ValueBlock)
                return Unit
            }
        }
    }
}
