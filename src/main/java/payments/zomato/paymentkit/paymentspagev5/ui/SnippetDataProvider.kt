/*
 * Supplies per-position styling to SnippetHelper for the sheet's list by reading the adapter's
 * items at call time. Corner radii come from CornerRadiusHolder items and background color from
 * BgColorHolder items. Every other style hook returns null.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class SnippetDataProvider(
    val adapter: UniversalAdapter,
    val sheet: PaymentOptionsBottomSheet
) : SnippetHelper.SnippetStyleProvider {

    /**
     * Hooks that return null supply no value for their style.
     */
    override fun getBackgroundData(position: Int): SnippetData? = null

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null

    /**
     * Returns null when no item is found at the position or the item isn't a CornerRadiusHolder.
     * getBottomRadius follows the same rule.
     */
    override fun getTopRadius(position: Int): Float? {
        val item = ListUtils.getListItemOrNull(position, adapter.items) as? CornerRadiusHolder
        return item?.topRadius
    }

    override fun hasShadow(position: Int): Boolean? = null

    override fun getSeparatorPosition(position: Int): String? = null

    override fun getBottomRadius(position: Int): Float? {
        val item = ListUtils.getListItemOrNull(position, adapter.items) as? CornerRadiusHolder
        return item?.bottomRadius
    }

    override fun getSeparatorColor(position: Int): Int? = null

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    /**
     * The item's bgColor is resolved to a color int through the sheet's context. For example, a
     * BgColorHolder item with a non-null bgColor yields a color. A missing bgColor, or a detached
     * sheet whose context is null, yields null.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val item: UniversalRvData? = ListUtils.getListItemOrNull(position, adapter.items)
        // V3ImageTextSnippetType6Data items get no background color here
        return (item as? BgColorHolder)?.bgColor?.takeUnless { item is V3ImageTextSnippetType6Data }?.let {
            sheet.context?.run { ViewUtils2.getColor(this, it) }
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
}
