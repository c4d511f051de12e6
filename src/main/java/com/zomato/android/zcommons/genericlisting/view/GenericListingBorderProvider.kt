/*
 * Supplies per-position border styling for a list drawn by BorderItemDecoration, reading items
 * from the fragment's adapter on every call. Each lookup takes the item at the given position and,
 * if it implements BorderProvider, turns one part of its border (width, radius, colors, config or
 * dash pattern) into drawing values; other items yield null or a default. Margins come instead
 * from items implementing MarginConfigProvider. Nothing is cached, so results follow the adapter's
 * current items and the fragment's current context.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.graphics.DashPathEffect
import android.graphics.PathEffect
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration

/**
 * The fragment is read lazily, so lookups made while its adapter or context is null fall through
 * to the null or default results.
 */
class GenericListingBorderProvider(val fragment: GenericListingFragment) : BorderItemDecoration.BorderLookup {

    override fun getBorderWidth(position: Int): Float? {
        // The safe cast means an item that is not a BorderProvider reports no width rather than
        // failing.
        val item: BorderProvider? =
            CommonUtils.getOrNull(position, fragment.adapter?.items) as? BorderProvider
        return item?.border?.width?.let { border ->
            ViewUtils2.resolveFloat(border)
        }
    }

    /**
     * A new MarginConfig is built per call; each getter forwards the same position to the item's
     * own borderMarginConfiguration and uses 0 when the adapter, item or configuration is missing.
     */
    override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig? =
        object : BorderItemDecoration.MarginConfig{
            override fun getLeftMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.getLeftMargin(position)?:
                0
            }

            override fun getTopMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.getTopMargin(position)?:
                0
            }

            override fun getRightMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.getRightMargin(position)?:
                0
            }

            override fun getBottomMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.getBottomMargin(position)?:
                0
            }
        }

    /**
     * The config is passed through unresolved, unlike width, radius and colors.
     */
    override fun getBorderConfig(position: Int): Border.Config? {
        return CommonUtils.getOrNull(position, fragment.adapter?.items)
            .let { item: Any? -> item as? BorderProvider }
            ?.border?.config
    }

    // Falls back to a transparent color when no context or border color is available
    override fun getBorderColor(position: Int): Int =
        fragment.context
            ?.let { context ->
                ViewUtils2.resolveColor(
                    context = context,
                    colorData = CommonUtils.getOrNull(position, fragment.adapter?.items)
                        .let { item: Any? -> item as? BorderProvider }
                        ?.border?.colors
                        ?.let { list ->
                            CommonUtils.getOrNull(0, list)
                        }
                )
            }
            ?: ResourceUtils.getColorFromContext(fragment.context, R.color.color_transparent)

    // A gradient is only used when the border defines more than one color
    override fun getGradientColors(position: Int): ArrayList<Int>?=
        CommonUtils.getOrNull(position, fragment.adapter?.items)
            .let { item: Any? -> item as? BorderProvider }
            ?.border
            ?.colors
            ?.takeIf { it.size > 1 }
            ?.mapNotNull {
                // Entries that cannot be resolved are dropped by mapNotNull, so with a null
                // context a border with two colors gives an empty list, not null.
                fragment.context?.let { context -> ViewUtils2.resolveColor(context, it)}
            }
            ?.let { list -> ArrayList<Int>(list) }

    /**
     * Same lookup as getBorderWidth, applied to the radius field.
     */
    override fun getBorderRadius(position: Int): Float? {
        val item: BorderProvider? =
            CommonUtils.getOrNull(position, fragment.adapter?.items) as? BorderProvider
        return item?.border?.radius?.let { border ->
            ViewUtils2.resolveFloat(border)
        }
    }

    /**
     * No per-position decoration settings are provided.
     */
    override fun getDecorationItem(position: Int): DecorationSettings? = null

    /**
     * Only a border whose type string equals "dashed" gets an effect; any other type, or no
     * BorderProvider at the position, returns null.
     */
    override fun getPathEffect(position: Int): PathEffect? {
        return fragment
            .adapter
        ?.items
        ?.let { data -> CommonUtils.getOrNull(position, data) }
        .let { item: Any? -> item as? BorderProvider }
        ?.border
        ?.type
        ?.takeIf { it.borderType == "dashed" }
            ?.let {
                // The array is dash length then gap, phase 0; each missing value falls back to the
                // mini spacing dimension, so a dashWidth with no dashGap gives the resolved width
                // followed by that spacing.
                val dashborderData = it.borderData as? DashedBorderData
                DashPathEffect(floatArrayOf(
                    (dashborderData?.dashWidth)?.let { width -> ViewUtils2.resolveFloat(width) }
                        ?: ResourceUtils.getDimension3(R.dimen.sushi_spacing_mini),
                    (dashborderData?.dashGap)?.let { gap -> ViewUtils2.resolveFloat(gap) }
                        ?: ResourceUtils.getDimension3(R.dimen.sushi_spacing_mini)),0f)
            }
    }

}
