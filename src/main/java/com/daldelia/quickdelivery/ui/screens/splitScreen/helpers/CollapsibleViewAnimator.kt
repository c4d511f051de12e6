/*
 * Slides a collapsible view and a sticky header container together by the view's height over 300
 * ms. It then sets the container's sticky offset to match.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils

class CollapsibleViewAnimator(
    private val collapsibleView: View,
) {
    /**
     * Read once at construction, so later size changes of the view are not reflected.
     */
    private val collapsedHeight = collapsibleView.height.toFloat()
    private val translationProperty = "translationY"

    fun animateHeader(isUp: Boolean, stickyHeaderContainer: StickyHeaderContainer) {
        val topStart = if (isUp) 0f else collapsedHeight
        val topEnd = if (isUp) collapsedHeight else 0f

        // The container travels less than the view by the rounded-corner radius. For example,
        // height 120 with radius 16 moves the container to 104 while the view reaches 120.
        val bottomStart = if (isUp) 0f else collapsedHeight - ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
        val bottomEnd = if (isUp) collapsedHeight - ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius) else 0f

        val topAnimator = ObjectAnimator.ofFloat(collapsibleView, translationProperty, topStart, topEnd).apply {
            duration = 300
        }

        val bottomAnimator = ObjectAnimator.ofFloat(stickyHeaderContainer, translationProperty, bottomStart, bottomEnd).apply {
            duration = 300
        }

        AnimatorSet().apply {
            playTogether(topAnimator, bottomAnimator)
            start()
        }

        // Set at once, before the animation finishes.
        stickyHeaderContainer.setStickyHeaderOffset(if(isUp) collapsedHeight.toInt() else 0)
    }
}
