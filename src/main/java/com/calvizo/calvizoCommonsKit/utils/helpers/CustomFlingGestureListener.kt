/*
 * Treats a gesture as a handled fling only when it moves more than 120 px right to left and its
 * horizontal velocity exceeds 200 px/s in either direction; a null event gives false.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.ui.helper.SimpleOnGestureListenerCompat
import kotlin.math.abs

class CustomFlingGestureListener(flingCallback: FlingCallback? = null) :
    SimpleOnGestureListenerCompat() {

    interface FlingCallback

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return if (e1 != null && e2 != null) {
            e1.x - e2.x > 120 && abs(velocityX) > 200
        } else {
            false
        }
    }

}
