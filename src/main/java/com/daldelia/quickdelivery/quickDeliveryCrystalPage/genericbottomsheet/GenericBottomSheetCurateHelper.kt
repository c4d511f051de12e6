package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingHelper
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * Builds tracking data for bottom sheet buttons from the first widget of type 271, and turns the
 * sheet's widgets into the rows it shows.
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

    /**
     * Gives the crystal snippet items the tracking meta of the widget that carries them, as the
     * transformer registered for the widget's type builds it; null when none is registered.
     */
    fun setTrackingData(widget: WidgetModel<BaseWidgetData>, data: CrystalSnippetItemsData) {
        data.tracking = WidgetTrackingHelper.getTrackingMeta(widget)
    }

    /**
     * The image-text type 30 row for one tag snippet item: its image, texts, tag, actions, colour
     * and corner radius carried over as they are.
     */
    fun getZV3ImageTextSnippetType30Data(item: ImageTextTagSnippetData): ZV3ImageTextSnippetType30Data =
        ZV3ImageTextSnippetType30Data(
            image = item.image,
            title = item.title,
            subtitle = item.subtitle,
            clickAction = item.clickAction,
            bgColor = item.bgColor,
            secondaryClickActions = item.secondaryClickActions,
            cornerRadius = item.cornerRadius?.toFloat(),
            tagData = item.tag,
            tagImage = item.tagImage,
        )
}
