package com.daldelia.quickdelivery.base.cart

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.EtaDetails
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.InstantCartData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps a cached cart response, used only when the host app has the instant-cart flavor.
 */
object InstantCartHelper {
    var enabled = false
    var cachedCartItems: List<UniversalRvData>? = null
    var cachedCartItemsAlt: List<UniversalRvData>? = null
    var cacheTtlMillis: Long? = null
    var widgets: List<WidgetModel<out BaseWidgetData>>? = null
    var isActive = true
    var cachedResponse: CartResponse? = null
    var savedAtMillis: Long? = null

    /**
     * True while the cached cart items may be used to build the cart page from a cached response;
     * a fresh cart response stored by [updateInstantCartResponseInDb] clears it.
     */
    var isHandlerReady = false

    val exceptionHandler = CoroutineErrorHandler()

    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            clearCache()
            getPreferences().removeItem("instant_cart")
            Timber.d(exception)
        }
    }


    /**
     * Counts ids in idsList that match widgets, walking both lists in order, until the widget with
     * id widgetIdIdx is reached. Example: widgets [a,b,c], idsList [a,b], target c gives 2.
     * Returns 0 when the target, widgets or idsList is empty or null.
     */
    fun findWidgetIndex(widgetIdIdx: String?, idsList: ArrayList<String>): Int {
        val widgetIds: List<String>? = widgets?.mapNotNull { it.identity?.id }
        var itemsCountTotal = 0
        if (widgetIdIdx == null || widgetIds.isNullOrEmpty() || idsList.isEmpty())
            return itemsCountTotal

        var x = 0 // position in idsList
        var y = 0 // list pos of widgets to traverse
        val idsListSize = idsList.size
        val widgetIdsSize = widgetIds.size

        // x advances only on a match, and y only on a mismatch, so consecutive duplicate ids in
        // idsList all count against the same widget.
        while (x < idsListSize && y < widgetIdsSize) {
            if (idsList[x] == widgetIds[y]) {
                itemsCountTotal++
                x++
            } else if (widgetIds[y] == widgetIdIdx) {
                return itemsCountTotal
            } else {
                y++
            }
        }

        // Once idsList is exhausted the count is final; this loop only searches for the target,
        // and both exits return the same value.
        while (y < widgetIdsSize) {
            if (widgetIdIdx == widgetIds[y])
                return itemsCountTotal
            y++
        }

        return itemsCountTotal
    }

    /**
     * Reads the persisted cart off the main thread. Any failure reaches exceptionHandler, which
     * clears the cache.
     */
    fun initialize() {
        enabled = HostAppUtils.appFlavors?.contains("instant-cart") == true
        if (enabled) {
            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch(
                Dispatchers.IO + exceptionHandler
            ) {
                val instantCartData: InstantCartData?
                instantCartData = getPreferences().getObject<InstantCartData>("instant_cart")
                instantCartData?.let { instantCartData ->
                    savedAtMillis = instantCartData.timestamp
                    // The expired branch clears unconditionally, because clearCache does nothing
                    // while cachedResponse is still null.
                    if (isCacheExpired()) {
                        cachedResponse = null
                        cachedCartItems = null
                        cachedCartItemsAlt = null
                        savedAtMillis = null
                        getPreferences().removeItem("instant_cart")
                    } else {
                        val readResponseData: CartResponse = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery").fromJson(
                            instantCartData.cartResponse,
                            CartResponse::class.java)
                        readResponseData.isCached = true
                        // cachedResponse is assigned before the merchant/address check so that
                        // clearCache sees it as non-null and actually wipes it on a mismatch.
                        cachedResponse = readResponseData
                        if (instantCartData.merchantId == QuickDeliveryLib.getQuickDeliverySDKCallback().getMerchantId() &&
                            instantCartData.addressId == LocationAddressHelper.address?.addressId?.toLong()
                        ) {
                            // same merchant and address, the cached response stays
                        } else {
                            clearCache()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps a fresh cart response body as the instant cart, in memory and persisted under
     * "instant_cart" with the current merchant, address and time, so the next cart open can show
     * it at once. [initialize] reads it back.
     */
    suspend fun updateInstantCartResponseInDb(cartResponseBody: String) {
        val response: CartResponse = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery").fromJson(
            cartResponseBody,
            CartResponse::class.java
        ) ?: return
        response.isCached = true
        val timestamp = System.currentTimeMillis()
        cachedResponse = response
        isHandlerReady = false
        cachedCartItems = null
        savedAtMillis = timestamp
        getPreferences().saveObject(
            "instant_cart",
            InstantCartData(
                cartResponse = cartResponseBody,
                merchantId = QuickDeliveryLib.getQuickDeliverySDKCallback().getMerchantId(),
                timestamp = timestamp,
                addressId = LocationAddressHelper.address?.addressId?.toLong()
            )
        )
    }

    /**
     * Without a TTL or timestamp the cache never expires. Example: ttl 60000, saved 70000 ms ago
     * gives expired.
     */
    fun isCacheExpired(): Boolean {
        val ttl = cacheTtlMillis
        val cachedAt = savedAtMillis
        return ttl != null && cachedAt != null && System.currentTimeMillis() - cachedAt > ttl
    }

    /**
     * Applies a newly received ttl to the kept cart: a cart older than the ttl is dropped.
     */
    fun refreshInstantCart() {
        if (isCacheExpired()) {
            clearCache()
        }
    }

    /**
     * Called when the local cart items changed. An emptied cart has nothing left to show at once,
     * so its kept response is dropped; other changes are picked up by the next cart response.
     */
    fun handleCacheChange(isCartEmpty: Boolean) {
        if (isCartEmpty) {
            clearCache()
        }
    }

    /**
     * Guarded on cachedResponse, so repeated calls skip the preference removal.
     */
    fun clearCache() {
        if (cachedResponse != null) {
            cachedResponse = null
            cachedCartItems = null
            cachedCartItemsAlt = null
            savedAtMillis = null
            getPreferences().removeItem("instant_cart")
        }
    }

    /**
     * Drops the cache once a variant in the cart has any ETA entry with a null eta; break stops
     * scanning that variant's inner map.
     */
    suspend fun etaMapUpdated(etaMap: Map<String?, Map<String, EtaDetails>>?) {
        val ids = QuickDeliveryLib.getCartDBManager().cartDao.getProductIds()
        if (etaMap != null) {
            if (etaMap.isNotEmpty()) {
                for ((variantId, v) in etaMap) {
                    for ((_, etaDetails) in v)
                        if (etaDetails.eta == null) {
                            if (ids.contains(variantId)) {
                                clearCache()
                            }
                            break
                        }
                }
            }
        }
    }
}
