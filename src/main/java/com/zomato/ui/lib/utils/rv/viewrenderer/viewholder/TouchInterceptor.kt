package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows every touch event that reaches a RecyclerView to [gestureDetector] without taking it: the
 * list keeps scrolling and its items keep their own touches, while the detector can still spot
 * taps on views drawn over the list.
 */
class TouchInterceptor(private val gestureDetector: GestureDetector) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }
}
