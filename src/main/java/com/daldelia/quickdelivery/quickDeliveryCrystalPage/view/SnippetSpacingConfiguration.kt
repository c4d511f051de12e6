/*
 * Spacing for one recycler item. Top and bottom come from the item's own configuration, or
 * Int.MIN_VALUE when it has none. Left and right are 0 for both crystal map snippet versions and
 * for watermark snippets, and the base sushi spacing dimension for anything else. Reading a side
 * spacing of a watermark item also calls the SDK callback, so a single layout pass can trigger it
 * twice.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SnippetSpacingConfiguration(
    private val item: UniversalRvData?,
    private val configuration: SpacingConfiguration?
) : SpacingConfiguration {

    /**
     * The fallback applies both when the item carries no configuration and when the item itself is
     * null.
     */
    override fun getBottomSpacing(): Int = configuration?.bottomSpacing ?: Int.MIN_VALUE

    /**
     * A null item matches none of the type checks and so gets the base spacing.
     */
    override fun getLeftSpacing(): Int = when {
            item is CrystalMapSnippetData -> 0
            item is CrystalMapSnippetV2Data -> 0
            item is WatermarkSnippetData -> {
                // The callback is queried, but watermark spacing stays 0
                QuickDeliveryLib.getQuickDeliverySDKCallback().onWatermarkSpacingRequested()
                0
            }
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }

    /**
     * This mirrors getLeftSpacing, so every item's horizontal spacing is symmetric.
     */
    override fun getRightSpacing(): Int = when {
            item is CrystalMapSnippetData -> 0
            item is CrystalMapSnippetV2Data -> 0
            item is WatermarkSnippetData -> {
                // The callback is queried, but watermark spacing stays 0
                QuickDeliveryLib.getQuickDeliverySDKCallback().onWatermarkSpacingRequested()
                0
            }
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }

    override fun getTopSpacing(): Int = configuration?.topSpacing ?: Int.MIN_VALUE

}
