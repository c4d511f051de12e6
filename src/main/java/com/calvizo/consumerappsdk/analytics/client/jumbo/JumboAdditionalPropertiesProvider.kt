/*
 * Adds extra properties for a fixed set of events as a PayloadMapper. Landing page and list events
 * get a delivery estimate from EtaCache, and bundle events get the bundle's products as JSON. The
 * event lists are lazy, so productEventNames can combine lists that are declared after it.
 */
package com.calvizo.consumerappsdk.analytics.client.jumbo

import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.daldelia.blinkitanalytics.base.mapper.PayloadMapper
import com.daldelia.quickdelivery.base.cart.toCartItems
import com.daldelia.quickdelivery.base.cart.uiDataToDbEntity

class JumboAdditionalPropertiesProvider : PayloadMapper {

    override fun mapProperties(
        eventName: String,
        properties: HashMap<String, Any?>?
    ): LinkedHashMap<String, Any?>? {
        // Null means the event gets no extras; a listed event can still get an empty map when no
        // ETA is cached or there is no usable bundle id.
        if (!productEventNames.value.contains(eventName)) return null

        val mappedProperties = linkedMapOf<String, Any?>()

        if (deliveryEstimateEventNames.value.contains(eventName)) {
            // The merchant id is normalized to a whole-number string before the lookup: 123L and
            // "123" give "123", 12.7 gives "12", and "abc" gives null.
            val merchantType = properties?.get("merchant_type")?.toString()
            // merchant id may arrive as a number or as a numeric string
            val merchantId =
                when (val merchantIdValue = properties?.get("merchant_id")) {
                    is Long -> merchantIdValue
                    is Number -> merchantIdValue.toLong()
                    is String -> merchantIdValue.toLongOrNull()
                    else -> null
                }?.toString()
            val productId = properties?.get("product_id")?.toString()

            EtaCache.getEtaMinutes(merchantType, merchantId, productId)?.toDouble()
                ?.let { timeToDeliveryInMins ->
                    mappedProperties.putAll(mapOf("time_to_delivery_in_mins" to timeToDeliveryInMins))
                }
        }

        // Runs only when bundle_offer_id is a String, and then the products key is set even when
        // the serialized value is null.
        if (bundleEventNames.value.contains(eventName)) {
            (properties?.get("bundle_offer_id") as? String)?.let { bundleOfferId ->
                @Suppress("UNCHECKED_CAST")
                val defaultPreferences = getDefaultPreferencesManager().state as Map<String, Any>

                val bundledProductsList =
                    defaultPreferences.mergeBundleProducts(bundleOfferId)

                val cartItems = bundledProductsList?.map { uiDataToDbEntity(it) }.toCartItems
                val products = cartItems?.let { CommonsKitConfig.gson.toJson(it) }

                mappedProperties["products"] = products
            }
        }

        return mappedProperties
    }

    // events that receive any additional properties
    val productEventNames =
        lazy {
            // This is first read in mapProperties, after construction, so both lists exist by
            // then; an eager initializer here would run before they are assigned.
            deliveryEstimateEventNames.value + bundleEventNames.value
        }

    val deliveryEstimateEventNames =
        lazy {
            listOf(
                "Landing Page Viewed",
                "Landing Page Landed",
                "Product List Viewed"
            )
        }

    val bundleEventNames =
        lazy {
            listOf(
                "Bundle Viewed",
                "Bundle Tab Clicked"
            )
        }
}
