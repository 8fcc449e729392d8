package unnamed

/** Variant 0 fails the owner's pending continuation after a delay; variant 1 hands the tile set's current pair to its emitter. */
class DelayedEmitCoroutine private constructor(val variant: Byte, val owner: Any, val delayMillis: Long) {
  /**
   * This variant never reads delayMillis, so it is set to 0.
   */
  constructor(tileSet: TileSet) : this(1.toByte(), tileSet, 0L)

  constructor(delayMillis: Long, owner: TimeoutHolder) : this(0.toByte(), owner, delayMillis)

  suspend fun invokeSuspend() = if (variant == 0.toByte()) invokeVariant0() else invokeVariant1()

  /** Waits [delayMillis] (the last 8 ms separately), then resumes the pending continuation with a failure. */
  private suspend fun invokeVariant0() {
    // The two waits add up to delayMillis, e.g. 100 ms waits 92 ms then 8 ms.
    rk.r(delayMillis - 8L)
    rk.r(8L)
    (owner as TimeoutHolder).continuation?.g(wd1.o(DelayElapsedException(delayMillis)))
  }

  /** Waits for the tile set, then sends its current path and hit to the emitter unless the path is empty or the hit check holds. */
  private suspend fun invokeVariant1() {
    val tileSet = owner as TileSet
    tileSet.awaitLoaded()
    // A missing pair or emitter ends the call without emitting.
    val (packPath, hit) = tileSet.currentPair() ?: return
    val tileId = hit.a
    val emitter = tileSet.emitter ?: return
    // Nothing is emitted for an empty path or when ch2.d holds for the tile id.
    if (packPath.isNotEmpty() && !ch2.d(tileId)) {
      val request = TileEmitRequest(emitter, packPath, tileId, null)
      ej.q0(emitter.dispatchContext, DispatchedBlock(emitter, request, null, 6.toByte()))
    }
  }
}
