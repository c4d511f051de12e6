/*
 * Provides swipe and parent-child callbacks for one V2 item view wrapper. Every permission query
 * returns false or 0 for both type values. isInteractive is always false, so an
 * AeroBarSwipeTouchListener driven by this object ignores all touches. A back press resets the
 * wrapper's swipe whatever the type.
 */
package com.zomato.android.zcommons.aerobar

import kotlin.math.abs

// Type 0 resizes the remove label while swiping; any other type refreshes the item view once a swipe completes.
class AeroBarWrapperInteraction(
    private val wrapper: V2AeroBarItemViewWrapper,
    private val type: Int
) : AeroBarParentChildInteraction {

    private fun onItemSwipeStart(data: AeroBarData) {
    }

    private fun onItemSwipeEnd(data: AeroBarData) {
    }

    private fun onItemDismissed(data: AeroBarData) {
    }

    override fun isInteractive(): Boolean = when (type) {
        0 -> false
        else -> false
    }

    override fun canSwipeLeft(): Boolean = when (type) {
        0 -> false
        else -> false
    }

    override fun canSwipeRight(): Boolean = when (type) {
        0 -> false
        else -> false
    }

    override fun onSwipeOffset(offset: Float): Boolean = when (type) {
        0 -> {
            // With no remove view, the offset is rejected.
            wrapper.removeView?.run {
                // Offsets smaller than pillWidth are rejected and the label is left alone. With a
                // pillWidth of 80 and an offset of -100, the label is set to 100 px wide and the
                // offset is accepted.
                if (abs(offset) < pillWidth) false
                else {
                    // Reassigning layoutParams, rather than only mutating them, makes the view lay
                    // out again at the new width.
                    removeLabel.layoutParams = removeLabel.layoutParams.apply { this.width = abs(offset).toInt() }
                    true
                }
            } ?: false
        }

        else -> false
    }

    override fun onSwipeProgress(data: AeroBarData?) = when (type) {
        0 -> {}
        else -> {}
    }

    /**
     * Only types other than 0 refresh, and a null itemView skips the refresh.
     */
    override fun onSwipeCompleted(data: AeroBarData?) {
        when (type) {
            0 -> {}
            else -> wrapper.itemView?.notifyInteractionChanged()
        }
    }

    override fun getSwipeDistance(): Float = when (type) {
        0 -> 0f
        else -> 0f
    }

    override fun getSwipeWidth(): Int = when (type) {
        0 -> 0
        else -> 0
    }

    override fun isRemovable(data: AeroBarData): Boolean = when (type) {
        0 -> false
        else -> false
    }

    override fun isSwipeable(data: AeroBarData): Boolean = when (type) {
        0 -> false
        else -> false
    }

    // A back press closes this card's open swipe.
    override fun onBackPressAction(data: AeroBarData?) {
        wrapper.resetSwipe()
    }
}
