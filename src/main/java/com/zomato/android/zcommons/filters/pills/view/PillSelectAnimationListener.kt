/*
 * Animator listener that completes a pill's selection animation for one filter item. When the
 * animation ends, it reports that item to the pill's action listener as a long press, lets the
 * button text wrap again, and makes the button and its container clickable.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.Animator
import com.zomato.android.zcommons.filters.data.FilterObject

class PillSelectAnimationListener(
    private val pillView: AnimatingPillView,
    private val filterItem: FilterObject.FilterItem
): Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        pillView.apply {
            pillActionListener?.onItemLongPressed(filterItem)
            pillButton?.isSingleLine = false
            pillButton?.isClickable = true
            buttonContainer?.isClickable = true
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

}
