package com.calvizo.calvizoCommonsKit.utils.helpers

import android.view.View
import kotlin.math.pow

/**
 * A click listener whose cooldown grows with each accepted click: once [exponent] (the accepted
 * clicks so far) reaches [threshold], a click passes only after cooldownBase * base^exponent ms
 * (at most [maxCooldown]) since the last one. A retry id shares the count between listeners
 * configured with the same id, so a screen built again keeps its cooldown.
 */
class ExponentialThrottleClickListener(
    val base: Float = 2f,
    val cooldownBase: Long = 1_000L,
    val maxCooldown: Long = 10_000L,
    val threshold: Int = 0
) : View.OnClickListener {

    var exponent: Int = 0
        private set
    var lastClickTime: Long = 0L
        private set

    private var retryId: String? = null
    private var action: (() -> Unit)? = null

    /**
     * Sets what a click does and the id its count is kept under; an id seen before takes that
     * id's count and last click time.
     */
    fun configure(retryId: String?, action: () -> Unit) {
        this.retryId = retryId
        this.action = action
        retryId?.let { clickStates[it] }?.let { (savedExponent, savedTime) ->
            exponent = savedExponent
            lastClickTime = savedTime
        }
    }

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (exponent >= threshold) {
            val cooldown = (cooldownBase * base.pow(exponent)).toLong().coerceAtMost(maxCooldown)
            if (now < lastClickTime + cooldown) return
        }
        exponent++
        lastClickTime = now
        retryId?.let { clickStates[it] = exponent to now }
        action?.invoke()
    }

    private companion object {
        /** Accepted click count and last click time, by retry id. */
        val clickStates = HashMap<String, Pair<Int, Long>>()
    }
}
