/*
 * Supplies per-position styling for GiftCartFragment's list by looking up the adapter item at each
 * position. Only the top radius, bottom radius and background colour come from the item; every
 * other hook returns null. Each item-based value is null when the item lacks the matching
 * interface, so items opt in to styling by implementing CornerRadiusHolder or BgColorHolder.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class GiftCartSnippetDataProvider(private val fragment: GiftCartFragment) :
    SnippetHelper.SnippetStyleProvider {
    override fun getBackgroundData(position: Int): SnippetData? = null

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null
    /**
     * Gives a radius only for items that implement CornerRadiusHolder; other items get null.
     */
    override fun getTopRadius(position: Int): Float? =
        (
            getListItemOrNull(position, fragment.adapter.items)
                as? CornerRadiusHolder
        )
            ?.topRadius

    override fun hasShadow(position: Int): Boolean? = null

    override fun getSeparatorPosition(position: Int): String? = null

    override fun getBottomRadius(position: Int): Float? =
        (
            getListItemOrNull(position, fragment.adapter.items)
                as? CornerRadiusHolder
        )
            ?.bottomRadius

    override fun getSeparatorColor(position: Int): Int? = null

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    /**
     * Yields a colour only when the item holds a non-null bgColor, is not a crystal snippet, and
     * the fragment still has a context to resolve it with.
     */
    override fun getBackgroundColor(position: Int): Int? =
        getListItemOrNull(position, fragment.adapter.items)?.let { item ->
            (item as? BgColorHolder)?.bgColor?.let { bgColor ->
                // crystal snippets draw their own background
                if (item is CrystalSnippetDataType1) {
                    null
                } else {
                    fragment.context?.let { resolveColorData(it, bgColor) }
                }
            }
        }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
}
