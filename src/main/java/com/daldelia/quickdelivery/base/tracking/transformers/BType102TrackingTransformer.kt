/*
 * Produces tracking data for a single-product widget, with no child entries. The impression map
 * starts from ProductTrackingHelper.productProperties at index 0, and the shown event name and
 * favourite icon state are then added to it. Clicks use productClickedParams with position 1, and
 * a fixed table maps interaction keys such as ADD_TO_CART to event names. Common attributes carry
 * the CTA style name and the product id.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType102Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType102TrackingTransformer: WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta? {
        // Keys are interaction identifiers and each value is a map holding only event_name; the
        // table is rebuilt on every call.
        val eventMap:HashMap<String,HashMap<String,Any>> = HashMap()
        eventMap["ADD_TO_CART"]  = hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)
        eventMap["REMOVE_FROM_CART"] = hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event)
        eventMap["NOTIFY_ME"]  =  hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event)
        eventMap["CUSTOM_CTA"]  =  hashMapOf("event_name" to AnalyticsEvent.BuyNowClicked.event )
        eventMap["PRODUCT_FAVORITE_ICON"]  = hashMapOf("event_name" to AnalyticsEvent.ProductFavouriteIconClicked.event)
        // This entry uses a literal event name instead of an AnalyticsEvent value.
        eventMap["DISABLED_ADD_TO_CART"]  =  hashMapOf("event_name" to "Insufficient Inventory Atc Clicked")
        // When model.data is not BType102Data or has no product, product is null, so the
        // impression and click maps both end up null.
        val product = (model.data as? BType102Data)?.product
        val impression = product?.run { ProductTrackingHelper.productProperties(this, 0) }
        // put writes into the map returned by productProperties, so these keys replace any
        // event_name or favourite_icon_state it already held.
        impression?.run { put("event_name",AnalyticsEvent.ProductShown.event) }
        impression?.run { put("favourite_icon_state",(model.data.product?.favouriteData)?.isSelected) }
        return WidgetTrackingMeta(BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = impression,
                clickMap = product?.run { ProductTrackingHelper.productClickedParams(this, 1) },
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = model.tracking?.widgetMeta, isChild = false),
                commonAttributes = hashMapOf("cta_type" to (model.data as? BType102Data)?.product?.cta?.style?.name,"product_id" to (model.data as? BType102Data)?.product?.productId),
                interactionsMap = eventMap
        ))
    }
    }
