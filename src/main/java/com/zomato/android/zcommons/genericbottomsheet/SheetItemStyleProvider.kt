/*
 * Gives per-position visual style for the generic bottom sheet's list. It looks up the adapter
 * item at each position with getListItemOrNull and reads it through capability interfaces such as
 * HighlightDataHolder, CornerRadiusHolder and BgColorHolder. An item that lacks the interface, or
 * a position with no item, yields null for that attribute. Margins are delegated to a new
 * SheetItemSpacingProvider built around the same sheet.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32

class SheetItemStyleProvider(@JvmField val sheet: BaseGenericBottomSheet) :
    SnippetHelper.SnippetStyleProvider {

    override fun getSeparatorPosition(position: Int): String? =
        (getListItemOrNull(position, sheet.adapter?.items) as? HighlightDataHolder)?.highlightData?.highlightAlignment

    /**
     * The highlight colour is resolved only when the sheet has a context; otherwise the result is
     * null.
     */
    override fun getSeparatorColor(position: Int): Int? =
        (getListItemOrNull(position, sheet.adapter?.items) as? HighlightDataHolder)?.highlightData?.highlightColor?.let {
            sheet.context?.let { ctx -> ViewUtils2.getColor(ctx, it) }
        }

    override fun getTopRadius(position: Int): Float? =
        (getListItemOrNull(position, sheet.adapter?.items) as? CornerRadiusHolder)?.topRadius

    override fun getBottomRadius(position: Int): Float? =
        (getListItemOrNull(position, sheet.adapter?.items) as? CornerRadiusHolder)?.bottomRadius

    // Items with a background colour use it unless they opt out of decoration; otherwise transparent when no gradient is set.
    override fun getBackgroundColor(position: Int): Int? {
        return if ((getListItemOrNull(position, sheet.adapter?.items) as? BgColorHolder)?.bgColor != null
            && (getListItemOrNull(position, sheet.adapter?.items) as? V2ImageTextSnippetDataType32)?.shouldIgnoreDecoration != true) {
            // Reached only when bgColor is non-null; the colour is null if the sheet has no
            // context at this point or the colour data cannot be resolved.
            sheet.context?.let { ctx -> ViewUtils2.getColor(ctx, (getListItemOrNull(position, sheet.adapter?.items) as? BgColorHolder)?.bgColor) }
        } else {
            // Without a bgColor, or when a V2ImageTextSnippetDataType32 sets
            // shouldIgnoreDecoration, the item is made transparent. The exception is SnippetData
            // carrying gradientColorData, for which null is returned.
            if ((getListItemOrNull(position, sheet.adapter?.items) as? SnippetData)?.gradientColorData == null) {
                ResourceUtils.getColorFromContext(sheet.context, R.color.color_transparent)
            } else {
                null
            }
        }
    }

    /**
     * Corner radius data, decoration config and shadow are null for every position, so radii come
     * only from getTopRadius and getBottomRadius.
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    /**
     * Builds a fresh spacing provider on each call, which is harmless because the provider holds
     * only the sheet.
     */
    override fun getMargins(): SnippetHelper.SnippetHelperItemType = SheetItemSpacingProvider(sheet)

    /**
     * Returns the raw item when it is SnippetData, so callers can read its background fields such
     * as gradientColorData.
     */
    override fun getBackgroundData(position: Int): SnippetData? {
        return getListItemOrNull(position, sheet.adapter?.items) as? SnippetData
    }

    override fun hasShadow(position: Int): Boolean? = null
}
