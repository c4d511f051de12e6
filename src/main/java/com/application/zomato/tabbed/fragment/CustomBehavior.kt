/*
 * Adds a reaction to vertical nested scrolls on top of AppBarLayout's scrolling behavior. Each
 * pre-scroll step is summed per direction, and once the location container is found, an
 * AnimateVisibilityRunnable is posted for it. The animation listeners write currentState, and
 * BehaviorAnimationUpdateListener reads locationContainerHeight.
 */
package com.application.zomato.tabbed.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.R

/*** This behaviour is added to implement the different animations needed while an animationContainer is being
 * overlapped by the NestedScrollingView
 */

class CustomBehavior : AppBarLayout.ScrollingViewBehavior {

    var locationContainer: View? = null
    var initialBounds: Rect? = null
    /**
     * Set once from the container on the first counted scroll, and zero until then.
     */
    var locationContainerHeight: Int = 0
    /**
     * Signed running total of dy since the last change of direction.
     */
    var accumulatedScroll : Int = 0
    val interpolator = FastOutSlowInInterpolator()
    var currentState: CURRENT_STATE = CURRENT_STATE.SHOWN
    val handler = Handler()
    val animationDuration: Long = 400
    val scrollThreshold = 1
    constructor(): super()

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View, directTargetChild: View,
        target: View,
        nestedScrollAxes: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach
        // onNestedPreScroll.
        return nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // With a threshold of 1, only a dy of zero is dropped.
        if(Math.abs(dy) < scrollThreshold)
            return

        // Restart accumulation when the scroll direction changes
        if ((dy > 0 && accumulatedScroll < 0) || (dy < 0 && accumulatedScroll > 0)) {
            // For example, a total of 40 followed by a dy of -5 becomes -5, not 35.
            accumulatedScroll = 0
        }

        accumulatedScroll += dy

        if(locationContainer == null){
            // If the parent is not a LinearLayout or lacks the id, the lookup repeats on every
            // scroll.
            locationContainer = (coordinatorLayout.parent as? LinearLayout)?.findViewById<View>(R.id.location_container_root)
        }

        locationContainer?.let {
            if(initialBounds == null) {
                initialBounds = Rect(it.left, it.top, it.right, it.bottom)
                locationContainerHeight = it.height

            }

            val visibilityRunnable = AnimateVisibilityRunnable(this, consumed, it)
            // Posting runs the runnable later on the handler's looper, after this call has
            // returned.
            handler.post(visibilityRunnable)
        }
    }

    override fun onRequestChildRectangleOnScreen(
        parent: CoordinatorLayout,
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        // Returning true reports the request as handled, so the coordinator does not scroll that
        // rectangle into view.
        return true
    }

    enum class CURRENT_STATE {
        ANIMATING, SHOWN, HIDDEN
    }
}
