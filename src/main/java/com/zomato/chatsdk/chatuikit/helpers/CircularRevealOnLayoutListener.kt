/*
 * Plays a one-time circular reveal on a view the first time it is laid out after this listener is
 * attached. The reveal grows from the view's bottom-left corner over 200 ms on a decelerating
 * curve.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator

class CircularRevealOnLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        // Removing the listener first makes the reveal run only once, so later layout passes don't
        // restart it.
        v.removeOnLayoutChangeListener(this)
        // The radius is the diagonal to (right, bottom). For example, 300 and 400 give 500, which
        // covers the view when left and top are not negative.
        val radius = Math.hypot(right.toDouble(), bottom.toDouble()).toInt()
        // The centre passed here is the view's bottom-left corner, in the view's own
        // coordinates.
        val anim: Animator = ViewAnimationUtils.createCircularReveal(
            v, 0, bottom - top, 0f, radius.toFloat()
        )
        anim.interpolator = DecelerateInterpolator(2f)
        anim.setDuration(200).start()
    }
}
