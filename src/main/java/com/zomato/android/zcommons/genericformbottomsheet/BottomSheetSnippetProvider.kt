/*
 * Tells the snippet helper how to style the sheet's list items. Corner radii and background colour
 * come from the item at each position, margins come from the nested provider, and the remaining
 * styling hooks return null. Radius and colour look items up in the adapter's items list through
 * getListItemOrNull, while the margin provider calls the adapter's getItem.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3

class BottomSheetSnippetProvider(
    val sheet: GenericFormBottomSheet
) : SnippetHelper.SnippetStyleProvider {

    override fun getMargins(): SnippetHelper.SnippetHelperItemType {
        return BottomSheetMarginProvider(sheet)
    }

    override fun getTopRadius(position: Int): Float? {
        // The result is null when the sheet has no adapter or the item is not a
        // CornerRadiusHolder. getBottomRadius below follows the same path.
        return (sheet.adapter?.items?.let {
            getListItemOrNull(position, it)
        } as? CornerRadiusHolder)?.topRadius
    }

    override fun getBottomRadius(position: Int): Float? {
        return (sheet.adapter?.items?.let {
            getListItemOrNull(position, it)
        } as? CornerRadiusHolder)?.bottomRadius
    }

    /**
     * An item's own bgColor wins over the sheet background; the colour is null if the sheet has no
     * context or the colour data cannot be resolved.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val item = sheet.adapter?.items?.let { getListItemOrNull(position, it) }

        // Override with bgColor if not null
        (item as? BgColorHolder)?.bgColor?.let { it ->
            return sheet.context?.let { it1 -> it1.resolveColor(it) }
        }

        // Reached when there is no item or the item carries no bgColor.
        return sheet.backgroundColor
    }

    /**
     * The sheet supplies no background data, shadow, separator, decoration or corner data, so each
     * of these returns null for every position.
     */
    override fun getBackgroundData(position: Int): SnippetData? = null

    override fun hasShadow(position: Int): Boolean? = null

    override fun getSeparatorPosition(position: Int): String? = null

    override fun getSeparatorColor(position: Int): Int? = null

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    /**
     * Gives side insets to items that have their own background colour. Left and right get
     * sushi_spacing_base only when the item is also an OffsetHolder with shouldAddOffset true.
     * Otherwise they get 0.
     */
    class BottomSheetMarginProvider(val sheet: GenericFormBottomSheet) : SnippetHelper.SnippetHelperItemType {
        override fun getLeftMargin(position: Int): Int? {
            val item = sheet.adapter?.getItem(position)
            if ((item as? BgColorHolder)?.bgColor != null && (item as? OffsetHolder)?.shouldAddOffset == true)
                return ResourceUtils.dimen(R.dimen.sushi_spacing_base)
            return 0
        }

        override fun getRightMargin(position: Int): Int? {
            val item = sheet.adapter?.getItem(position)
            if ((item as? BgColorHolder)?.bgColor != null && (item as? OffsetHolder)?.shouldAddOffset == true)
                return ResourceUtils.dimen(R.dimen.sushi_spacing_base)
            return 0
        }

        override fun getTopMargin(position: Int): Int? {
            // Top returns null, unlike the other sides, which return 0 when no margin applies.
            return null
        }

        override fun getBottomMargin(position: Int): Int? {
            val item = sheet.adapter?.getItem(position)
            // The bottom margin ignores shouldAddOffset. Only a MultilineTextSnippetDataType3 with
            // a bgColor gets sushi_spacing_base; a bgColor item of any other type gets 0.
            if ((item as? BgColorHolder)?.bgColor != null && item is MultilineTextSnippetDataType3)
                return ResourceUtils.dimen(R.dimen.sushi_spacing_base)
            return 0
        }
    }
}
