/*
 * Presents a finite item list as a 500-position virtual list so a RecyclerView can scroll round it
 * repeatedly. Each override that takes a position runs it through wrapPosition before delegating
 * to UniversalAdapter. Edits, binding and lookups therefore all land on the backing list.
 * getStartPosition supplies a middle position that maps to the first item.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

open class InfiniteUniversalAdapter : UniversalAdapter {

    companion object InfiniteAdapterCompanion {
        private const val NUM_OF_ITEM: Int = 500
    }

    /** [list] holds the renderers, as for [UniversalAdapter]. */
    constructor(list: List<*>) : super(list)

    // Maps a virtual adapter position onto the backing item list.
    fun wrapPosition(position: Int): Int = position % items.size

    final override fun setItem(position: Int, data: UniversalRvData) {
        super.setItem(wrapPosition(position), data)
    }

    final override fun updateItemWithPayloads(position: Int, list: List<UniversalRvData>) {
        super.updateItemWithPayloads(wrapPosition(position), list)
    }

    final override fun getItem(position: Int): UniversalRvData? {
        return super.getItem(wrapPosition(position))
    }

    /**
     * Returns the literal 500 rather than NUM_OF_ITEM, so the two must be changed together; an
     * empty list gives 0.
     */
    final override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else 500
    }

    final override fun getItemAt(i: Int): UniversalRvData {
        return items[wrapPosition(i)]
    }

    final override fun removeItemAt(position: Int) {
        super.removeItemAt(wrapPosition(position))
    }

    final override fun moveItem(position: Int, newPosition: Int) {
        // Both positions are wrapped onto the backing list.
        super.moveItem(wrapPosition(position), wrapPosition(newPosition))
    }

    final override fun insertItem(position: Int, data: UniversalRvData) {
        super.insertItem(wrapPosition(position), data)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, wrapPosition(position))
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, wrapPosition(position), payloads)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // With 4 items, virtual position 9 maps to item 1. A holder with no position gives -1 %
        // size = -1, which the range check below rejects.
        val checkPos = wrapPosition(holder.adapterPosition)
        if (checkPos != RecyclerView.NO_POSITION && checkPos != Int.MIN_VALUE && checkPos >= 0 && checkPos < items.size) {
            // Tracking data comes from the item's renderer first, falling back to the item itself
            // when it is a TrackingSource.
            val trackingData = getRendererAt(wrapPosition(holder.adapterPosition)).getUiTrackingData(items[wrapPosition(holder.adapterPosition)])
                ?: items[wrapPosition(holder.adapterPosition)] as? TrackingSource
            trackingData?.let {
                trackImpression(it)
                trackItemView(holder.itemView, it, holder)
            }
        }
    }

    /**
     * Returns a multiple of the item count near the middle of the virtual range, so scrolling
     * starts on item 0 with room both ways. With 3 items: pos = 1 + 250 = 251, and 251 % 3 = 2, so
     * the result is 249, which wraps to 0. An empty list counts as size 1 and gives 250.
     */
    final override fun getStartPosition(): Int {
        val size = items.size.takeIf { it != 0 } ?: 1
        val pos = size / 2 + NUM_OF_ITEM / 2
        return pos - (pos % size)
    }
}
