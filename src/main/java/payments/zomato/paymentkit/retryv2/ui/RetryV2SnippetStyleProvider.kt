package payments.zomato.paymentkit.retryv2.ui

import android.graphics.PathEffect
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import payments.zomato.paymentkit.R

/**
 * Provides border styling for the items in the Retry V2 bottom sheet.
 * Handles border color, gradients, radius, and width.
 *
 * @property fragment Reference to the bottom sheet fragment to access adapter items.
 */
class RetryV2SnippetStyleProvider(
    val fragment: RetryV2BottomSheetFragment
) : BorderItemDecoration.BorderLookup {
    
    // Returns the border width in pixels at the given index.
    override fun getBorderWidth(index: Int): Float? {
        // Items that are out of range or do not implement BorderHolder yield null, so no border
        // width is applied to that row.
        val item = fragment.adapter?.items?.getOrNull(index) as? BorderHolder
        // Width is stored in dp and converted to pixels here; the same conversion is used for the
        // radius.
        return item?.border?.width?.let { ViewUtils2.dpToPx(it).toFloat() }
    }

    // No margin configuration.
    override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig? = null

    // Returns the border config at the given index.
    override fun getBorderConfig(index: Int): Border.Config? =
        (fragment.adapter?.items?.getOrNull(index) as? BorderHolder)?.border?.config

    // Returns the primary border color at the given index, defaulted to transparent if not found.
    override fun getBorderColor(index: Int): Int {
        val context = fragment.recyclerView?.context
        val borderData = (fragment.adapter?.items?.getOrNull(index) as? BorderHolder)
            ?.border?.colors?.getOrNull(0)
        // Without an attached RecyclerView context no color is resolved, and the transparent
        // fallback below is used instead.
        return context?.let { ViewUtils2.getColorFromData(it, borderData) }
            ?: ResourceUtils.getColorFromContext(fragment.context, R.color.color_transparent)
    }

    // Returns the complete collection of gradient colors if defined and contains more than one color.
    override fun getGradientColors(index: Int): ArrayList<Int>? {
        val colors = (fragment.adapter?.items?.getOrNull(index) as? BorderHolder)
            ?.border?.colors ?: return null
        
        // A single color is not treated as a gradient; null is returned so the solid color from
        // getBorderColor applies.
        val resolved = colors
            .takeIf { it.size > 1 }
            ?.mapNotNull { ViewUtils2.getColorFromData(fragment.recyclerView?.context ?: return@mapNotNull null, it) } ?: return null
            
        // Copied into an ArrayList because the interface requires that concrete type.
        return ArrayList(resolved)
    }

    // Returns the corner radius in pixels at the given index.
    override fun getBorderRadius(index: Int): Float? {
        return (fragment.adapter?.items?.getOrNull(index) as? BorderHolder)
            ?.border?.radius?.let { ViewUtils2.dpToPx(it).toFloat() }
    }

    // No decoration settings.
    override fun getDecorationItem(index: Int): DecorationSettings? = null
    
    // No path effect.
    override fun getPathEffect(index: Int): PathEffect? = null
}
