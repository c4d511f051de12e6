/*
 * View holder for an endlessly looping horizontal snap list, fed by a looping adapter and advanced
 * by an auto-scroll manager. The touch listener and spacing decoration are installed once, at
 * construction. Binding starts at the adapter's start position unless scroll state was saved, then
 * passes the data and start position to the auto-scroller. The auto-scroll timer runs only between
 * window attach and detach.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40TouchListener
import com.zomato.ui.lib.utils.autoscroll.AutoScrollManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.helper.SpacingItemDecoration

class CircularHorizontalSnapViewHolder(
    view: View,
    list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    interactionListener: ItemInteractionListener<HorizontalListProvider>? = null,
    lifecycleOwner: LifecycleOwner?
) : HorizontalSnapViewHolder<CircularHorizontalSnapRvData>(view, list, interactionListener) {

    private val adapter =
        InfiniteUniversalAdapter(list)

    /**
     * This is declared after adapter, so the adapter already exists when it is passed here.
     */
    val autoScroller =
        AutoScrollManager(
            recyclerView,
            adapter,
            lifecycleOwner
        )

    init {
        val listener = ZV3ImageTextSnippetType40TouchListener(this, 5)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                adapter
            )
        )
        recyclerView.setOnTouchListener(listener)
    }

    override fun bind(data: CircularHorizontalSnapRvData) {
        with(data) {
            super.bind(data)
            // This runs only when there is no saved scroll state. Analytics are logged in a posted
            // runnable, so they run after this bind returns.
            if (scrollData.scrollState == null) {
                val position = adapter.getStartPosition()
                recyclerView.scrollToPosition(position)
                recyclerView.post {
                    UniversalPresentationAnalyticsHelper.logViewEvents(
                        recyclerView,
                        position,
                        true,
                        this,
                        null
                    )
                }
            }
            setupPagingIndicator(data)
            autoScroller.apply {
                snapData = data
                position = adapter.getStartPosition()
                // Removing before adding leaves the auto-scroller registered once, however often
                // the holder is rebound.
                lifecycleOwner.also {
                    it?.lifecycle?.removeObserver(this)
                    it?.lifecycle?.addObserver(this)
                }
            }
        }
    }

    override fun getAdapter(): UniversalAdapter = adapter

    override fun notifyItemChangedAt(
        position: Int,
        payload: Any?
    ) {
        // adapter.items must be non-empty, because a size of 0 makes the modulo throw. Only
        // positions 0 to 499 are visited. With 3 items and position 4, each x with x % 3 == 1 (1,
        // 4, …, 499) is notified, 167 in all.
        val actualItemCount = adapter.items.size
        // Every looped copy of the item shares the same position modulo the real item count
        var x = 0
        while (x < 500) {
            if (x % actualItemCount == position % actualItemCount) {
                adapter.notifyItemChanged(x, payload)
            }
            x++
        }
    }

    /**
     * The timer starts here and stops on detach, so auto-scroll runs only while the holder is
     * attached.
     */
    override fun onAttachToWindow() {
        super.onAttachToWindow()
        autoScroller.startTimer()
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        autoScroller.stopTimer()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
