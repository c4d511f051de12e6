/*
 * Supplies per-position styling for the sheet's list by reading the fragment adapter's current
 * items. Corner radii come from items that implement CornerRadiusHolder, and the background colour
 * comes from items that implement BgColorHolder. Every other style hook returns null, so no value
 * is supplied for it. Each lookup goes through the adapter on every call, so results follow
 * whatever item list was last set on it.
 */
package payments.zomato.paymentkit.retryv2.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class RetryV2SnippetHelper (
    private val fragment: RetryV2BottomSheetFragment
) : SnippetHelper.SnippetStyleProvider {

    override fun getBackgroundData(position: Int): SnippetData? {
       return null
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType?{
       return null
    }

    override fun getTopRadius(position: Int): Float? {
        // An item that isn't a CornerRadiusHolder gives null rather than a default radius.
        val item = CommonUtilsKt.getListItemOrNull(position, fragment.adapter?.items)
        return  (item as? CornerRadiusHolder)?.topRadius
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {
       return null
    }

    override fun getBottomRadius(position: Int): Float? {
        val item = CommonUtilsKt.getListItemOrNull(position, fragment.adapter?.items)
        return  (item as? CornerRadiusHolder)?.bottomRadius
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        // The colour is resolved against the recycler view's context, so this is null when the
        // recycler view or its context is missing, or when the item has no bgColor.
        val item = CommonUtilsKt.getListItemOrNull(position, fragment.adapter?.items)
       return (item as? BgColorHolder)?.bgColor?.let {
            fragment.recyclerView?.context?.let { contextNullable ->
                ViewUtils2.resolveColor(contextNullable, it)
            }
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
       return null
    }
}
