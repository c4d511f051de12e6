package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Lazy value source for [HorizontalListViewHolder]: kind 0 builds the adapter,
 * any other kind returns the bottom tag of the bound data.
 */
internal class HorizontalAdapterSupplier(
    val holder: HorizontalListViewHolder,
    val kind: Int
) : () -> Any? {
    /**
     * The value is built on each call, so kind 0 returns a new adapter over the holder's current
     * render list every time.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UniversalAdapter(holder.renderList)
            else -> holder.horizontalData?.bottomTag
        }
    }
}
