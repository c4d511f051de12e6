package com.daldelia.blinkitanalytics.identification.attributes

import com.calvizo.analytics.core.helper.DetailsCollector
import com.daldelia.blinkitanalytics.base.init.AnalyticsState

/**
 * Builds the frontend part of an event's extras from app, device, network and memory details, the
 * cart id and free-form custom entries. It registers itself on its cart attributes, so cart
 * changes run the inherited onEvent and reach its own callbacks, such as AnalyticsIdentity.
 */
class CustomFrontendAttributesImpl : BaseAnalyticsAttributes() {

    private val label = "Frontend Properties"
    /** The name this group of attributes goes under in an event's extras. */
    val key: String
        get() = label
    /**
     * Changing this map notifies no callbacks, and its entries take effect at the next
     * buildFrontendMap call.
     */
    val customAttributes = mutableMapOf<String, Any>()
    val cartAttributes = CartAttributesImpl().apply { addCallback(this@CustomFrontendAttributesImpl) }

    /**
     * Missing strings become "#-NA" and a missing version code becomes -1, while missing detail
     * objects are stored as null values.
     */
    fun buildFrontendMap() = HashMap<String, Any?>().apply {
        put("cart_id", cartAttributes.cartData.cartId ?: "#-NA")
        put("app_version", AnalyticsState.hostAppConstants?.appVersionName ?: "#-NA")
        put("app_flavor", AnalyticsState.hostAppConstants?.appFlavor ?: "#-NA")
        put("app_version_code", AnalyticsState.hostAppConstants?.appVersionCode ?: -1)
        put("app_details", DetailsCollector.lazyDetails.value?.toEventMap())
        put("device_details", DetailsCollector.collectDeviceDetails()?.toEventMap())
        put("network_details", DetailsCollector.collectNetworkDetails()?.toEventMap())
        put("memory_details", DetailsCollector.collectMemoryDetails()?.toEventMap())
        // This runs last, so a custom entry such as "cart_id" overrides the built-in value with
        // the same key.
        putAll(customAttributes)
    }
}
