package com.zomato.ui.atomiclib.utils.viewpager.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the pages that the 3D carousel's pager attaches: ViewPager2 needs every page to fill it,
 * while the carousel's item views come in at their own size, so each page is stretched to the
 * pager's size when it attaches.
 */
class CarouselChildAttachStateListener : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        val params = view.layoutParams ?: return
        if (params.width != ViewGroup.LayoutParams.MATCH_PARENT || params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) = Unit
}
