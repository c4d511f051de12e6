package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.widget.Scroller

/**
 * A scroller whose every scroll lasts [duration] milliseconds, whatever duration the pager asks
 * for; [EnhancedViewPager.setCustomScrollDuration] puts it in place of the pager's own scroller.
 */
class DurationScroller(context: Context, private val duration: Int) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
