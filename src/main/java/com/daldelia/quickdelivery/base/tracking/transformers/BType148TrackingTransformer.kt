/*
 * Builds tracking for a row of product cards: each card with a product becomes a child record, and
 * the widget itself becomes the parent. Each child gets a WidgetMeta assembled from the product's
 * id, name and brand rather than from tracking data sent with the item. It also gets a shown event
 * with mrp and price, a click map from ProductTrackingHelper, and a table of per-action event
 * names. The parent uses the aspiring product cards shown and clicked events with its own tracking
 * meta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.utils.extensions.filterItems
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType148Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType148TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        // Filled in the order of the filtered items, then returned as childWidgetsTrackingMeta.
        val impressionWise: ArrayList<BaseTrackingData> = ArrayList()

        (model.data as BType148Data?)
            ?.items
            ?.filterItems()
            ?.forEachIndexed { index, item ->
                val product = item.product
                // Cards without a product are skipped but still consume an index, so positions can
                // have gaps: [p, null, q] gives p position 1 and q position 3.
                if (product != null) {
                    // Built fresh for each card, so the position and ids here don't depend on any
                    // tracking meta sent with the item.
                    val widgetMeta = WidgetMeta(
                        id = product.productId.toString(),
                        name = product.name,
                        title = product.brand,
                        position = index + 1
                    )
                    // Event names for the card's actions, keyed by action type
                    val actionIdentifiers = hashMapOf(
                        "ADD_TO_CART" to hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event),
                        "REMOVE_FROM_CART" to hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event),
                        "NOTIFY_ME" to hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event),
                        "PRODUCT_FAVORITE_ICON" to hashMapOf(
                            "event_name" to AnalyticsEvent.ProductFavouriteIconClicked.event
                        ),
                        "DISABLED_ADD_TO_CART" to hashMapOf("event_name" to "Insufficient Inventory Atc Clicked")
                    )

                    // Both the widget map and the entry-source map use isChild true here, against
                    // false for the parent below.
                    val identifiers = AnalyticsHelper.buildWidgetMap(widgetMeta, isChild = true)
                    val impressionIdentifiers: HashMap<String, Any?> = hashMapOf(
                        "event_name" to AnalyticsEvent.ProductShown.event,
                        "mrp" to product.mrp,
                        "price" to product.price
                    )
                    // The product's properties form the click map, so a card click reports them
                    // instead of a fixed event name.
                    val productIdentifiers = ProductTrackingHelper.productProperties(product, 1)
                    val entrySourceIdentifiers =
                        AnalyticsHelper.buildEntrySourceMap(widgetMeta, isChild = true)
                    // product_id keeps its own type here, while the WidgetMeta id above is its
                    // string form.
                    val metaData: HashMap<String, Any?> = hashMapOf(
                        "product_id" to product.productId
                    )

                    impressionWise.add(
                        BaseTrackingData(
                            widgetMeta = identifiers,
                            impressionMap = impressionIdentifiers,
                            clickMap = productIdentifiers,
                            entrySourceMap = entrySourceIdentifiers,
                            metaData = metaData,
                            actionIdentifiers = actionIdentifiers
                        )
                    )
                }
            }

        val identifiers = AnalyticsHelper.buildWidgetMapForParent(
            model.tracking?.widgetMeta
        )

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = identifiers,
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.AspiringProductCardsShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.AspiringProductCardsClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                    model.tracking?.widgetMeta, isChild = false
                )
            ),
            childWidgetsTrackingMeta = impressionWise
        )
    }
}
