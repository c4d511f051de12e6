/*
 * Turns a widget model into a WidgetTrackingMeta with one parent BaseTrackingData and one child
 * entry per item in its freebieSnippetList. The parent uses the model's widgetMeta and fixed
 * list-shown and list-clicked event names. Each child merges the widget-level customData with that
 * item's childTrackingMap entry and builds a WidgetMeta with a 1-based position. It also gets
 * event names for add to cart, disabled add to cart and, when the CTA has no subtext, the custom
 * CTA.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType286Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType286TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val parentTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
            impressionMap = hashMapOf("event_name" to AnalyticsEvent.MultipleFreebieListShown.event),
            clickMap = hashMapOf("event_name" to AnalyticsEvent.MultipleFreebieListClicked.event),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )

        // data must be a BType286Data or null, because any other type makes the cast throw. A null
        // cast result or a null list gives an empty child list, so children line up index for
        // index with freebieSnippetList.
        val childTrackingDataList: List<BaseTrackingData> =
            (model.data as BType286Data?)?.freebieSnippetList?.mapIndexed { index, item ->
                val customData: HashMap<String, Any> = hashMapOf<String, Any>().apply {
                    model.tracking?.widgetMeta?.customData?.let { this.putAll(it) }
                }

                // Later puts overwrite earlier ones, so keys in the item's childTrackingMap entry
                // win over the same keys from widget-level customData.
                val customMap = hashMapOf<String, Any?>()
                customMap.putAll(customData)

                // Items without an id are looked up under the empty-string key. A missing entry
                // adds nothing.
                model.tracking?.childTrackingMap?.let { map ->
                    customMap.putAll(map[item.identificationData?.id ?: ""] ?: emptyMap())
                }

                // position is index + 1, so the first item reports 1 and the third reports 3. Name
                // and title both take the product title text.
                val customWidgetMeta = WidgetMeta(
                    id = item.identificationData?.id,
                    name = item.uiData?.productData?.title?.text,
                    title = item.uiData?.productData?.title?.text,
                    position = index + 1,
                    customData = HashMap<String, Any>().apply {
                        // Null values are dropped here because this customData map accepts
                        // non-null values only.
                        customMap.forEach { (key, value) -> if (value != null) put(key, value) }
                    }
                )

                BaseTrackingData(
                    widgetMeta = AnalyticsHelper.buildWidgetMap(customWidgetMeta, true),
                    impressionMap = hashMapOf("event_name" to AnalyticsEvent.SliderProductsWidgetShown.event),
                    clickMap = hashMapOf("event_name" to AnalyticsEvent.SliderProductWidgetClicked.event),
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(customWidgetMeta, true),
                    commonAttributes = hashMapOf("state" to item.state),
                    customData = HashMap<String, Any?>().apply {
                        this["ADD_TO_CART"] =
                            hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)
                        this["DISABLED_ADD_TO_CART"] =
                            hashMapOf("event_name" to INSUFFICIENT_INVENTORY_ATC_CLICKED)
                        // A CTA without subtext is tracked as a plain add to cart
                        if (item.uiData?.productData?.bCtaData?.buttonData?.subtext.isNullOrEmpty()) {
                            this[COSTOM_CTA] =
                                hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)
                        }
                    })
            } ?: emptyList()

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = parentTrackingData,
            childWidgetsTrackingMeta = childTrackingDataList
        )
    }
}

private const val INSUFFICIENT_INVENTORY_ATC_CLICKED = "Insufficient Inventory Atc Clicked"
private const val COSTOM_CTA = "CUSTOM_CTA"
