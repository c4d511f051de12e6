/*
 * Holds the display data for one tag as a list item that carries tracking data and an optional
 * span layout config. fromNetworkData builds it from the network model by wrapping the raw text,
 * image and color fields in their UI types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class ZTagLayoutItemDataType2(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val actionItemData: ActionItemData? = null,
    val borderColorData: ZColorData? = null,
    val bgColorData: ZColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), UniversalRvData, SpanLayoutConfigOwner {

    companion object {
        /**
         * The title and subtitle are built with different first arguments to ZTextData.create, 14
         * and 12. The action item and span config are passed through unchanged.
         */
        fun fromNetworkData(networkData: TagLayoutItemDataType2): ZTagLayoutItemDataType2 {
            return ZTagLayoutItemDataType2(
                ZTextData.create(14, networkData.titleData),
                ZTextData.create(12, networkData.subtitleData),
                ZImageData.fromImageData(networkData.imageData),
                networkData.actionItemData,
                ZColorData.create(networkData.borderColorData),
                ZColorData.create(networkData.bgColorData),
                spanLayoutConfig = networkData.spanLayoutConfig
            ).also {
                // Tracking fields live in BaseTrackingData, not in the constructor, so they are
                // copied from the network object after construction.
                it.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
