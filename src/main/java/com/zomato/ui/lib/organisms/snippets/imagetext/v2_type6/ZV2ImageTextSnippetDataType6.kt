/*
 * Converts a network snippet payload into the model that the type 6 image-text snippet view binds.
 * The companion's fromNetwork wraps each network image and text field in ZImageData or ZTextData
 * with fixed styling arguments and passes the action item through unchanged. It then copies
 * tracking fields from the same network object onto the result. hideRightContainer is not set by
 * this mapping, so it stays false unless a caller changes it later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

/**
 * hideRightContainer is a var, unlike the other fields, so it can be changed after construction.
 * The view reads it on each bind to show or hide the right info container.
 */
data class ZV2ImageTextSnippetDataType6(
    val bgImageData: ZImageData? = null,
    val topImageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var hideRightContainer: Boolean = false
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {
    companion object {
        /**
         * The top image differs from the background image by a transparent light background colour
         * and its own option value. The title differs from the other texts by a fixed white text
         * colour.
         */
        fun fromNetwork(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 {
            return ZV2ImageTextSnippetDataType6(
                bgImageData = ZImageData.fromImageData(networkData.imageData),
                topImageData = ZImageData.fromImageData(
                    networkData.image2Data,
                    bgColorLight = R.color.color_transparent,
                    option = 5
                ),
                titleData = ZTextData.create(24, networkData.titleData, textColor = R.color.sushi_white),
                subtitleData = ZTextData.create(24, networkData.subtitleData),
                subtitle2Data = ZTextData.create(39, networkData.subtitle2Data),
                subtitle3Data = ZTextData.create(24, networkData.subtitle3Data),
                subtitle4Data = ZTextData.create(12, networkData.subtitle4Data),
                actionItemData = networkData.actionItemData
            ).also {
                // Runs after the constructor call because none of the constructor arguments carry
                // tracking fields. Without this step the snippet would have none of the network
                // object's tracking data.
                it.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
