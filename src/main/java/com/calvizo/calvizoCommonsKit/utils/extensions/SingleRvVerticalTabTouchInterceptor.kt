package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a page's single vertical tab list in charge of its own drags: while a finger is down on
 * the list, its parents may not take the gesture over; lifting or cancelling hands them back.
 */
class SingleRvVerticalTabTouchInterceptor : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> rv.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> rv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
