/*
 * Supplies SnippetHelper's per-position styling from a UniversalAdapter's items and fills in only
 * the background color and the top and bottom corner radii. Every other style query returns null.
 * Items are matched by the holder interface they implement, so a query gets null for an item
 * without that interface, a null adapter or an out-of-range position.
 */
package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ZWalletSnippetStyleProvider(
    val adapter: UniversalAdapter?,
    val context: Context?,
) : SnippetHelper.SnippetStyleProvider {
    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        // ActionSnippetType3Data always gets the surface-primary token color, even if it carries
        // its own background. Other items use their BgColorHolder bgColor, which needs a non-null
        // context to resolve.
        return if (adapter?.getItem(position) is ActionSnippetType3Data) {
            ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )
        } else {
            (getListItemOrNull(position, adapter?.items) as? BgColorHolder)
                ?.bgColor?.let { bgColor ->
                    context?.let { ViewUtils2.getColorFromData(it, bgColor) }
                }
        }
    }

    override fun getTopRadius(position: Int): Float? {
        // Radii are returned exactly as the item stores them, with no dp-to-pixel conversion in
        // this provider.
        return (getListItemOrNull(position, adapter?.items) as? CornerRadiusHolder)?.topRadius
    }

    override fun getBottomRadius(position: Int): Float? {
        return (getListItemOrNull(position, adapter?.items) as? CornerRadiusHolder)?.bottomRadius
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {
        return null
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }
}
