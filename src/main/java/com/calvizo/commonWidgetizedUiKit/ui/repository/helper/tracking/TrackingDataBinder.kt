/*
 * Copies an analytics tracking object onto curated snippet data. It sets an impression config on
 * tracking sources and a tracking list on UI tracking data. Three specific data types also get the
 * list on a nested element. For chip containers holding a search-history chip group, the stored
 * queries are first written into the impression map, and then the list is rebuilt.
 * buildTrackingDataList serialises the tracking object into the list used everywhere here.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsData
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData as UiBaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

object TrackingDataBinder {

    fun attachTrackingData(
        data: UniversalRvData?,
        trackingData: BaseTrackingData
    ) {
        // Built before trackingData is mutated below, so the chip-container path must rebuild it
        // to include suggestion_value.
        val trackingDataList = buildTrackingDataList(trackingData)
        if (data is TrackingSource) {
            // Null delayedImpressionData sets the config to null, replacing any earlier one.
            data.eventTrackingConfig =
                trackingData.delayedImpressionData?.run {
                    TrackingConfig(
                        delay,
                        minVisiblePercentage
                    )
                }
        }
        if (data is UiBaseTrackingData) {
            data.trackingDataList = trackingDataList
        }
        // The list built above is also assigned to the nested button or video data.
        if (data is ImageTextSnippetDataType43) {
            data.button?.trackingDataList = trackingDataList
        } else if (data is BVideoAllControlsData) {
            data.videoData?.trackingDataList = trackingDataList
        } else if (data is ChipContainerData) {
            // With no chip group keyed "search_history", the method returns here, keeping any list
            // already set at 127.
            val chipGroupSnippetData = data.items.firstOrNull {
                it is ChipGroupSnippetData && it.dbIdentifierKey == "search_history"
            } as? ChipGroupSnippetData ?: return
            // Add the stored search queries to the impression payload and rebuild the tracking list
            val searchHistoryList = CommonsKitConfig.getCalvizoCommonsKitCallback().getSearchHistory(
                chipGroupSnippetData.dbIdentifierKey
            )
            // Mutates the caller's tracking object in place. A null impressionMap adds nothing.
            // The value is the list of "q" parameters and may contain nulls.
            trackingData.impressionMap?.put(
                "suggestion_value",
                searchHistoryList?.map { searchHistory ->
                    searchHistory.apiParams?.queryParamsMap?.get("q")
                }
            )
            if (data is UiBaseTrackingData) {
                data.trackingDataList = buildTrackingDataList(trackingData)
            }
        }
    }

    fun buildTrackingDataList(data: BaseTrackingData): MutableList<TrackingData> {
        // Serialises the whole tracking object to JSON and uses the same payload both as the event
        // payload and under the "calvizo_commons_tracking" attribute.
        val payload = BaseGsonParser.toJson(data, "QuickDelivery")
        // Returns a one-element list. A null payload leaves extraEventNames null.
        return mutableListOf(TrackingData(commonPayload = payload,
            eventNames = TrackingData.EventNames(extraEventNames = payload?.let { mutableMapOf("calvizo_commons_tracking" to it) })))
    }
}
