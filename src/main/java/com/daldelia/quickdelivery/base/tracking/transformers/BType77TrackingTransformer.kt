/*
 * Builds tracking metadata for a BType77 widget whose child objects each hold KVIData, with
 * products grouped into inner lists. The first product of each non-empty group becomes a child
 * entry. That entry holds product shown impressions with mrp and price, click parameters from
 * ProductTrackingHelper, cart data, and click events keyed by CTA action. The parent entry carries
 * SuperKvi widget shown and clicked events. Children from all objects go into one flat list in
 * object order.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIData

class BType77TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // This list is shared across all objects, so three objects with two non-empty groups each
        // yield six entries.
        val list = ArrayList<BaseTrackingData>()
        model.objects?.forEach {
            // The safe cast yields null for objects whose data is not KVIData, so those objects
            // add no children instead of throwing.
            val products = (it.data as? KVIData)?.products
            // Each group is represented by its first product; an empty group list or an empty
            // inner group is skipped. Positions restart at 1 for each object, so two objects both
            // yield position 1.
            products?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, products ->
                products.firstOrNull()?.let { product ->
                    val meta = WidgetMeta(
                        id = product.productId.toString(),
                        name = product.name,
                        title = product.brand,
                        position = index + 1)
                    // Click events keyed by the product CTA action
                    val cartTrackingData = HashMap<String, Map<String, *>?>().apply {
                        put("ADD_TO_CART", hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event))
                        put("REMOVE_FROM_CART", hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event))
                        put("NOTIFY_ME", hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event))
                        put("CUSTOM_CTA", hashMapOf("event_name" to AnalyticsEvent.BuyNowClicked.event))
                        put("PRODUCT_FAVORITE_ICON", hashMapOf("event_name" to AnalyticsEvent.ProductFavouriteIconClicked.event))
                        // Unlike the other keys, this event name is given as a literal string
                        // rather than as an AnalyticsEvent constant.
                        put("DISABLED_ADD_TO_CART", hashMapOf("event_name" to "Insufficient Inventory Atc Clicked"))
                    }
                    // cta_type holds the name of the product's CTA style, or null when the product
                    // has no CTA or style. productClickedParams receives the constant 1, not the
                    // group position.
                    BaseTrackingData(
                        widgetMeta = AnalyticsHelper.buildWidgetMap(meta, true),
                        impressionMap = hashMapOf("event_name" to AnalyticsEvent.ProductShown.event, "mrp" to product.mrp, "price" to product.price),
                        clickMap = ProductTrackingHelper.productClickedParams(product, 1),
                        entrySourceMap = AnalyticsHelper.buildEntrySourceMap(meta, true),
                        cartData = hashMapOf("cta_type" to product.cta?.style?.name, "product_id" to product.productId),
                        listData = cartTrackingData)
                        .let { list.add(it) }
                }
            }
        }

        // The parent entry uses the widget's own tracking meta and passes false where the child
        // entries pass true.
        val data = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false),
            impressionMap = hashMapOf("event_name" to AnalyticsEvent.SuperKviWidgetShown.event),
            clickMap = hashMapOf("event_name" to AnalyticsEvent.SuperKviWidgetClicked.event))
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = data,
            childWidgetsTrackingMeta = list)
    }
}
