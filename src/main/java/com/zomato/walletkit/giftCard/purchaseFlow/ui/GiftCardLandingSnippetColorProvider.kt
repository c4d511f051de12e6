/*
 * Style provider for the landing page's snippet helper. Each query looks up the item by adapter
 * position in the adapter's current items. Only the corner radii and the background colour come
 * from the item itself. Every other style query returns null, so this provider supplies no value
 * for it.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class GiftCardLandingSnippetColorProvider(val adapter: UniversalAdapter, val fragment:
GiftCardLandingPageFragment)
    : SnippetHelper.SnippetStyleProvider {
    override fun getBackgroundData(adapterPosition: Int): SnippetData? = null

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null

    /**
     * Items that are not a CornerRadiusHolder give a null radius; the bottom radius below follows
     * the same rule.
     */
    override fun getTopRadius(adapterPosition: Int): Float? =
        ((getListItemOrNull(adapterPosition, adapter.items) as? CornerRadiusHolder)?.topRadius)

    override fun hasShadow(adapterPosition: Int): Boolean? = null

    override fun getSeparatorPosition(adapterPosition: Int): String? = null

    override fun getBottomRadius(adapterPosition: Int): Float? =
        (getListItemOrNull(adapterPosition, adapter.items) as? CornerRadiusHolder)?.bottomRadius

    override fun getSeparatorColor(adapterPosition: Int): Int? = null

    override fun getDecorationConfig(adapterPosition: Int): DecorationSettings? = null

    /**
     * Returns a resolved colour only when three things hold: the item holds a background colour,
     * it is not V3ImageTextSnippetType6Data, and the fragment still has a context. For example, a
     * coloured item on a detached fragment gives null.
     */
    override fun getBackgroundColor(adapterPosition: Int): Int? {
        val item = getListItemOrNull(adapterPosition, adapter.items)
        (item as? BgColorHolder)?.bgColor?.let { color ->
            // V3ImageTextSnippetType6Data items draw their own background
            if (item is V3ImageTextSnippetType6Data) return null
            return fragment.context?.resolveColor(color)
        }
        return null
    }

    override fun getCornerRadiusData(adapterPosition: Int): CornerRadiusData? = null
}
