/*
 * When the chained overlay animation starts, tells the pager listener that the overlay is expanded
 * and passes the expanded-state actions, which are null if any link in the data chain is missing.
 * It then makes the overlay image and the full-page overlay visible.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CarouselOverlayShowListener(
    private val viewHolder: BCarouselVH
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        viewHolder.pagerInteraction?.onOverlayStateChanged(
            actions = viewHolder
                .currentData
                ?.overlayHighlightData
                ?.expandableData
                ?.expandedState
                ?.actions,
            isExpanded = true
        )
        viewHolder
            .overlayImage
            ?.visibility = View.VISIBLE
        viewHolder
            .fullPageOverlayView
            ?.visibility = View.VISIBLE
    }
}
