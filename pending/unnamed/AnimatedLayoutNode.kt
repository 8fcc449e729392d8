/*
 * Keeps a resolved a72 in resultState. That value comes from sourceState or, when sourceState is
 * null, from x3.b applied to store and the current density. a() rebuilds it only when the density
 * has changed, while G0 always rebuilds it. S0 and animateValue each hand a block to h4 together
 * with store, with store.c cast to hc1, inside a coroutineScope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class AnimatedLayoutNode(
    canDrag: (bq1) -> Boolean,
    enabled: Boolean,
    interactionSource: ab1?,
    orientation: rj1,
) : k60(canDrag, enabled, interactionSource, orientation) {
    /**
     * Lateinit, so it must be assigned before S0, g1, animateValue or a null sourceState in
     * updateLayoutState is used, or access throws.
     */
    lateinit var store: r4

    var sourceState: a72? = null

    var resultState: a72? = null

    /**
     * Set by both a() and updateLayoutState, so a later a() skips the rebuild while the density
     * stays equal.
     */
    var lastDensity: n20? = null

    override fun G0() {
        updateLayoutState(sourceState)
    }

    override suspend fun S0(forEachDelta: v7) {
        val dragState = store
        val block = y3(forEachDelta, this, null)
        val mutex = dragState.c as hc1
        coroutineScope(pp0(dc1.Default, mutex, h4(dragState, block, null, 1), null, 2))
    }

    override fun a() {
        m0()
        if (r) {
            val density = bi.g0(this).C
            val previous = lastDensity
            // Rebuild the resolved state only when the density has actually changed.
            if (previous == null || previous != density) {
                lastDensity = density
                updateLayoutState(sourceState)
            }
        }
    }

    override fun g1(): Boolean {
        return (store.f as bm1).value != null
    }

    suspend fun animateValue(updateValue: Float): Float {
        val remaining = wt1()
        remaining.e = updateValue
        val dragState = store
        val block = b4(this, remaining, updateValue, null)
        val mutex = dragState.c as hc1
        coroutineScope(pp0(dc1.Default, mutex, h4(dragState, block, null, 1), null, 2))
        // remaining.e starts as updateValue and is read only after the scope finishes, so any
        // change the block makes to it is what gets returned.
        return remaining.e
    }

    fun isRtl(): Boolean {
        return bi.g0(this).D == ps0.Rtl && u == rj1.Horizontal
    }

    fun updateLayoutState(a: a72?) {
        var resolved = a
        if (resolved == null) {
            // No explicit state given: derive a default one for the current density.
            val density = bi.g0(this).C
            lastDensity = density
            resolved = x3.b(store, density, k3.b, k3.a)
        }
        resultState = resolved
    }
}
