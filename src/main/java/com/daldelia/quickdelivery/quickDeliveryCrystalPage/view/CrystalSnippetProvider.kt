/*
 * Supplies per-position styling for the CrystalFragmentV3 list by reading items from the
 * fragment's universalAdapter and checking which holder interfaces each one implements. Background
 * color, corner radii and separator values come from items that are BgColorHolder,
 * CornerRadiusHolder or HighlightDataHolder. Margins come from a nested provider that treats
 * WatermarkSnippetData differently. Decoration, shadow, corner-radius data and background data are
 * always null. Every item lookup goes through getOrNull, so an out-of-range position or a missing
 * adapter gives the fallback or null instead of throwing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper.SnippetHelperItemType
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper.SnippetStyleProvider

class CrystalSnippetProvider(val fragment: CrystalFragmentV3) :
    SnippetStyleProvider {

    /**
     * The item's bgColor is resolved against the fragment context. If the adapter, item, holder
     * interface, color or context is missing, the elvis falls back to sushi_white, so every
     * position still gets a color.
     */
    override fun getBackgroundColor(position: Int): Int =
        fragment
            .universalAdapter
            ?.items
            ?.getOrNull(position)
            ?.let { it as? BgColorHolder }
            ?.bgColor
            ?.let { colorData ->
                fragment.context?.let { context ->
                    ColorUtils.resolveColorOrDefault(context, colorData, null)
                }
            } ?: ResourceUtils.getColor(R.color.sushi_white)

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    override fun hasShadow(position: Int): Boolean? = null

    /**
     * Returns null when the item is not a CornerRadiusHolder or has no topRadius; otherwise the
     * value goes through ViewUtils.toPixels and is widened to Float.
     */
    override fun getTopRadius(position: Int): Float? =
        fragment
            .universalAdapter
            ?.items
            ?.getOrNull(position)
            ?.let { it as? CornerRadiusHolder }
            ?.topRadius
            ?.let { ViewUtils.toPixels(it).toFloat() }

    /**
     * Same lookup and conversion as getTopRadius, applied to bottomRadius.
     */
    override fun getBottomRadius(position: Int): Float? =
        fragment
            .universalAdapter
            ?.items
            ?.getOrNull(position)
            ?.let { it as? CornerRadiusHolder }
            ?.bottomRadius
            ?.let { ViewUtils.toPixels(it).toFloat() }

    /**
     * A new CrystalMarginProvider is built on every call, each one holding the same fragment.
     */
    override fun getMargins(): SnippetHelperItemType = CrystalMarginProvider(fragment)

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null


    override fun getBackgroundData(position: Int): SnippetData? = null
    /**
     * Unlike getBackgroundColor, no default is applied here: a missing highlight color or a null
     * context returns null.
     */
    override fun getSeparatorColor(position: Int): Int? =
        fragment.universalAdapter
            ?.items
            ?.getOrNull(position)
            ?.let { it as? HighlightDataHolder }
            ?.highlightData
            ?.highlightColor
            ?.let { colorData ->
                fragment.context?.let { context ->
                    ColorUtils.resolveColorOrDefault(context, colorData, null)
                }
            }

    /**
     * Returns the item's highlightAlignment string exactly as stored, with no default.
     */
    override fun getSeparatorPosition(position: Int): String? =
        fragment.universalAdapter
            ?.items
            ?.getOrNull(position)
            ?.let { it as? HighlightDataHolder }
            ?.highlightData
            ?.highlightAlignment

    // Watermark snippets get no horizontal margin; all others use the base spacing.
    private class CrystalMarginProvider(private val fragment: CrystalFragmentV3) :
        SnippetHelperItemType {
        override fun getTopMargin(position: Int): Int? = null

        override fun getBottomMargin(position: Int): Int? = null

        /**
         * A null adapter makes the type check false, so the base spacing is returned.
         */
        override fun getLeftMargin(position: Int): Int? =
            if (fragment.universalAdapter?.getItem(position) is WatermarkSnippetData) {
                // checkWatermarkMargin runs on every left-margin query for a watermark item and
                // again from getRightMargin, so it fires once per side.
                QuickDeliveryLib.quickDeliverySDKCallback.checkWatermarkMargin()
                0
            } else ResourceUtils.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base
            )

        override fun getRightMargin(position: Int): Int? =
            if (fragment.universalAdapter?.getItem(position) is WatermarkSnippetData) {
                QuickDeliveryLib.quickDeliverySDKCallback.checkWatermarkMargin()
                0
            } else ResourceUtils.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base
            )

    }
}
