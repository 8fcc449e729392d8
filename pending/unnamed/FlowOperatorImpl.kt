/*
 * A single FlowEmitter whose emit behaviour is chosen by the type byte: each branch casts target
 * and down to the objects it needs, then filters, maps or records the incoming value. Branches 0,
 * 1 and 4 are hand-built suspending state machines: a per-branch frame keeps the label and a saved
 * value, so emit can be re-entered after a downstream call suspends, and it returns
 * COROUTINE_SUSPENDED meanwhile. Branches 2, 3, 5 and the last one keep a list or count of live
 * interactions and push a derived flag, mask or animation. Branch 6 launches an animation or
 * snaps. Callers must set target and down to the types the chosen branch casts to before the first
 * emit, or the cast throws.
 */
package unnamed

class FlowOperatorImpl(
    val type: Byte
) : FlowEmitter {
    /**
     * Per-branch state owner, depending on type: the holder of the last value (branches 0 and 1),
     * the interaction list, the mapper, the tile, the fetcher or the counter.
     */
    var target: Any? = null
    /**
     * Per-branch output: the downstream emitter for branches 0 and 4, the predicate for 1, and for
     * the rest the state, mask holder or scope that receives the derived result.
     */
    var down: Any? = null

    override fun emit(value: Any?, frame: CoroutineFrame?): Any? {
        var current = value
        // Returned by the branches that finish without suspending.
        val unit: Any? = UnitValue.INSTANCE
        when (type) {
            // forwards a value only when it differs from the previous one
            0.toByte() -> {
                val holder = target as DistinctFlow
                // reuse the frame when resuming, otherwise start a new one
                val continuation =
                    if (frame is DistinctFlowFrame && (frame.label and Int.MIN_VALUE) != 0) {
                        frame.label -= Int.MIN_VALUE
                        frame
                    } else {
                        DistinctFlowFrame(this, frame)
                    }
                val outcome = continuation.result
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (continuation.label) {
                    // Label 0 is the first entry for a value. Example: values 1, 1, 2 forward only
                    // 1 and 2. While the holder still holds the NULL_VALUE sentinel, any value
                    // passes.
                    0 -> {
                        ResultCheck.throwOnFailure(outcome)
                        val previous = holder.value
                        if (previous === FlowSentinels.NULL_VALUE || !Equality.areEqual(previous, value)) {
                            // Stored before emitting, so the next comparison sees this value even
                            // if downstream suspends.
                            holder.value = value
                            val collector = down as FlowEmitter
                            // The label is set before the call, so a resume after suspension
                            // enters branch 1 instead of repeating the comparison and emit.
                            continuation.label = 1
                            if (collector.emit(value, continuation) === suspended) return suspended
                        }
                    }
                    // Resumed after the downstream emit: only the stored result is checked, and
                    // the value is not emitted again.
                    1 -> ResultCheck.throwOnFailure(outcome)
                    else -> {
                        // Any other label means the frame was resumed in a state this machine
                        // never sets.
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // stores the first value matching the predicate and aborts the flow
            1.toByte() -> {
                val continuation =
                    if (frame is AbortCheckFrame && (frame.label and Int.MIN_VALUE) != 0) {
                        frame.label -= Int.MIN_VALUE
                        frame
                    } else {
                        AbortCheckFrame(this, frame)
                    }
                var outcome = continuation.result
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (continuation.label) {
                    0 -> {
                        ResultCheck.throwOnFailure(outcome)
                        val predicate = down as SuspendBlock2
                        // The value is saved in the frame because the local is lost if the
                        // predicate suspends. Branch 1 reads it back into current.
                        continuation.value = value
                        continuation.label = 1
                        // Holds either the predicate's Boolean answer or the suspension marker. On
                        // resume, the frame's result takes its place at label 1.
                        outcome = predicate.invoke(value, continuation)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        current = continuation.value
                        ResultCheck.throwOnFailure(outcome)
                    }
                    else -> {
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached directly from label 0 and after a resume, so current holds the tested
                // value either way. A true answer records it in the target and ends collection by
                // throwing. A false answer lets the flow continue.
                if (outcome as Boolean) {
                    (target as DistinctFlow).value = current
                    throw FlowAbortException("Flow was aborted, no more elements needed", this)
                }
                return unit
            }

            // tracks whether any focus interaction is active
            2.toByte() -> {
                val interaction = value as UiInteraction
                // ArrayList.remove drops only the first equal element and ignores one that is
                // absent, so an unmatched end event changes nothing.
                val active = target as ArrayList<Any?>
                if (interaction is CheckEffect) {
                    active.add(interaction)
                } else if (interaction is ActionHandler) {
                    active.remove(interaction.value)
                }
                (down as MutableValueState).setValue(active.isNotEmpty())
                return unit
            }
            3.toByte() -> {
                val interaction = value as UiInteraction
                val maskState = down as InteractionMaskState
                val active = target as InteractionList
                // The three start types are added as they are. The four end types remove the start
                // interaction they hold in value. Anything else leaves the list alone but still
                // recomputes the mask.
                if (interaction !is ListenerRegistry && interaction !is CheckEffect && interaction !is Progress) {
                    if (interaction is ListenerRelease) {
                        active.remove(interaction.value)
                    } else if (interaction is ActionHandler) {
                        active.remove(interaction.value)
                    } else if (interaction is ProgressValueA) {
                        active.remove(interaction.value)
                    } else if (interaction is ProgressValueB) {
                        active.remove(interaction.value)
                    }
                } else {
                    active.add(interaction)
                }
                val items = active.items
                val count = active.count
                // Recomputed from the whole list each time, so a bit clears as soon as its last
                // interaction ends. Example: a live ListenerRegistry and a live Progress give 2 or
                // 4 = 6.
                var activMask = 0
                for (index in 0 until count) {
                    val item = items[index] as UiInteraction
                    if (item is ListenerRegistry) {
                        activMask = activMask or 2
                    } else if (item is CheckEffect) {
                        activMask = activMask or 1
                    } else if (item is Progress) {
                        activMask = activMask or 4
                    }
                }
                maskState.mask.set(activMask)
                return unit
            }
            // shifts press positions by the mapper's offset before forwarding them
            4.toByte() -> {
                val mapper = target as PressMapper
                // Maps each original press to its shifted copy, so later end events can be
                // rewritten to refer to the copy that downstream has seen.
                val m = mapper.pressMap as MutableMap<Any?, Any?>
                val continuation =
                    if (frame is PressMapperFrame && (frame.label and Int.MIN_VALUE) != 0) {
                        frame.label -= Int.MIN_VALUE
                        frame
                    } else {
                        PressMapperFrame(this, frame)
                    }
                val outcome = continuation.result
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (continuation.label) {
                    0 -> {
                        ResultCheck.throwOnFailure(outcome)
                        val collector = down as FlowEmitter
                        var sum = value as UiInteraction
                        if (sum is Progress) {
                            // The shifted press replaces the original both as the map's value and
                            // as the emitted interaction.
                            val shifted = Progress(PackedOffset.minus(sum.value, mapper.offset))
                            m[sum] = shifted
                            sum = shifted
                        } else if (sum is ProgressValueB) {
                            // The entry is removed, so the map holds only presses still in
                            // progress. An end event with no recorded press is forwarded
                            // unchanged.
                            val mapped = m.remove(sum.value) as Progress?
                            if (mapped != null) {
                                sum = ProgressValueB(mapped)
                            }
                        } else if (sum is ProgressValueA) {
                            val mapped = m.remove(sum.value) as Progress?
                            if (mapped != null) {
                                sum = ProgressValueA(mapped)
                            }
                        }
                        // Every interaction goes downstream, shifted or not; label 1 marks the
                        // resume point.
                        continuation.label = 1
                        if (collector.emit(sum, continuation) === suspended) return suspended
                    }
                    1 -> ResultCheck.throwOnFailure(outcome)
                    else -> {
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // routes presses to the tile and animates the highlight layer for other interactions
            5.toByte() -> {
                val interaction = value as UiInteraction
                val isPress = interaction is Identity
                val tile = target as Tile
                // Presses that arrive before the tile is ready are queued in pendingEvents rather
                // than dropped.
                if (isPress) {
                    if (tile.ready) {
                        tile.handlePress(interaction as Identity)
                    } else {
                        tile.pendingEvents.add(interaction)
                    }
                } else {
                    val scope = down as TaskScope
                    var layer = tile.layer
                    var alpha = 0.0f
                    // The layer is created on the first non-press interaction, with its animatable
                    // at 0. A redraw is requested so the new layer gets drawn.
                    if (layer == null) {
                        layer = HighlightLayer(
                            tile.bounded,
                            tile.colorSource,
                            AnimatableFactory.create(0.0f),
                            ArrayList<Any?>()
                        )
                        NodeInvalidation.invalidateDraw(tile)
                        tile.layer = layer
                    }
                    val active = layer.interactions as ArrayList<Any?>
                    if (interaction is ListenerRegistry) {
                        active.add(interaction)
                    } else if (interaction is ListenerRelease) {
                        active.remove(interaction.value)
                    } else if (interaction is CheckEffect) {
                        active.add(interaction)
                    } else if (interaction is ActionHandler) {
                        active.remove(interaction.value)
                    } else if (interaction is DragBegin) {
                        active.add(interaction)
                    } else if (interaction is DragEnd) {
                        active.remove(interaction.start)
                    } else {
                        // Types outside the six handled ones return here without touching the
                        // layer's animation.
                        if (interaction !is DragAbort) {
                            return unit
                        }
                        active.remove(interaction.start)
                    }
                    // The most recently added live interaction decides the highlight. Nothing is
                    // animated when it equals the one already shown.
                    val latest = ListHelpers.lastOrNull(active) as UiInteraction?
                    if (!Equality.areEqual(layer.current as UiInteraction?, latest)) {
                        if (latest != null) {
                            (layer.colorSource as ColorSource).resolve()
                            // Alpha by kind: 0.08 for ListenerRegistry, 0.1 for CheckEffect, 0.16
                            // for DragBegin. CheckEffect and DragBegin use a 45 timed spec, while
                            // ListenerRegistry keeps the default spec.
                            val isHover = latest is ListenerRegistry
                            if (isHover) {
                                alpha = 0.08f
                            } else if (latest is CheckEffect) {
                                alpha = 0.1f
                            } else if (latest is DragBegin) {
                                alpha = 0.16f
                            }
                            var spec = DefaultSpecs.DEFAULT
                            if (!isHover) {
                                if (latest is CheckEffect) {
                                    val easing = Easings.STANDARD
                                    spec = TimedSpec(45, 0, easing)
                                } else if (latest is DragBegin) {
                                    val easing = Easings.STANDARD
                                    spec = TimedSpec(45, 0, easing)
                                }
                            }
                            CoroutineHelpers.launch(scope, null, LayerAnimation(layer, alpha, spec, null, 1), 3)
                        } else {
                            // With nothing live, the layer fades out. Only a DragBegin that ends
                            // uses the 150 timed spec; any other previous interaction uses the
                            // default.
                            val previous = layer.current as UiInteraction?
                            var spec = DefaultSpecs.DEFAULT
                            if (previous !is ListenerRegistry && previous !is CheckEffect && previous is DragBegin) {
                                val easing = Easings.STANDARD
                                spec = TimedSpec(150, 0, easing)
                            }
                            CoroutineHelpers.launch(scope, null, LayerFadeOut(layer, spec, null, 0), 3)
                        }
                        // Recorded after launching, so the next event compares against what is now
                        // being animated.
                        layer.current = latest
                    }
                }
                return unit
            }
            // animates to a new offset, or snaps when either offset is unspecified or the y values match
            6.toByte() -> {
                // The low 32 bits of each packed value are read as the y float in the comparison
                // below.
                val packed = (value as PackedOffset).packed
                val fetcher = target as Fetcher
                var outcome = unit
                // An animation is launched without waiting only when both offsets are specified
                // and their y values differ. Otherwise snapTo runs inside this call and may
                // suspend it.
                if (((fetcher.current() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and packed) != 9205357640488583168L
                    && Float.fromBits(((fetcher.current() as PackedOffset).packed and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    CoroutineHelpers.launch(down as TaskScope, null, FetcherAnimation(fetcher, packed, null, 1), 3)
                } else {
                    val snapped = fetcher.snapTo(frame, PackedOffset.box(packed))
                    if (snapped === CoroutineState.COROUTINE_SUSPENDED) {
                        outcome = snapped
                    }
                }
                // Either unit or the suspension marker returned by snapTo.
                return outcome
            }

            // counts active presses
            else -> {
                val interaction = value as UiInteraction
                val counter = target as CounterHolder
                // Progress raises the count and either end type lowers it. Other interactions only
                // re-check the flag.
                when (interaction) {

                    is Progress -> {
                        counter.count++
                    }

                    is ProgressValueA -> {
                        counter.count--
                    }

                    is ProgressValueB -> {
                        counter.count--
                    }
                }
                val res = counter.count > 0
                val scope = down as FlingScope
                // The scope is invalidated only when the flag flips. Example: press, press,
                // release leaves a count of 1, so the flag stays true and no invalidation happens.
                if (scope.active != res) {
                    scope.active = res
                    CoroutineHelpers.invalidateNode(scope)
                }
                return unit
            }
        }
    }
}
