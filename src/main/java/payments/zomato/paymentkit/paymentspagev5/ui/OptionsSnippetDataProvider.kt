/*
 * Supplies per-row snippet styling to SnippetHelper: a background color from items that are
 * BgColorHolder, and top and bottom corner radii from items that are CornerRadiusHolder. Each call
 * reads the fragment adapter's current items, so the styling follows whatever list is bound when
 * the row is drawn. Positions with no item, or items lacking the interface, get null. Every other
 * style hook returns null.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class OptionsSnippetDataProvider(val fragment: PaymentOptionsFragment) :
    SnippetHelper.SnippetStyleProvider {
    override fun getBackgroundData(position: Int): SnippetData? = null
    /**
     * The stored color needs the fragment's context to resolve, so a fragment with no context
     * yields null even for a BgColorHolder item.
     */
    override fun getBackgroundColor(position: Int) = run {
        val item = getListItemOrNull(position, fragment.adapter?.items)
        (item as? BgColorHolder)
            ?.bgColor?.let { bgColor ->
                fragment.context?.let { resolveColor(it, bgColor) }
            }
    }
    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null
    override fun getSeparatorPosition(position: Int): String? = null
    /**
     * The top radius is returned exactly as the item holds it, with no pixel conversion here.
     */
    override fun getTopRadius(position: Int) = run {
        val item = getListItemOrNull(position, fragment.adapter?.items)
        (item as? CornerRadiusHolder)?.topRadius
    }
    /**
     * The bottom radius is read independently of the top radius, so an item can round only one
     * edge.
     */
    override fun getBottomRadius(position: Int) = run {
        val item = getListItemOrNull(position, fragment.adapter?.items)
        (item as? CornerRadiusHolder)?.bottomRadius
    }
    override fun hasShadow(position: Int): Boolean? = null
    override fun getSeparatorColor(position: Int): Int? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getDecorationConfig(position: Int): DecorationSettings? = null
}
