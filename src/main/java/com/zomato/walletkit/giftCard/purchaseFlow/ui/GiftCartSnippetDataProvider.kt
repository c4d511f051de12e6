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
    override fun getSnippetData(position: Int): SnippetData? = null

    override fun getItemType(): SnippetHelper.SnippetHelperItemType? = null
    /**
     * Items that are not CornerRadiusHolder, or positions out of range, give null, leaving the
     * helper's default.
     */
    override fun getTopCornerRadius(position: Int): Float? =
        (
            getListItemOrNull(position, fragment.adapter.items)
                as? CornerRadiusHolder
        )
            ?.topRadius

    override fun isFullWidth(position: Int): Boolean? = null

    override fun getBackgroundColorName(position: Int): String? = null

    override fun getBottomCornerRadius(position: Int): Float? =
        (
            getListItemOrNull(position, fragment.adapter.items)
                as? CornerRadiusHolder
        )
            ?.bottomRadius

    override fun getBorderColor(position: Int): Int? = null

    override fun getDecorationSettings(position: Int): DecorationSettings? = null

    /**
     * Colour is resolved only for BgColorHolder items that carry a colour and only while the
     * fragment has a context; otherwise null.
     */
    override fun getBgColor(position: Int): Int? =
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
