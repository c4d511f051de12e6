/*
 * Tells the border decoration how to draw each gift cart row, using the BorderHolder border of the
 * adapter item at that position. Width and radius are rounded to whole numbers, the plain color is
 * the first border color, and gradients need at least two colors. V3ImageTextSnippetType6Data rows
 * get no width.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.graphics.PathEffect
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import kotlin.math.roundToInt
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import payments.zomato.paymentkit.R

class GiftCartBorderProvider(private val fragment: GiftCartFragment) :
    BorderItemDecoration.BorderLookup {

    override fun getBorderWidth(position: Int): Float? {
        if (getListItemOrNull(
                position, fragment.adapter?.items
            ) is V3ImageTextSnippetType6Data
        ) {
            return null
        }
        val item = getListItemOrNull(position, fragment.adapter?.items)
        // roundToInt rounds to the nearest integer with halves going up, so a width of 1.5 becomes
        // 2.0 and 2.4 becomes 2.0.
        return (item as? BorderHolder)?.border?.width?.roundToInt()?.toFloat()
    }

    override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig? {
        return null
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        return (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)?.border?.config
    }

    override fun getBorderColor(position: Int): Int {
        // Only index 0 of the border's colors is used here.
        val borderColor = getListItemOrNull(
            0,
            (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)?.border?.colors
        )
        // The transparent fallback, resolved with the recycler view's context, is used whenever
        // the let yields null, for example when the fragment has no context.
        return fragment.context?.let { it.resolveColor(borderColor) }
            ?: ResourceUtils.getColorFromContext(fragment.recyclerView?.context, R.color.color_transparent)
    }

    override fun getGradientColors(position: Int): ArrayList<Int>? {
        val item = getListItemOrNull(position, fragment.adapter?.items)
        val gradientColors = (item as? BorderHolder)?.border?.colors
        // Fewer than two colors gives null. With a null fragment context every entry is dropped,
        // which gives an empty list rather than null.
        return gradientColors?.takeIf { it.size > 1 }?.mapNotNull {
            fragment.context?.resolveColor(it)
        }?.let { ArrayList(it) }
    }

    override fun getBorderRadius(position: Int): Float? {
        return (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)?.border?.radius?.roundToInt()
            ?.toFloat()
    }

    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }

    override fun getDecorationItem(position: Int): DecorationSettings? {
        return null
    }
}
