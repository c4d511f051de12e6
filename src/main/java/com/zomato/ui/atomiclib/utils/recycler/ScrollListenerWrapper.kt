package com.zomato.ui.atomiclib.utils.recycler

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A scroll listener that holds back image loading while the list moves: with [pauseOnScroll] while
 * the user drags it, with [pauseOnFling] while it settles after a fling; loading resumes in any other
 * state. Every scroll event is passed on to [listener].
 */
class ScrollListenerWrapper(
    private val pauseOnScroll: Boolean,
    private val pauseOnFling: Boolean,
    private val listener: RecyclerView.OnScrollListener?
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val requests = Glide.with(recyclerView)
        val pause = when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> pauseOnScroll
            RecyclerView.SCROLL_STATE_SETTLING -> pauseOnFling
            else -> false
        }
        if (pause) requests.pauseRequests() else requests.resumeRequests()
        listener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener?.onScrolled(recyclerView, dx, dy)
    }
}
