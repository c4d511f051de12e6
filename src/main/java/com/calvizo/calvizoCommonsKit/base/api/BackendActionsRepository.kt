/*
 * Builds and sends a backend action request from a FetchApiActionData: it enriches the action's
 * extraParams map in place with cart items, fetched product and ETA parameters, filter data,
 * stored media and cached ETA state, then sends it through the service as GET, POST or PATCH.
 * Enrichment steps run in a fixed order and merge with putAll, so a later step overwrites keys set
 * by an earlier one.
 */
package com.calvizo.calvizoCommonsKit.base.api

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.ApiParamsFetcher
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.MediaMeta
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.daldelia.quickdelivery.common.helpers.ApiParamHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import timber.log.Timber

abstract class BackendActionsRepository<Fetcher, Service : FetchApiService>(
    clazz: Class<Service>,
    TAG: String = "QuickDelivery",
) : BaseNetworkFetcher<Fetcher, Service>(clazz, TAG) {
    /**
     * Resolved lazily to the ApiParamHelper object and shared by every enrichment step below.
     */
    private val requestExecutor: ApiParamsFetcher by lazy { ApiParamHelper }

    open suspend fun callBackendActionFetchApi(
        data: FetchApiActionData?,
    ): Any? {
        if (data == null || data.url == null) return null
        @Suppress("UNCHECKED_CAST")
        val extraParams = data.extraParams as HashMap<String, Any?>
        if (extraParams["send_cart_items"] == true) {
            extraParams.remove("send_cart_items")
            // Each cart item becomes productId X quantity, joined by commas; product 12 with
            // quantity 3 and product 7 with quantity 1 give "12X3,7X1". With no cart list the
            // value is null.
            extraParams["cart_items"] =
                CartManager.cartItems.value?.joinToString(",") { "${it.cartItemUiData?.productId}X${it.getItemQuantity()}" }
        }
        if (extraParams["should_send_cart_items_data"] == true) {
            // All values are stringified for the query map; if mapParams returns null the step
            // adds nothing, and the flag key itself stays in extraParams.
            val apiParamsData =
                requestExecutor.mapParams(ApiParams(queryParamsMap = extraParams.mapValues { it.value.toString() }))
            apiParamsData?.let {
                val productParamsData =
                    requestExecutor.fetchParams(it)
                productParamsData.bodyParamsMap?.let { data -> extraParams.putAll(data) }
            }
        }
        // Any non-null value triggers this step, unlike the true checks above.
        if (extraParams["should_send_last_added_product_eta"] != null) {
            val apiParamsData =
                requestExecutor.mapParams(ApiParams(queryParamsMap = extraParams.mapValues { it.value.toString() }))
            apiParamsData?.let {
                val productParamsData =
                    requestExecutor.fetchParams(it)
                productParamsData.bodyParamsMap?.let { data -> extraParams.putAll(data) }
            }
        }
        if (extraParams.containsKey("applied_filters")) {
            // Unlike the two steps above, this passes the action url and skips mapParams.
            val productParamsData = requestExecutor.fetchParams(ApiParams(url = data.url,
                queryParamsMap = extraParams.mapValues { it.value.toString() }))
            productParamsData.bodyParamsMap?.let { extraParams.putAll(it) }
        }

        data.frontendParams?.forEach { frontendParams ->
            val storageKey = frontendParams.storageKey
            val backendKey = frontendParams.backendKey
            // Entries missing either key are skipped without error.
            if (frontendParams.storageKey == null || frontendParams.backendKey == null) {
                return@forEach
            }
            // Only "in_memory" storage is handled; other storage types add nothing.
            when (frontendParams.storageType) {
                "in_memory" -> {
                    val value =
                        getCalvizoValue(storageKey!!).takeIf { it is List<*> } as? List<*>
                    // Keeps only the stored media that belongs to this action
                    val imageList = value?.filter {
                        (it as? MediaMeta)?.snippetId == data.actionId
                    }
                    extraParams[backendKey!!] = imageList
                }
            }
        }

        if (extraParams["send_updated_pt_state"] == true){
            // Cached ETA entries are merged last among the enrichments, overriding same-named
            // keys.
            val updatedPTState = EtaCache.etaConfig
            updatedPTState?.let {
                extraParams.putAll(it)
            }
        }

        return (when (data.type) {
            RequestMethodType.GET -> {
                val queryParams = HashMap<String, String>()
                // Null values are dropped and the rest are sent as their string form.
                for ((key, value) in extraParams) {
                    value?.toString()?.let { queryParams[key] = it }
                }
                service.fetchApiActionGetRequest(data.url, queryParams)
            }
            RequestMethodType.POST -> {
                data.postBackParams?.let {
                    for (key in it.keys) {
                        // Non-empty post-back keys overwrite extraParams before serialization;
                        // empty keys are ignored.
                        if (key.isNotEmpty()) {
                            extraParams[key] = it[key]
                        }
                    }
                }
                val gson = Gson()
                var requestData: JsonObject? = null
                try {
                    val element: JsonElement = gson.toJsonTree(extraParams)
                    requestData = element.asJsonObject
                } catch (e: Exception) {
                    Timber.d(e)
                }
                service.fetchApiActionPostRequest(data.url, requestData)
            }

            // Same serialization as POST, but post-back params are not merged in.
            RequestMethodType.PATCH -> {
                val gson = Gson()
                var requestData: JsonObject? = null

                try {
                    val element: JsonElement = gson.toJsonTree(extraParams)
                    requestData = element.asJsonObject
                } catch (e: Exception) {
                    Timber.d(e)
                }
                service.fetchApiActionPatchRequest(data.url, requestData)
            }
            else -> null
        })
    }

}
