/*
 * Animates from the host's initial value to target using the host's params.
 */
package unnamed

internal suspend fun floatUpdate(host: AnimationHost, target: Float) {
    val dp = host.params
    animateFloat(dp.initialValue, target, dp.infinity, dp.animationSpec)
}
