/*
 * Runs one pointer gesture that rotates, scales or stretches a polygon held as a flat x,y
 * coordinate list. After the first press, the code builds a shape and picks one of three modes.
 * Dragging near the handle rotates the polygon. Dragging a corner stretches it about the opposite
 * corner. Otherwise, the pointers' combined rotation, pinch and pan apply. Every frame rebuilds
 * the points from the original list using accumulated values, passes them through toPoints, and
 * reports them to headingProvider with false. Once all pointers lift, the last result is reported
 * with true and rawPoints receives maxDistance's value. Positions are Longs with x in the upper 32
 * bits and y in the lower 32 bits.
 */
package unnamed

import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class PathSmoother(
    val mapper: ActionLambda,
    val offset: ComposeFunction4,
    val maxDistance: ComposeFunction4,
    val onResult: Float,
    val onFlag: Float,
    val tolerance: Float,
    val toPoints: ActionLambda,
    val headingProvider: BitmapRenderer,
    val rawPoints: BitmapRenderer
) {
    suspend fun run(frame: PointerScope) {
        val down = Gestures.awaitDown(frame, 2) as PointerChange
        val points = mapper.invoke(offset.invoke()) as List<Number>
        val heading = (maxDistance.invoke() as Number).toFloat()
        // Without a shape, the gesture ends before headingProvider or rawPoints is called.
        val segment = Geometry.shapeOf(points, heading, onResult) ?: return
        val position = down.position
        // True when the press lands within tolerance of the handle. This selects drag-rotation and
        // skips corner hit testing.
        val useClosest = hypot(
            xOf(position) - xOf(segment.handleAt(onFlag)),
            yOf(position) - yOf(segment.handleAt(onFlag))
        ) <= tolerance
        val corners = segment.corners()

        // Corner under the pointer, or -1 when none is within reach
        val nearestIndex = if (!useClosest) {
            // The closest corner is kept only if it is within tolerance. Otherwise the index is -1
            // and the multi-pointer mode applies.
            corners.indices.minByOrNull { index ->
                hypot(
                    xOf(position) - xOf(corners[index].packed),
                    yOf(position) - yOf(corners[index].packed)
                )
            }?.takeIf { index ->
                hypot(
                    xOf(position) - xOf(corners[index].packed),
                    yOf(position) - yOf(corners[index].packed)
                ) <= tolerance
            } ?: -1
        } else {
            -1
        }

        // Opposite corner, kept fixed while a corner is dragged
        val time = if (nearestIndex >= 0) corners[(nearestIndex + 2) % 4].packed else 0L
        // These rotate a vector into the shape's frame: x' = dx·cos + dy·sin and y' = dy·cos −
        // dx·sin. With heading 0, x' = dx and y' = dy.
        val cosHeading = cos(heading.toDouble()).toFloat()
        val sinHeading = sin(heading.toDouble()).toFloat()
        val scaleX: Float
        val scaleY: Float
        if (nearestIndex >= 0) {
            // The starting diagonal from the fixed corner to the grabbed corner. Stretch factors
            // divide by it, so they begin at 1 when the pointer is on the corner.
            val corner = corners[nearestIndex].packed
            val dx = xOf(corner) - xOf(time)
            val dy = yOf(corner) - yOf(time)
            scaleX = dy * sinHeading + dx * cosHeading
            scaleY = dy * cosHeading + -dx * sinHeading
        } else {
            scaleY = 1.0f
            scaleX = 1.0f
        }

        // These accumulate across frames. angleAccum is in radians, anchor is the packed pan
        // offset, and speed is the product of the per-frame pinch ratios.
        var angleAccum = 0.0f
        var candidates: List<*>? = null
        var anchor = 0L
        var speed = 1.0f
        // The first frame is processed before the release check at the bottom of the loop.
        var event = frame.awaitEvent(EventPass.Main) as EventFrame
        while (true) {
            if (nearestIndex < 0) {
                if (useClosest) {
                    // Only the first pointer is followed. If it is missing from a frame, the loop
                    // stops.
                    val change = event.changes.firstOrNull { GestureMath.sameId(it.id, down.id) } ?: break
                    val current = change.position
                    val previous = change.previousPosition
                    val center = segment.center
                    val previousAngle = atan2(yOf(previous) - yOf(center), xOf(previous) - xOf(center))
                    // atan2 gives −π..π, so crossing that line can jump, e.g. from 3.1 to −3.1
                    // gives −6.2. The correction below turns this into about 0.08.
                    var delta = atan2(yOf(current) - yOf(center), xOf(current) - xOf(center)) - previousAngle
                    // Keep the angle change within one half turn
                    if (delta.toDouble() > Math.PI) {
                        delta -= 6.2831855f
                    } else if (delta.toDouble() < -Math.PI) {
                        delta += 6.2831855f
                    }
                    angleAccum += delta
                } else {
                    val changes = event.changes
                    var pairCount = 0
                    // Counts pointers that were down in both the previous and current frame. With
                    // fewer than two, this frame adds no rotation, but pinch and pan are still
                    // applied.
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        pairCount += if (change.previousPressed && change.pressed) 1 else 0
                    }
                    val rotation: Float
                    if (pairCount < 2) {
                        rotation = 0.0f
                    } else {
                        val currentCentroid = GestureMath.centroid(event, true)
                        val previousCentroid = GestureMath.centroid(event, false)
                        val pressedChanges = event.changes
                        var weightSum = 0.0f
                        var weighted = 0.0f
                        for (index in 0 until pressedChanges.size) {
                            val change = pressedChanges[index]
                            if (change.pressed && change.previousPressed) {
                                val current = change.position
                                val previousOffset = PackedPoint.minus(change.previousPosition, previousCentroid)
                                val currentOffset = PackedPoint.minus(current, currentCentroid)
                                val previousAngle = GestureMath.angle(previousOffset)
                                var angleDelta = GestureMath.angle(currentOffset) - previousAngle
                                // Pointers farther from the centroid weigh more. Angles here are
                                // in degrees, so the wrap below uses ±180.
                                val weight = PackedPoint.distance(PackedPoint.plus(currentOffset, previousOffset)) / 2.0f
                                if (angleDelta > 180.0f) {
                                    angleDelta -= 360.0f
                                } else if (angleDelta < -180.0f) {
                                    angleDelta += 360.0f
                                }
                                weighted = angleDelta * weight + weighted
                                weightSum += weight
                            }
                        }
                        // Example: weight 100 turning 10° and weight 50 turning 4° give (1000 +
                        // 200) / 150 = 8°.
                        rotation = if (weightSum == 0.0f) 0.0f else weighted / weightSum
                    }
                    angleAccum = rotation * 3.1415927f / 180.0f + angleAccum
                    val currentSpread = GestureMath.spread(event, true)
                    val previousSpread = GestureMath.spread(event, false)
                    // A spread growing from 100 to 120 multiplies speed by 1.2. A zero spread
                    // leaves speed unchanged.
                    speed *= if (currentSpread != 0.0f && previousSpread != 0.0f) currentSpread / previousSpread else 1.0f
                    val centroid = GestureMath.centroid(event, true)
                    // 9205357640488583168L packs two NaN coordinates: no centroid available
                    anchor = PackedPoint.plus(
                        anchor,
                        if (PackedPoint.equal(centroid, 9205357640488583168L)) 0L
                        else PackedPoint.minus(centroid, GestureMath.centroid(event, false))
                    )
                }

                // Snap to multiples of 45 degrees when within 3 degrees of one
                val appliedAngle: Float
                // Snapping happens only in handle mode. Example: heading 0 and accumulated 0.80
                // rad snap to 0.7854, because 0.80 / 0.7854 rounds to 1 and the gap of 0.0146 is
                // within 0.0524.
                if (useClosest) {
                    val total = heading + angleAccum
                    val snapped = Maths.roundToInt(total / 0.7853982f) * 0.7853982f
                    if (abs(total - snapped) <= 0.05235988f) {
                        appliedAngle = snapped - heading
                    } else {
                        appliedAngle = angleAccum
                    }
                } else {
                    appliedAngle = angleAccum
                }
                val center = segment.center
                val cosAngle = cos(appliedAngle.toDouble()).toFloat()
                val sinAngle = sin(appliedAngle.toDouble()).toFloat()
                val rotatedPoints = ArrayList<Float>(points.size)
                // Rotates each x,y pair about the center. An odd trailing coordinate is dropped.
                for (index in 0 until points.size / 2) {
                    val base = index shl 1
                    val px = points[base].toFloat() - xOf(center)
                    val py = points[base + 1].toFloat() - yOf(center)
                    rotatedPoints.add(px * cosAngle + xOf(center) - py * sinAngle)
                    rotatedPoints.add(py * cosAngle + (px * sinAngle + yOf(center)))
                }
                var scaled: List<Float> = rotatedPoints
                if (speed != 1.0f) {
                    // The factor used is at least 0.05, but speed itself is not clamped, so
                    // further pinching keeps shrinking it.
                    val factor = if (speed < 0.05f) 0.05f else speed
                    scaled = Geometry.scaled(rotatedPoints, segment.center, 0.0f, factor, factor)
                }
                // Even indices are x values and get the pan's x. Odd indices get the pan's y.
                val shifted = scaled.mapIndexed { index, value ->
                    (if (index % 2 == 0) xOf(anchor) else yOf(anchor)) + value
                }
                candidates = toPoints.invoke(shifted) as List<*>?
                headingProvider.invoke(candidates, false)
                // Reports the new total heading and whether handle mode is active.
                rawPoints.invoke(heading + appliedAngle, useClosest)
                for (change in event.changes) {
                    // Only changes whose position moved are consumed.
                    if (!PackedPoint.equal(ChangeMath.positionDelta(change, false), 0L)) {
                        change.consume()
                    }
                }
            } else {
                val change = event.changes.firstOrNull { GestureMath.sameId(it.id, down.id) } ?: break
                val current = change.position
                val dx = xOf(current) - xOf(time)
                val dy = yOf(current) - yOf(time)
                // The pointer's offset from the fixed corner, projected onto the shape's x axis
                // and divided by the starting diagonal. For example, 150 over 100 gives 1.5. The
                // 0.05 floor keeps the drag from collapsing or flipping the shape.
                var stretchX = (dy * sinHeading + dx * cosHeading) / scaleX
                if (stretchX < 0.05f) {
                    stretchX = 0.05f
                }
                var stretchY = 0.05f
                val projectedY = (dy * cosHeading + -dx * sinHeading) / scaleY
                if (!(projectedY < 0.05f)) {
                    stretchY = projectedY
                }
                // Nearly equal factors are merged into a uniform scale
                val factors = if (abs(stretchX - stretchY) <= 0.06f) {
                    // For example, 1.50 and 1.54 both become 1.52, while 1.5 and 1.6 stay as they
                    // are.
                    val mean = (stretchX + stretchY) / 2.0f
                    ValuePair(mean, mean)
                } else {
                    ValuePair(stretchX, stretchY)
                }
                // Always scales the original points about the fixed corner along the heading, so
                // factors do not compound between frames.
                candidates = toPoints.invoke(
                    Geometry.scaled(
                        points,
                        time,
                        heading,
                        (factors.first as Number).toFloat(),
                        (factors.second as Number).toFloat()
                    )
                ) as List<*>?
                headingProvider.invoke(candidates, false)
                // Corner stretching leaves the heading unchanged.
                rawPoints.invoke(heading, false)
                for (pointer in event.changes) {
                    if (!PackedPoint.equal(ChangeMath.positionDelta(pointer, false), 0L)) {
                        pointer.consume()
                    }
                }
            }
            // The frame in which the last pointer lifts is still applied before the loop exits.
            if (!event.changes.any { it.pressed }) {
                break
            }
            event = frame.awaitEvent(EventPass.Main) as EventFrame
        }
        // Null if the loop broke before any frame produced points, or if toPoints returned null.
        if (candidates != null) {
            headingProvider.invoke(candidates, true)
        }
        rawPoints.invoke(maxDistance.invoke(), false)
    }
}

/**
 * Reinterprets the upper 32 bits as float bits.
 */
private fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * Reinterprets the lower 32 bits as float bits.
 */
private fun yOf(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
