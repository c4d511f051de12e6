/*
 * Holds the display data for one list snippet with title, subtitle, image, icon, tag and badge,
 * and builds it from the network model V2ImageTextSnippetDataType7. The companion's
 * fromNetworkData wraps the text, image, icon and tag fields in their Z types and passes the rest
 * through unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * As a data class, equality and copy cover every constructor field. spanLayoutConfig is the only
 * var, so it can be replaced after creation.
 */
data class ZV2ImageTextSnippetDataType7(
        val titleData: ZTextData? = null,
        val imageData: ZImageData? = null,
        val iconData: ZIconData? = null,
        val tagData: ZTagData? = null,
        val badge: BadgeData? = null,
        val bgColor: ZColorData? = null,
        val bgRounded: Boolean = true,
        val alpha: Float? = null,
        val actionItemData: ActionItemData? = null,
        override val spacingConfiguration: SpacingConfiguration? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        val subtitleData: ZTextData? = null,
        val bgCircle: Boolean = false
) :
        BaseTrackingData(),
        UniversalRvData,
        SpacingConfigurationHolder,
        SpanLayoutConfigOwner {
    companion object {
        /**
         * bgColor, bgRounded, alpha and spacingConfiguration are not read from the network model,
         * so they keep their defaults: null, true, null and null.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType7): ZV2ImageTextSnippetDataType7 {
            // Title and subtitle both go through ZTextData.create but pass different first
            // arguments, 35 and 23.
            return ZV2ImageTextSnippetDataType7(
                    titleData = ZTextData.create(
                            35,
                            networkData.titleData
                    ),
                    imageData = ZImageData.fromImageData(
                            networkData.imageData
                    ),
                    iconData = ZIconData.create(
                            networkData.iconData
                    ),
                    tagData = ZTagData.create(
                            networkData.tagData
                    ),
                    actionItemData = networkData.actionItemData,
                    badge = networkData.badge,
                    spanLayoutConfig = networkData.spanLayoutConfig,
                    subtitleData = ZTextData.create(
                            23,
                            networkData.subtitleData
                    ),
                    bgCircle = networkData.bgCircle
            ).apply {
                // This runs inside apply because extractAndSaveBaseTrackingData is a member
                // inherited from BaseTrackingData, so it needs the finished instance before the
                // tracking data can be copied onto it.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
