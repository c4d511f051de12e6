/*
 * Lets a container placed inside a RecyclerView follow that outer list's scrolling. When attached,
 * it registers a scroll listener on its parent if the parent is a RecyclerView, and it removes
 * that same listener when detached; the listener passes each new scroll state on to this
 * container's own onScrollStateChanged.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.VisibilityCalculator
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class NestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Container(context, attrs, defStyleAttr) {
    /**
     * The listener is kept in a field so the very instance added on attach is the one removed on
     * detach.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Forward the parent's scroll state only while this container is mostly visible in it.
            if (VisibilityCalculator.calculateVisibility(this@NestedContainer, this@NestedContainer.parent as? View) >= 0.85) {
                this@NestedContainer.onScrollStateChanged(newState)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the parent is not a RecyclerView, nothing is registered and outer scroll states never
        // reach this container.
        val rv = parent as? RecyclerView
        rv?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val rv = parent as? RecyclerView
        rv?.removeOnScrollListener(scrollListener)
    }
}
