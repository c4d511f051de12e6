/*
 * Produces tracking metadata for a product widget holding KVIPdpData: one child entry for each
 * product, followed by a parent entry with the SuperKviWidgetShown and SuperKviWidgetClicked
 * events. For each product, the loop builds a WidgetMeta and a per-action event map, then starts
 * the impression map from ProductTrackingHelper.productProperties before adding its own keys.
 * Child order follows product order, and the parent maps are built from model.tracking after the
 * loop.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.utils.extensions.toNonNullList
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData

class BType21TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val children = ArrayList<BaseTrackingData>()
        // The cast throws if data is non-null but not a KVIPdpData. A null data or null products
        // list skips the loop, leaving the child list empty.
        val widgetData = model.data as KVIPdpData?
        val products = widgetData?.products?.toNonNullList()

        // position is index + 1, so the first product is reported as position 1 and the fourth as
        // 4.
        products?.forEachIndexed { index, product ->
            val widgetMeta = WidgetMeta(
                id = product.productId.toString(),
                name = product.name,
                title = product.brand,
                position = index + 1
            )
            // Each product gets its own action-to-event map. Unlike a CUSTOM_CTA-carrying variant,
            // this one has five keys, so a CUSTOM_CTA action finds no entry here.
            val trackingColorData = hashMapOf<String, HashMap<String, String>>().apply {
                put("ADD_TO_CART", hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event))
                put("REMOVE_FROM_CART", hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event))
                put("NOTIFY_ME", hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event))
                put("PRODUCT_FAVORITE_ICON", hashMapOf("event_name" to AnalyticsEvent.ProductFavouriteIconClicked.event))
                put("DISABLED_ADD_TO_CART", hashMapOf("event_name" to "Insufficient Inventory Atc Clicked"))
            }
            // The returned map is mutable, which the two assignments below rely on.
            val shownMap = ProductTrackingHelper.productProperties(product, 0)
            // These keys are written after productProperties returns, so they override any
            // same-named keys the helper put in the map.
            shownMap["event_name"] = AnalyticsEvent.ProductShown.event
            // Holds null when the product has no favouriteData.
            shownMap["favourite_icon_state"] = product.favouriteData?.isSelected

            val widgetMap = AnalyticsHelper.buildWidgetMap(widgetMeta, isChild = true)
            val clickedMap = ProductTrackingHelper.productClickedParams(product, 1)
            val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta, isChild = true)
            // Each value here may be null when the product lacks a cta, buttonData or the given
            // field.
            val miscMap = hashMapOf<String, Any?>(
                "cta_type" to product.cta?.style?.name,
                "button_text" to product.cta?.buttonData?.text,
                "product_id" to product.productId,
                "merchant_id" to product.merchantId,
                "merchant_type" to product.merchantType
            )

            val baseData = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap,
                misc = miscMap,
                colorData = trackingColorData
            )
            children.add(baseData)
        }

        // Built after the loop from model.tracking, independent of any product.
        val widgetMap = AnalyticsHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false)
        val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.SuperKviWidgetShown.event)
        val clickedMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.SuperKviWidgetClicked.event)

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap
            ),
            childWidgetsTrackingMeta = children
        )
    }
}
