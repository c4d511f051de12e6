/*
 * A ViewPager whose paging can be switched off: when swipeEnabled is false it neither intercepts
 * nor handles touches, so swipes do not change pages.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent) =
        swipeEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = swipeEnabled && super.onTouchEvent(ev)
}
