package com.calvizo.calvizoCommonsKit.utils.extensions

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.delay

/**
 * Highlights an item by switching its background between two colors a given number of times.
 *
 * @param firstDelay - how long the first color is shown before switching to the second color
 * @param secondDelay - how long the second color is shown before switching back to the first color
 */
suspend fun <T> highlightSnippet(
    holder: T,
    adapter: UniversalAdapter,
    adapterPosition: Int,
    numberOfTokens: Int,
    firstColor: ColorData,
    secondColor: ColorData,
    firstDelay: Long,
    secondDelay: Long
) where T : BgColorHolder {
    // Each pass is one flash: wait firstDelay, show secondColor for secondDelay, then restore
    // firstColor. Zero or negative numberOfTokens runs no pass and leaves the color untouched.
    for (i in 0 until numberOfTokens) {
        delay(firstDelay)

        // Only the holder's data changes here; notifyItemChanged makes the adapter rebind that
        // position so the new color is drawn.
        holder.bgColor = secondColor
        adapter.notifyItemChanged(adapterPosition)
        delay(secondDelay)

        // Every pass ends on firstColor, so once the loop finishes the item shows firstColor.
        holder.bgColor = firstColor
        adapter.notifyItemChanged(adapterPosition)
    }
}
