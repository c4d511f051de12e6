/*
 * Supplies per-position styling for the sheet's snippet list from the adapter's current items. Top
 * and bottom radii come from items that implement CornerRadiusHolder. The background color comes
 * from BgColorHolder items. Every other style hook returns null, so this provider leaves those
 * styles unset.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class BottomSheetRadiusProvider(
    private val adapter: UniversalAdapter,
    private val sheet: ZMoneyBottomSheet
) : SnippetHelper.SnippetStyleProvider {

    /**
     * Returns null when the item is absent or does not implement CornerRadiusHolder.
     */
    override fun getTopRadius(position: Int): Float? {
        (getListItemOrNull(position, adapter.items) as? CornerRadiusHolder)?.let {
            return it.topRadius
        } ?: return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        val item: UniversalRvData? = getListItemOrNull(position, adapter.items)
        // V3ImageTextSnippetType6Data items are forced to a null color even if they carry bgColor,
        // so this provider gives them no background.
        val color = (item as? BgColorHolder)?.bgColor.let { if (item is V3ImageTextSnippetType6Data) null else it }
        // Returns null if the sheet has no context, for example once the fragment is detached, or
        // if no color was found.
        return (sheet.context?.let { c ->
            color?.let {
                ViewUtils2.getColorFromData(c, it)
            }
        })
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null

    override fun getBottomRadius(position: Int): Float? = (getListItemOrNull(position, adapter.items) as? CornerRadiusHolder)?.bottomRadius

    override fun hasShadow(position: Int): Boolean? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    override fun getBackgroundData(position: Int): SnippetData? = null

    override fun getSeparatorColor(position: Int): Int? = null

    override fun getSeparatorPosition(position: Int): String? = null
}
