/*
 * A Scroller that changes one specific scroll duration. A startScroll asked for exactly 200 ms
 * runs five times longer. Every other duration is multiplied by the adjustable default factor.
 */
package com.zomato.android.zcommons.zStories

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class ZStoryFastScroller : Scroller {

    val fastDurationFactor = 5.0
    val fastDurationThreshold = 200
    /**
     * This is mutable so callers can scale ordinary scrolls. At 1.0 they run unchanged.
     */
    var defaultDurationFactor = 1.0

    constructor(context: Context) : super(context)

    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    @SuppressLint("NewApi")
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context,
        interpolator,
        flywheel)

    // Scrolls requested with exactly the threshold duration are stretched by the fast factor
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        val durationFactor = if (duration == fastDurationThreshold) fastDurationFactor else defaultDurationFactor
        // For example, 200 becomes 1000, and 300 with the default 1.0 stays 300. The product is
        // truncated by toInt.
        super.startScroll(startX, startY, dx, dy, (duration.toDouble() * durationFactor).toInt())
    }

}
