/*
 * Turns a BType285 widget model into recycler rows: an optional header with analytics attached, an
 * optional horizontal strip of recommendation pills, and a horizontal product rail. Rows are
 * appended in that order, so the header comes first when present and the rail is always last. The
 * method first stores the cast model in a mutable field, and the header's tracking payload then
 * reads the parent widget's meta back through that field. When the model has no data, the result
 * is an empty list.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.factory.SnippetTemplatizer
import com.daldelia.quickdelivery.ui.widgets.BType285Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType285HorizontalProductsListWithPillsTransformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Overwritten on every toUniversalRvData call, so it holds the most recently mapped model; one
     * instance shared across several models exposes whichever call ran last.
     */
    var widgetModel : WidgetModel<BType285Data>? = null
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        @Suppress("UNCHECKED_CAST")
        widgetModel = data as WidgetModel<BType285Data>
        val rvDataList = mutableListOf<UniversalRvData>()

        data.data?.let { bType285Data ->
            //Header
            bType285Data.headerData?.let { headerData ->
                val headerRvData = ImageTextDataTypeHeader(
                    imageData = headerData.leftImage,
                    titleData = headerData.heading,
                    subtitleData = headerData.subHeading,
                    rightIconData = headerData.topRightIcon,
                    rightIcon2Data = headerData.midRightIcon,
                    bgImageData = headerData.bgImage,
                    clickAction = headerData.clickAction,
                    secondaryClickActions = headerData.secondaryClickActions,
                    identificationData = headerData.identificationData,
                    layoutConfigData = headerData.layoutConfig?.toLayoutConfigData(),
                    rightAnimationData = headerData.rightAnimationData
                ).apply {
                    // The corner radii come from the header's snippetConfig and stay null when it
                    // is absent.
                    topRadius = headerData.snippetConfig?.topRadius
                    bottomRadius = headerData.snippetConfig?.bottomradius
                    bgColor = headerData.bgColor
                }
                // The id and the custom-data strings call toString() on nullable values, so a
                // missing id or text becomes the literal string "null" rather than being left out.
                val headerMeta = WidgetMeta(
                    id = headerData.identificationData?.id.toString(),
                    name = headerData.heading?.text,
                    customData = hashMapOf<String, Any>(
                        Pair("title", headerData.heading?.text.toString()),
                        Pair("subtitle", headerData.subHeading?.text.toString())
                    )
                )
                // The impression and click maps each hold only an event_name key; the shared
                // widget fields travel separately in commonPayload and widgetPayload.
                val impressionEvent = HashMap<String, Any?>()
                impressionEvent["event_name"] = AnalyticsEvent.HeaderShown.event
                val clickEvent = HashMap<String, Any?>()
                clickEvent["event_name"] = AnalyticsEvent.HeaderClicked.event
                // Header's own meta first, then the parent widget's meta on top
                val commonPayload = AnalyticsHelper.buildWidgetMetaMap(headerMeta, true)
                commonPayload.putAll(AnalyticsHelper.buildWidgetMetaMap(widgetModel?.tracking?.widgetMeta, false))
                val widgetPayload = AnalyticsHelper.buildEntrySourceMap(widgetModel?.tracking?.widgetMeta, true)
                val trackingData = BaseTrackingData(commonPayload, impressionEvent, null, clickEvent, widgetPayload)
                // Tracking is bound before the row is added, so the header enters the list already
                // carrying its analytics.
                TrackingDataBinder.attachTrackingData(headerRvData, trackingData)
                rvDataList.add(headerRvData)
            }

            //Pills
            val pillsData = bType285Data.recommendationPillsData
            // If CommonUtils.isNullOrEmpty reports the pill list, the strip is null and the later
            // let adds no pill row.
            val horizontalContainerData = when {
                CommonUtils.isNullOrEmpty(pillsData?.recommendationPills) -> null
                else -> {
                    // Sets the selection flag in place on every pill: true only where the id
                    // equals selectedPillId, false everywhere else, so an earlier selection is
                    // cleared. A pill with no id is never selected. Example: pills p1, p2, p3 with
                    // selectedPillId p2 become false, true, false.
                    pillsData?.recommendationPills?.forEach { pill ->
                        pill.isSelected = pill.identificationData?.id?.equals(bType285Data.selectedPillId) == true
                    }
                    BHorizontalContainerData(
                        items = mutableListOf<UniversalRvData>().apply {
                            addAll(SnippetTemplatizer.createRvDataList(pillsData?.recommendationPills))
                        },
                        identificationData = pillsData?.identificationData ).apply {
                            // This reads the same object as pillsData; radii and highlight are set
                            // only when a snippetConfig exists.
                            bType285Data.recommendationPillsData?.snippetConfig?.let { snippetConfig ->
                                topRadius = snippetConfig.topRadius
                                bottomRadius = snippetConfig.bottomradius
                                highlightData = snippetConfig.highlightData
                            }
                        }
                }
            }

            horizontalContainerData?.let { rvData ->
                rvDataList.add(rvData)
            }

            //RecommendedProducts
            rvDataList.add(
                BHorizontalContainerData(
                    items = mutableListOf<UniversalRvData>().apply {
                        // The product rail row is added whenever the widget has data, even if
                        // recommendationProductRail is null; in that case its id, empty-state
                        // actions and styling are all null.
                        addAll(SnippetTemplatizer.createRvDataList(bType285Data.recommendationProductRail?.products))
                    },
                    identificationData = bType285Data.recommendationProductRail?.identificationData,
                    emptyContainerActions = bType285Data.recommendationProductRail?.emptyContainerActions
                ).apply {
                    bType285Data.recommendationProductRail?.snippetConfig?.let { snippetConfig ->
                        topRadius = snippetConfig.topRadius
                        bottomRadius = snippetConfig.bottomradius
                        highlightData = snippetConfig.highlightData
                    }
                }
            )
        }



        return rvDataList
    }
}
