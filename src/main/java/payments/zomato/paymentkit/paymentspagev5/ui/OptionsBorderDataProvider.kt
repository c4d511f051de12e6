/*
 * Supplies per-row border styling to a BorderItemDecoration by looking up the adapter item at the
 * given position in the fragment's current list. A lookup yields null when the position has no
 * item, the item is not a BorderHolder, or the field is unset. The exception is getBorderColor,
 * which falls back to transparent. Margins, decoration settings and path effects are always null,
 * and width and radius are converted to pixels.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.graphics.PathEffect

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration

import java.util.ArrayList

import payments.zomato.paymentkit.R

class OptionsBorderDataProvider(val fragment: PaymentOptionsFragment) :
    BorderItemDecoration.BorderLookup {
    override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig? = null
    override fun getDecorationItem(position: Int): DecorationSettings? = null
    // A gradient is only returned when the border has more than one color
    override fun getGradientColors(position: Int): ArrayList<Int>? =
        (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)
            ?.border?.colors
            ?.takeIf { it.size > 1 }
            ?.mapNotNull { data -> fragment.context?.let { resolveColor(it, data) } }
            ?.let { ArrayList(it) }
    override fun getPathEffect(position: Int): PathEffect? = null
    /**
     * Returns the border's config as stored, without any conversion.
     */
    override fun getBorderConfig(position: Int): Border.Config? =
        (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)
            ?.border?.config
    /**
     * For example, a stored width is passed through ViewUtils2.toPixelSize before being turned
     * into a Float for drawing.
     */
    override fun getBorderWidth(position: Int): Float? =
        (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)
            ?.border?.width?.let { ViewUtils2.toPixelSize(it).toFloat() }
    /**
     * Only the first listed color is used for the solid border, even when several colors also form
     * a gradient.
     */
    override fun getBorderColor(position: Int): Int {
        val context = fragment.context
        val color = if (context != null) {
            // getListItemOrNull with index 0 gives null for an empty color list rather than
            // throwing.
            val data = (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)
                ?.border?.colors?.let { getListItemOrNull(0, it) }
            resolveColor(context, data)
        } else {
            null
        }
        // Falls back to transparent when the fragment has no context or no color resolved, so the
        // decoration always receives an Int.
        return color ?: ResourceUtils.getColor(fragment.context, R.color.color_transparent)
    }
    /**
     * The radius is converted to pixels the same way as the width.
     */
    override fun getBorderRadius(position: Int): Float? =
        (getListItemOrNull(position, fragment.adapter?.items) as? BorderHolder)
            ?.border?.radius?.let { ViewUtils2.toPixelSize(it).toFloat() }
}
