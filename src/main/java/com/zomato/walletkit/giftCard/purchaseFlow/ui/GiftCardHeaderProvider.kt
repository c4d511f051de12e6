/*
 * Supplies per-row snippet styling for the customisation fragment's list by looking up the
 * adapter's current item at each position. Only corner radii and background color come from the
 * items, via CornerRadiusHolder and BgColorHolder; every other style query returns null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class GiftCardHeaderProvider(private val fragment: GiftCardCustomisationFragment) :
    SnippetHelper.SnippetStyleProvider {


    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        // Items that are not CornerRadiusHolder give null, and the bottom radius below uses the
        // same lookup.
        return (getListItemOrNull(position, fragment.adapter?.items) as? CornerRadiusHolder)?.topRadius
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {
        return null
    }

    override fun getBottomRadius(position: Int): Float? {
        return (getListItemOrNull(position, fragment.adapter?.items) as? CornerRadiusHolder)?.bottomRadius
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        // The color is resolved through the fragment's context, so an item without BgColorHolder,
        // a null bgColor, or a fragment with no context each yield null.
        val data = (getListItemOrNull(position, fragment.adapter?.items) as? BgColorHolder)?.bgColor
        return data?.let { fragment.context?.let { context -> ViewUtils2.resolveColor(context, it) } }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }
}
