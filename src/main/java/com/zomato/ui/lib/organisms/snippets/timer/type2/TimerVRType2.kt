package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds TimerSnippetType2 rows for a RecyclerView. Every view gets the listener (button taps and
 * the end of the countdown) and the screen's lifecycle observer, so its countdown follows the
 * screen's lifecycle; either may be null.
 */
class TimerVRType2(
    private val listener: TimerSnippetType2Listener? = null,
    private val lifecycleObserver: ZLifecycleObserver? = null,
) : SnippetRenderer<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetDataType2> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return TimerSnippetType2(
            parent.context,
            timerInteraction = listener,
            lifecycleObserver = lifecycleObserver
        ).let {
            DataViewHolder(it, it)
        }
    }
}
