package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * Exposes a fixed 5000-page range over a shorter item list, so paging wraps around; every
 * position-taking override folds the looped position back onto items.
 */
class InfiniteLoopAdapter(list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>): CalvizoUniversalAdapter(list) {
    companion object {
        private const val INFINITE_COUNT = 5000
    }

    // Maps a looped adapter position onto the backing item list.
    fun toRealPosition(position:Int):Int = position % items.size

    /**
     * The count is fixed at 5000 whenever there are items, and 0 when the list is empty.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else INFINITE_COUNT

    override fun setItem(position: Int, data: UniversalRvData) {
        super.setItem(toRealPosition(position), data)
    }

    override fun addAll(position: Int, list: MutableList<UniversalRvData>) {
        super.addAll(toRealPosition(position), list)
    }

    override fun getItem(position: Int): UniversalRvData? {
        return super.getItem(toRealPosition(position))
    }

    override fun getItemAt(position: Int): UniversalRvData {
        // Reads items directly by the folded index instead of going through super.getItem.
        return items[toRealPosition(position)]
    }

    override fun removeAt(position: Int) {
        super.removeAt(toRealPosition(position))
    }

    override fun moveItem(start: Int, end: Int) {
        // Both the start and end indices are folded onto the backing list.
        super.moveItem(toRealPosition(start), toRealPosition(end))
    }

    override fun updateItem(position: Int, data: UniversalRvData) {
        super.updateItem(toRealPosition(position), data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, toRealPosition(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, toRealPosition(position), payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Pages must fill the pager, so each created view is forced to match parent in both
        // directions.
        viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // holder.adapterPosition is the looped position, so it is folded before the lookup.
        CommonUtils.getOrNull(toRealPosition(holder.adapterPosition), items)?.let { data ->
            val factory = getRendererFactory()
            // Prefer the renderer's tracking data, else the item itself if it is trackable.
            val trackingData = factory.getRenderer(factory.getViewType(data.javaClass)).getUiTrackingData(data)
                ?: (data as? TrackingSource)
            trackingData?.let { trackItemView(holder.itemView, it, holder) }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        with(ViewAnimations) { holder.itemView.resetTransform() }
    }

    // Starts near the middle of the looped range, aligned to the first item.
    override fun getStartPosition(): Int {
        var currentSize = items.size
        // Treats an empty list as size 1 so the modulo below never divides by zero.
        if (currentSize == 0) currentSize = 1
        // Example: 3 items gives base 1 + 2500 = 2501, minus 2501 % 3 = 2, so paging starts at
        // 2499, which maps to item 0.
        val base = currentSize / 2 + INFINITE_COUNT / 2
        return base - (base % currentSize)
    }
}
