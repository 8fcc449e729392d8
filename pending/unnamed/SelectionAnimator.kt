package unnamed

/**
 * Picks up the item whose bounds contain the first down, drags it once the pointer moves past
 * the touch slop and reports a tap or a drop when the pointer is released.
 */
class SelectionAnimator(
        val scope: SelectionScope,
        val threshold: Float,
        val itemsState: Holder,
        val groupState: Holder,
        val headerState: Holder,
        val footerState: Holder,
        val startState: Holder,
        val endState: Holder,
        val callbackState: Holder,
        val selectionState: Holder,
        completion: Continuation<Unit>?,
) : RestrictedSuspendBlock(completion), BinaryFunction {
    var scrollJob: PointerInputChange? = null
    var entry: Map.Entry<*, *>? = null
    var target: ItemEntry? = null
    var position: Long = 0
    var flag = false
    var label: Byte = 0
    var continuation: Continuation<*>? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val obj = p1 as ComponentTracker
        val nn = p2 as Continuation<Unit>?
        val rn = create(nn, obj)
        return (rn as SelectionAnimator).invokeSuspend(Unit)
    }

    /**
     * The new instance gets the captured holders. value is the pointer scope and is kept in
     * continuation for the awaits.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Any?> {
        val jv = SelectionAnimator(scope, threshold, itemsState, groupState, headerState, footerState, startState, endState, callbackState, selectionState, completion as Continuation<Unit>?)
        jv.continuation = value as Continuation<*>?
        return jv as Continuation<Any?>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val m = scope
        val a = m.draggedItem
        val c = m.dropTarget
        val l = continuation as ComponentTracker?
        val suspended = CoroutineSuspended.COROUTINE_SUSPENDED
        val label = this.label
        val p = groupState
        val o1 = itemsState
        val unit = Unit

        var f: PointerInputChange?
        var g: Map.Entry<*, *>?
        var h: ItemEntry?
        var position: Long
        var flag: Boolean
        var o2: Any?

        if (label == 2.toByte()) {
            flag = this.flag
            position = this.position
            h = target
            g = entry
            f = scrollJob
            ResultUtil.throwOnFailure(result)
            o2 = result
        } else {
            val o3: Any?
            if (label == 1.toByte()) {
                ResultUtil.throwOnFailure(result)
                o3 = result
            } else if (label == 0.toByte()) {
                ResultUtil.throwOnFailure(result)
                continuation = l
                this.label = 1
                o3 = PointerGestures.awaitFirstDown(l, false, SelectionPhase.Initial, this)
                if (o3 == suspended) return suspended
            } else {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            f = o3 as PointerInputChange
            // The down position is shifted by the Duration in itemsState before it is tested
            // against itemBounds.
            position = Duration.plus(f.position, (o1.getValue() as Duration).packedValue)

            // Find the item whose bounds contain the first down.
            g = null
            for (element in m.itemBounds.entries) {
                if ((element.value as Rect2).contains(position)) {
                    g = element
                    break
                }
            }

            // A down outside every item ends the gesture without consuming it.
            if (g == null) return unit

            val tx = java.lang.Float.intBitsToFloat((position shr 32).toInt())
            val h1 = g.value as Rect2
            val a3 = h1.left

            // Only a down within threshold of the item's left edge is picked up. For example, with
            // threshold 48 and left 100, x=160 gives 60 > 48, so the gesture is ignored.
            if (tx - a3 > threshold) return unit

            h = null
            for (item in (p.getValue() as List<*>)) {
                if ((item as ItemEntry).key == g.key) {
                    h = item
                    break
                }
            }

            // The hit item also needs an entry with the same key in groupState's list.
            if (h == null) return unit

            // The down is consumed only once an item has been picked.
            f.consume()
            flag = false
            continuation = l
            scrollJob = f
            entry = g
            target = h
            this.position = position
            // All locals are saved before each await so that label 2 can restore them.
            this.flag = flag
            this.label = 2
            o2 = l!!.awaitPointerEvent(SelectionPhase.Initial, this)
            if (o2 == suspended) return suspended
        }

        var flags: Int

        while (true) {
            val iterator = (o2 as PointerSnapshot).changes.iterator()
            var bq: PointerInputChange? = null

            while (iterator.hasNext()) {
                val na = iterator.next() as PointerInputChange
                if (PointerIds.sameId(na.id, f!!.id)) {
                    bq = na
                    break
                }
            }

            // flags 0 means the tracked pointer is missing from the event. flags 1 means it was
            // released.
            if (bq == null) {
                flags = 0
                break
            }

            val c1 = bq.position
            bq.consume()

            if (!bq.pressed) {
                flags = 1
                break
            }

            // Start dragging once the pointer has moved past the touch slop.
            if (!flag && Duration.distance(Duration.minus(c1, f!!.position)) > l!!.viewConfiguration().touchSlop()) {
                val value = g!!.value
                m.draggedBounds = value as Rect2
                m.touchOffset = Duration.minus(position, (g.value as Rect2).topLeft())
                a.setValue(h)
                flag = true
            }

            if (flag) {
                // The drag position uses the same itemsState shift as the first hit test.
                val g3 = Duration.plus(c1, (o1.getValue() as Duration).packedValue)
                m.dragPosition.setValue(Duration.box(g3))
                DragHelper.onDrag(m, p, headerState, footerState, startState, endState)
            }

            continuation = l
            scrollJob = f
            entry = g
            target = h
            this.position = position
            this.flag = flag
            this.label = 2
            o2 = l!!.awaitPointerEvent(SelectionPhase.Initial, this)
            if (o2 == suspended) return suspended
        }

        // The drop target is read before the holders are cleared.
        val ia = c.getValue() as SelectionGroup?
        a.setValue(null)
        c.setValue(null)
        m.hoverTarget.setValue(null)

        // A missing pointer only clears state. A release reports a tap if no drag started,
        // otherwise a drop when a target was set.
        if (flags != 0) {
            if (!flag) {
                (callbackState.getValue() as Placer).invoke(h)
                return unit
            }
            else if (ia != null) {
                val f = selectionState.getValue() as BinaryFunction
                f.invoke(h, ia)
            }
        }

        return unit
    }
}
