/*
 * Watches every touch event that reaches the carousel pager. Each event switches auto-scroll off
 * and may reschedule it from the stored duration. While scrollStatePending is false, it also
 * reports a carousel click and a first touch, and a touch while on page 0 records that page's
 * impression. It then keeps the press point, so each move can decide whether parent views may take
 * the gesture.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPager

class CarouselPagerTouchListener(
    private val viewHolder: BCarouselVH
) : BViewPager.TouchInterceptor {
    /**
     * Press point of the current gesture. Moves compare against it rather than the previous move,
     * and up or cancel reset it to the origin.
     */
    private var lastTouchPoint =
        Pair(
            first = 0f,
            second = 0f
        )

    override fun onIntercept(event: MotionEvent?) {
        event ?: return
        viewHolder.currentData?.enableAutoScroll = false
        if (!viewHolder.scrollStatePending) {
            viewHolder.pagerInteraction?.onBCarouselClicked(
                position = viewHolder.currentData?.currentPosition ?: 0,
                data = viewHolder.currentData
            )
            viewHolder.onFirstTouch()
        }
        if (viewHolder.currentData != null) {
            if (viewHolder.currentData?.currentPosition == 0) {
                viewHolder.firstSelectionPending = false
                viewHolder.trackItemImpression(0)
            }
            viewHolder.isAutoScrollEnabled = false
            viewHolder
                .currentData
                ?.let { pagerData ->
                    if (viewHolder
                            .currentData
                            ?.enableAutoScroll == true
                    ) {
                        viewHolder.scrollToPage(
                            100,
                            viewHolder.currentNormalisedPosition
                        )
                        viewHolder.disableAutoScroll(pagerData)
                    }

                    // A positive stored duration is truncated to Long, so 2500.9 becomes 2500; a
                    // null duration counts as 0 and schedules nothing.
                    if ((viewHolder.currentData?.autoScrollDuration ?: 0.0) > 0.0) {
                        viewHolder.scheduleAutoScroll(viewHolder.currentData?.autoScrollDuration?.toLong())
                    }
                }
        }

        // Set after the click report, so the report fires only once until the flag is cleared
        // again.
        viewHolder.scrollStatePending = true

        val rv = viewHolder.viewPagerRv ?: return
        when (event.action) {
            MotionEvent.ACTION_DOWN ->
                lastTouchPoint =
                    Pair(
                        first = event.x,
                        second = event.y
                    )

            MotionEvent.ACTION_MOVE -> {
                val isScrollingLeft = event.x < lastTouchPoint.first
                // Moving left is checked against scrolling toward the end (1), and moving right
                // against scrolling toward the start (-1).
                val shouldDisallowLeftScroll =
                    isScrollingLeft &&
                        rv
                            .canScrollHorizontally(1)
                val shouldDisAllowRightScroll =
                    !isScrollingLeft &&
                        rv
                            .canScrollHorizontally(-1)

                // Keep the gesture when it is mainly horizontal and the pager can still scroll that way
                val shouldDisallowIntercept =
                    Math
                        .abs(event.x - lastTouchPoint.first)
                        .times(10f) >
                        Math.abs(event.y - lastTouchPoint.second) &&
                        (shouldDisallowLeftScroll || shouldDisAllowRightScroll)

                // True keeps the gesture in the pager and false lets parents intercept it. For
                // example, dx 30 and dy 200 gives 300 > 200, so even a mostly vertical drag stays
                // with the pager while it can scroll that way.
                viewHolder.requestDisallowInterceptTouchEvent(shouldDisallowIntercept)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP ->
                lastTouchPoint =
                    Pair(
                        first = 0f,
                        second = 0f
                    )
        }
    }
}
