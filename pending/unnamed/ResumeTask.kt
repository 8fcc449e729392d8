/*
 * Two helpers: one delays through the source's delayer, the other fetches a packed target with the
 * default spec.
 */
package unnamed

suspend fun resumeTaskSpeedA(source: Source, delayMs: Long) {
    source.delayer.delay(delayMs)
}

suspend fun resumeTaskSpeedB(source: FloatSource, packedTarget: Long) {
    source.fetch(PackedValue(packedTarget), SpecDefaults.spec)
}
