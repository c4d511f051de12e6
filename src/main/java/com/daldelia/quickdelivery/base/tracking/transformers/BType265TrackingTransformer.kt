/*
 * Builds tracking data for a widget that lists products: one item entry per product, plus a parent
 * entry for the widget itself. In the loop, each product gets its own WidgetMeta, which feeds that
 * product's widget and entry-source maps. Event names per action and button details sit beside
 * impression and click maps from ProductTrackingHelper. After the loop, widgetTracking is pointed
 * at the model's own meta for the parent entry, so the loop must run first.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.utils.extensions.safeList
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData

class BType265TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // This list stays empty but is still returned when data or its product list is null. The
        // cast below throws if data holds a non-null value of another type.
        val itemDataList = ArrayList<BaseTrackingData>()
        var widgetMap: HashMap<String, Any?>? = null
        var widgetTracking: WidgetMeta? = null

        (model.data as KVIPdpData?)?.products?.safeList()?.forEachIndexed { index, product ->
            widgetTracking = WidgetMeta(
                id = product.productId.toString(),
                name = product.name,
                position = index + 1,
                title = product.brand
            )
            // Position is index + 1, so the third product reports position 3. widgetTracking was
            // set for this product just above, so both helper maps describe it.
            itemDataList += BaseTrackingData(
                eventBasedCategorisedMeta = hashMapOf<String, Map<String, String?>?>().apply {
                    // Keys are action categories, each mapped to the event name sent for that
                    // action. A disabled add-to-cart uses a literal name rather than an
                    // AnalyticsEvent value.
                    this["ADD_TO_CART"] = hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)
                    this["REMOVE_FROM_CART"] = hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event)
                    this["NOTIFY_ME"] = hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event)
                    this["PRODUCT_FAVORITE_ICON"] =
                        hashMapOf("event_name" to AnalyticsEvent.ProductFavouriteIconClicked.event)
                    this["DISABLED_ADD_TO_CART"] =
                        hashMapOf("event_name" to "Insufficient Inventory Atc Clicked")
                },
                impressionMap = ProductTrackingHelper.productProperties(product, 0)
                    .apply {
                        this["event_name"] = AnalyticsEvent.ProductShown.event
                        // This is null when the product has no favourite data.
                        this["favourite_icon_state"] = product.favouriteData?.isSelected
                    },
                widgetMeta = AnalyticsHelper.buildWidgetMap(widgetMeta = widgetTracking, true),
                clickMap = ProductTrackingHelper.productProperties(product, 1),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = widgetTracking, true),
                buttonMeta = hashMapOf(
                    "cta_type" to product.cta?.style?.name,
                    "button_text" to product.cta?.buttonData?.text,
                    "product_id" to product.productId
                )
            )
        }
        // on widget shown
        widgetMap = AnalyticsHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        // This replaces the last product's meta. The parent maps read the model-level meta and
        // pass false, where the item maps passed true.
        widgetTracking = model.tracking?.widgetMeta
        val clientMeta: HashMap<String, Any?> = hashMapOf("event_name" to AnalyticsEvent.SuperKviWidgetShown.event)
        val sourceMeta: HashMap<String, Any?> =
            AnalyticsHelper.buildEntrySourceMap(widgetMeta = widgetTracking, false)

        // The parent entry comes first, then the per-product list.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = clientMeta,
                entrySourceMap = sourceMeta
            ),
            itemDataList
        )
    }
}
