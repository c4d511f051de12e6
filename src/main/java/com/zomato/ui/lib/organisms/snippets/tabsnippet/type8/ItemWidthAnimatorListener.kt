/*
 * Drives a tab item's width from a running ValueAnimator. On each frame, it writes the animator's
 * current value into the item's layout width, so the item resizes smoothly as the animation plays.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.ValueAnimator

class ItemWidthAnimatorListener(val itemView: ZTabSnippetItemViewType8, val variant: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this@ItemWidthAnimatorListener.variant) {
            0 -> with(itemView) {
                // The animator must emit Float values, for example one built with ofFloat, or this
                // cast throws. toInt truncates, so 120.7 becomes a width of 120 pixels.
                val animatedValue = (animation.animatedValue as Float).toInt()
                val layoutParams = layoutParams
                layoutParams.width = animatedValue
                // Reassigning the params makes the view request a new layout, which applies the
                // changed width on this frame.
                setLayoutParams(layoutParams)
            }
            else -> with(itemView) {
                val animatedValue = (animation.animatedValue as Float).toInt()
                val layoutParams = layoutParams
                layoutParams.width = animatedValue
                setLayoutParams(layoutParams)
            }
        }

    }
}
