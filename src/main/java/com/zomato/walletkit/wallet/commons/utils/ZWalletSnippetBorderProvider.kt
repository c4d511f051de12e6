/*
 * Answers BorderItemDecoration's per-position border queries from the items of a UniversalAdapter.
 * Each query reads the item's Border only when the item at that position is a BorderHolder. A null
 * adapter, an out-of-range position or any other item type yields null, or transparent for the
 * color. Widths and radii are converted from dp to pixels here, and decoration items, path effects
 * and margin configuration are never supplied.
 */
package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import android.graphics.PathEffect
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.walletkit.R

class ZWalletSnippetBorderProvider(
    val adapter: UniversalAdapter?,
    val context: Context?,
) : BorderItemDecoration.BorderLookup {

    override fun getBorderColor(position: Int): Int {
        // Only the first entry of the border's color list is used as the solid color.
        val colorData = (getListItemOrNull(position, adapter?.items) as? BorderHolder)?.border?.colors
            ?.let { getListItemOrNull(0, it) }
        // The transparent color resource is used when there is no context, and also whenever
        // getColorFromData returns null.
        return context?.let { ViewUtils2.getColorFromData(it, colorData) }
            ?: ResourceUtils.getColorFromContext(context, R.color.color_transparent)
    }

    override fun getBorderWidth(position: Int): Float? {
        return (getListItemOrNull(position, adapter?.items) as? BorderHolder)?.border?.width
            ?.let {
                 return ViewUtils2.dpToPx(it).toFloat()
            }
    }

    override fun getBorderRadius(position: Int): Float? {
        return (getListItemOrNull(position, adapter?.items) as? BorderHolder)?.border?.radius
            ?.let {
                return ViewUtils2.dpToPx(it).toFloat()
            }
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        return (getListItemOrNull(position, adapter?.items) as? BorderHolder)?.border?.config
    }

    override fun getGradientColors(position: Int): ArrayList<Int>? {
        // a gradient needs at least two colors
        val colors = (getListItemOrNull(position, adapter?.items) as? BorderHolder)
            ?.border?.colors?.takeIf { it.size > 1 } ?: return null
        val gradientColors = mutableListOf<Int>()
        colors.forEach { colorData ->
            context?.let { ViewUtils2.getColorFromData(it, colorData) }?.let {
                gradientColors.add(it)
            }
        }

        return ArrayList(gradientColors)
    }

    override fun getDecorationItem(position: Int): DecorationSettings? {
        return null
    }

    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }

    override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig? {
        return null
    }
}
