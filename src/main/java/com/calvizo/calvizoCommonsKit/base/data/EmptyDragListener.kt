package com.calvizo.calvizoCommonsKit.base.data

import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.base.gms.TouchInterceptFrameLayout

/**
 * The drag listener the map's touch wrapper gets while map gestures are disabled: it lets every
 * touch pass on to the map without reporting a drag.
 */
class EmptyDragListener : TouchInterceptFrameLayout.TouchListener {
    override fun onTouchDispatched(event: MotionEvent) = Unit
}
