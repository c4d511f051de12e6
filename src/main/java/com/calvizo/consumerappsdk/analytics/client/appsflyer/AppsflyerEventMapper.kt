/*
 * Translates canonical event and property names into AppsFlyer names. init fills two lookup maps
 * once. mapParamNames copies only the properties whose keys are mapped, then adds fixed fields for
 * the purchase, add-to-cart and product-view events. The companion helpers build a merchant-scoped
 * content id and a one-item JSON content array for those fields. They read the merchant id from
 * preferences on each call.
 */
package com.calvizo.consumerappsdk.analytics.client.appsflyer

import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class AppsflyerEventMapper {

    // map canonical param names to appsflyer param names
    val paramNameMap = HashMap<String, String>()

    // map canonical event names to appsflyer event names
    val eventNameMap = HashMap<String, String>()

    init {
        // event names
        eventNameMap["Product Added"] = "af_add_to_cart"
        eventNameMap["Product Viewed"] = "af_content_view"
        eventNameMap["Order Acknowledged"] = "af_purchase"
        // The app-launch key comes from the AnalyticsEvent constant rather than a literal.
        eventNameMap[AnalyticsEvent.AppLaunch.event] = "af_app_launch"

        // param names
        paramNameMap["currency"] = "af_currency"
        paramNameMap["order_id"] = "af_order_id"
        paramNameMap["product_id"] = "af_content_id"
        paramNameMap["quantity"] = "af_quantity"
        // The generic slots af_param_1 to af_param_5 carry brand, the three category levels and
        // ptype, in that order.
        paramNameMap["brand"] = "af_param_1"
        paramNameMap["l0_category"] = "af_param_2"
        paramNameMap["l1_category"] = "af_param_3"
        paramNameMap["l2_category"] = "af_param_4"
        paramNameMap["ptype"] = "af_param_5"
        paramNameMap["price"] = "af_price"
    }

    /**
     * Returns a new map on each call. A null properties map gives an empty map, even for the three
     * special events.
     */
    fun mapParamNames(eventName: String, properties: Map<String, Any?>?): HashMap<String, Any?> {
        val mappedProperties = HashMap<String, Any?>()
        if (properties != null) {
            for ((key, value) in properties) {
                // Unmapped keys are dropped. A null value under a mapped key is still copied as
                // null.
                if (paramNameMap.containsKey(key)) {
                    paramNameMap[key]?.let { mappedProperties[it] = value }
                }
            }
            // The per-event fields are written after the generic copy, so they replace it. For
            // example, Product Added with product_id 42.0 and merchant m1 first gets af_content_id
            // 42.0, which is then replaced by "m1_42".
            when (eventName) {
                "Order Acknowledged" -> {
                    // For purchases the content id is the cart id. The default string is used when
                    // cart_id is missing or null.
                    mappedProperties["af_content_id"] =
                        properties["cart_id"] ?: AnalyticsDefaultValue.STRING.value
                    mappedProperties["af_content_type"] = "product,local_service_business"
                    if (properties.containsKey("price")) {
                        // When the key is present, price must be a non-null Float, because the
                        // cast throws for any other type or for null.
                        mappedProperties["af_revenue"] = properties["price"] as Float
                    }
                }
                "Product Added" -> {
                    val contentId = buildContentId(properties["product_id"])
                    val price = properties["price"]
                    mappedProperties["af_content_id"] = contentId
                    mappedProperties["af_content_type"] = "product,local_service_business"
                    // A JSON array string holding one item with quantity 1 and, if price is
                    // non-null, item_price.
                    mappedProperties["af_content"] = buildContentJson(price, contentId)
                    mappedProperties["af_price"] = price
                }
                "Product Viewed" -> {
                    val contentId = buildContentId(properties["product_id"])
                    val price = properties["price"]
                    mappedProperties["af_content_id"] = contentId
                    mappedProperties["af_content_type"] = "product,local_service_business"
                    mappedProperties["af_content"] = buildContentJson(price, contentId)
                    // Views always report quantity 1, replacing any mapped quantity property.
                    mappedProperties["af_quantity"] = 1
                    mappedProperties["af_price"] = price
                }
            }
        }
        return mappedProperties
    }

    companion object {

        /**
         * Returns merchantId_sku; for example, merchant m1 and product 42.0 give "m1_42". A null
         * product id or an empty stored merchant id gives the default string instead.
         */
        fun buildContentId(productId: Any?): String {
            val merchantId =
                PreferencesManager.getInstance().getString("merchant_id", "")

            return if (productId != null && merchantId.isNotEmpty()) {
                // drop any fractional part of a numeric product id
                val sku = productId.toString().substringBefore('.')

                "${merchantId}_$sku"

            } else {
                // Logs a debug throwable for each missing part, so both can be logged on one call.
                productId ?: Timber.d(Throwable("Product Id not Found"))
                if (merchantId.isEmpty()) Timber.d(Throwable("Merchant Id not Found"))

                AnalyticsDefaultValue.STRING.value
            }
        }

        /**
         * The array is filled only after every put succeeds. If a put throws, for example because
         * of a NaN price, the result is "[]".
         */
        fun buildContentJson(itemPrice: Any?, contentId: String): String {
            val contents = JSONObject()
            val contentArray = JSONArray()

            try {
                contents.put(
                    "id",
                    contentId
                )
                contents.put("quantity", 1)
                // A null price leaves item_price out of the object.
                itemPrice?.let {
                    contents.put("item_price", it)
                }
                contentArray.put(contents)

            } catch (e: java.lang.Exception) {
                Timber.d(e)
            }

            return contentArray.toString()
        }
    }
}
