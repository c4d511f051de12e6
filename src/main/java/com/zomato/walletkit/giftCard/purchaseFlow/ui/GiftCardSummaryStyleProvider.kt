/*
 * Styles the summary list's snippets by looking up the item at each position in the fragment's
 * adapter. Only top radius, bottom radius and background color come from item data; every other
 * style query returns null. With no adapter the item list passed to the lookup is null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class GiftCardSummaryStyleProvider(private val fragment: GiftCardOrderSummaryFragment) :
    SnippetHelper.SnippetStyleProvider {
    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    /**
     * A radius comes only from items implementing CornerRadiusHolder; any other item yields null.
     */
    override fun getTopRadius(position: Int): Float? {
        val itemData = getListItemOrNull(position, fragment.adapter?.items)
        return (itemData as? CornerRadiusHolder)?.topRadius
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {
        return null
    }

    override fun getBottomRadius(position: Int): Float? {
        val itemData = getListItemOrNull(position, fragment.adapter?.items)
        return (itemData as? CornerRadiusHolder)?.bottomRadius
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        val itemData = getListItemOrNull(position, fragment.adapter?.items)
        if (itemData is BgColorHolder) {
            var bgColor = itemData.bgColor
            // Crystal type 1 snippets hold a background color, but it is dropped here, so they get
            // null.
            if (itemData is CrystalSnippetDataType1) {
                bgColor = null
            }
            if (bgColor != null) {
                // A color is resolved only while the fragment still has a context; a detached
                // fragment falls through to null.
                fragment.context?.let { context ->
                    return ViewUtils2.resolveColor(context, bgColor)
                }
            }
        }
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }
}
