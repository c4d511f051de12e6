package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse

/**
 * Builds tracking data for bottom sheet buttons from the first widget of type 271.
 */
object GenericBottomSheetCurateHelper {

    fun buildTrackingData(response: TrackOrderWidgetsResponse, eventSourceIdentifier: String?) =
        (
            response.objects
                ?.find { (it.type == 271) }
                ?.tracking?.widgetMeta
                .let {
                    // Runs even when no type 271 widget or widget meta is found; the map is then
                    // built from null.
                    AnalyticsHelper.buildWidgetMapForParent(it)
                        .apply {
                            // Overwrites any existing key with the button text, which may be null.
                            this["event_source_identifier"] =
                                eventSourceIdentifier
                        }
                        .let { widgetMap ->
                            TrackingDataBinder.buildTrackingDataList(
                                BaseTrackingData(
                                    widgetMeta = widgetMap,
                                    entrySourceMap = hashMapOf(
                                        "entry_source_id" to
                                            it?.name
                                    )
                                )
                            )
                        }
                }
            )
}
