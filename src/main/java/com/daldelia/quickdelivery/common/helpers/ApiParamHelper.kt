/*
 * Builds the request parameters for API calls, choosing extra body entries by the page name parsed
 * from the request URL without its query string. Page names are compared against upper-case
 * literals. The suspend fetchParams path uses getUpdatedBodyParams, which merges page-specific
 * entries into the existing body and drops null values. The synchronous mapParams path rewrites
 * the body per page and then always adjusts the notification_enabled flag. Both paths read shared
 * state from getCalvizoValue, EtaCache, CartDataProvider and the cart database rather than from
 * their arguments.
 */
package com.daldelia.quickdelivery.common.helpers

import android.os.Build
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.base.ApiParamsFetcher
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiFooterButtonInfo
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.toCartItems
import com.daldelia.quickdelivery.base.cart.toPaymentDetails
import com.daldelia.quickdelivery.common.ruleEvaluator.bxgy.BxGyRuleEvaluator
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.models.Item
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentInstrumentDetailsPayload
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartApiUtils
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionCampaignRequest

object ApiParamHelper : ApiParamsFetcher {
    /**
     * Puts the stored "applied_filter_info" set under the "filters" key, and returns an empty map
     * when no set is stored.
     */
    private fun getAppliedFilterParams(): LinkedHashMap<String, Any> {
        val appliedParams = LinkedHashMap<String, Any>()
        (getCalvizoValue<Set<String>>("applied_filter_info"))?.let {
            appliedParams["filters"] = it
        }
        return appliedParams
    }

    /**
     * Works on a mutable copy of the query params, so the receiver stays unchanged, and a null
     * query map comes back as an empty one. The flag is added only when the host app flavors
     * contain "plp-v2".
     */
    private fun ApiParams.withPlpV2Flag(): ApiParams {
        val params = queryParamsMap?.toMutableMap() ?: mutableMapOf()
        if (HostAppUtils.appFlavors?.contains("plp-v2") == true) {
            params["is_plp_v2_enabled"] = "true"
        }
        return copy(queryParamsMap = params)
    }

    /**
     * The given params with their body replaced by [getUpdatedBodyParams]; entries whose value is
     * null are left out, as the request body holds no null values.
     */
    override suspend fun fetchParams(defaultParams: ApiParams): ApiParams {
        val body = getUpdatedBodyParams(defaultParams)
            .filterValues { it != null }
            .mapValues { it.value as Any }
        return defaultParams.copy(bodyParamsMap = body)
    }

    /**
     * Starts from a copy of the incoming body, so page-specific entries added later overwrite it
     * on key clashes. The two query-flag checks run last and can overwrite both.
     */
    suspend fun getUpdatedBodyParams(params: ApiParams): MutableMap<String, Any?> {
        val bodyParams = mutableMapOf<String, Any?>()
        params.bodyParamsMap?.let { bodyParams.putAll(it) }
        val convUrl = UrlUtils.buildUrlWithoutQuery(params)
        val pageName = CwWidgetUtils.getPageNameFromUrl(convUrl)
        val customParams: Map<String, Any?> =
            when {
                // The ETA config is merged into bodyParams before the cart call, so the cart
                // helper treats it as an existing body entry that overrides the cart defaults.
                pageName == "cart".uppercase() || pageName == "carts".uppercase() -> {
                    EtaCache.etaConfig?.let { bodyParams.putAll(it) }
                    getBodyParamsForCart(bodyParams, params.queryParamsMap)
                }
                pageName == "applied_offer_details".uppercase() -> {
                    // Campaign items without cartItemUiData are dropped by mapNotNull instead of
                    // being sent as nulls.
                    val campaignItems = BxGyRuleEvaluator.getCampaignItems()
                    val items =
                        campaignItems.mapNotNull {
                            it.cartItemUiData?.toBxGyRequestItem()
                        }
                    mapOf("items" to items)
                }
                pageName == "feed".uppercase() || pageName == "print_store_bottom".uppercase() -> {
                    EtaCache.etaConfig ?: emptyMap()
                }
                pageName == "product".uppercase() -> {
                    val bodyMap = mutableMapOf<String, Any>()
                    val emiData = getCalvizoValue<EmiData>("applied_emi_plan")
                    emiData?.emiCode?.let {
                        bodyMap["emi_details"] = mapOf("emi_code" to it)
                    }
                    bodyMap
                }
                pageName == "emi_offers".uppercase() -> {
                    getEMIBodyParams(params)
                }
                pageName == "search".uppercase() -> {
                    val filterParams = getAppliedFilterParams()
                    // Stored filters are sent only when the caller's body already has a "filters"
                    // key, and they then replace that value. Otherwise nothing is added, and the
                    // body keeps whatever it had.
                    if (params.bodyParamsMap?.containsKey("filters") == true) {
                        filterParams
                    } else {
                        LinkedHashMap()
                    }
                }
                // This branch matches case-insensitively on a substring, unlike the exact
                // comparisons above. Because when checks its branches in order, "SEARCH" never
                // reaches it.
                pageName?.contains("filter_layout", true) == true -> {
                    getAppliedFilterParams()
                }
                pageName?.contains("home_tabs/", true) == true -> {
                    EtaCache.etaConfig ?: emptyMap()
                }
                else -> {
                    emptyMap()
                }
            }

        bodyParams.putAll(customParams)

        // Check whether the page requires cart items data
        if (params.combinedQueryParamsMaps["should_send_cart_items_data"]
                ?.toBooleanStrictOrNull(
                ) == true
        ) {
            // This runs only when the flag string is exactly "true". toBooleanStrictOrNull maps
            // "TRUE", "1" or a missing value to no match.
            bodyParams.putAll(CartApiUtils.getCartItemsRequestBodyParams())
        }

        // Check whether the page requires last added product eta
        if (params.combinedQueryParamsMaps["should_send_last_added_product_eta"]
                ?.toBooleanStrictOrNull(
                ) == true
        ) {
            // A null ETA is stored here as well, and fetchParams later drops it.
            bodyParams["checkout_eta"] = EtaCache.checkoutEta
        }

        return bodyParams
    }

    /**
     * A null input returns null. Every non-null path ends by passing the body through
     * getUpdatedNotificationEnabledParam, so the returned body map is never null.
     */
    override fun mapParams(params: ApiParams?): ApiParams? {
        if (params == null) return null
        val convUrl = UrlUtils.buildUrlWithoutQuery(params)
        val pageName = CwWidgetUtils.getPageNameFromUrl(convUrl)

        val updatedParams =
            when (pageName) {
                "promo_list".uppercase() -> {
                    val cartType: String = CartDataProvider.getCartType()
                    val cartId: String? = CartDataProvider.getCartId()
                    // Reads the cart items the cart manager loaded from the local cart database
                    // (this runs on the main thread) to build the offer wall request.
                    val itemEntityList = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty()
                    val items: List<Item> = itemEntityList.toCartItems
                    val localSelectedPaymentOption =
                        CartDataProvider.getPaymentInstrument(
                            cartType,
                        )
                    val payload: PaymentInstrumentDetailsPayload? =
                        localSelectedPaymentOption?.toPaymentDetails

                    // The campaign request goes into body, separate from bodyParamsMap. A missing
                    // cart id is sent as an empty string.
                    params.copy(
                        body =
                            PromotionCampaignRequest(
                                assetType = "ASSET_TYPE_CALVIZO_OFFER_WALL",
                                cartId = cartId.orEmpty(),
                                cartType = cartType,
                                items = items,
                                paymentMethodDetails = payload,
                            ),
                    )
                }
                "listing".uppercase() -> params.withPlpV2Flag()
                "listing_widgets".uppercase() -> params.withPlpV2Flag()
                "empty_search".uppercase() -> {
                    val body = mutableMapOf<String, Any>()
                    // The ids are merged into the existing body only when some are stored.
                    // Otherwise an empty map is merged.
                    val cbfRemovedIds = getCalvizoValue<List<String>>("cbf_removed_ids")
                    cbfRemovedIds?.let {
                        body["cbf_removed_ids"] = cbfRemovedIds
                    }
                    params.copy(
                        bodyParamsMap =
                        mergeMaps(params.bodyParamsMap, body),
                    )
                }
                else -> {
                    // Other pages keep their body and add the dismissed ids as one comma-joined
                    // string in the set's iteration order, for example {"a","b"} gives "a,b".
                    val updatedBody = mutableMapOf<String, Any>()
                    params.bodyParamsMap?.let { updatedBody.putAll(it) }

                    PreferencesManager
                        .getSharedPreferences()
                        .getStringSet("dismissed_component_ids", null)?.let { ids ->
                            updatedBody["dismissed_component_ids"] = ids.joinToString(",")
                        }

                    params.copy(
                        bodyParamsMap = updatedBody,
                    )
                }
            }

        // This also applies to the promo_list result, whose bodyParamsMap was left as it came in.
        // A null map there becomes an empty map.
        return updatedParams.run {
            copy(
                bodyParamsMap = getUpdatedNotificationEnabledParam(bodyParamsMap),
            )
        }
    }

    // Replaces a requested "notification_enabled" flag with the current notification permission state
    private fun getUpdatedNotificationEnabledParam(bodyParamsMap: Map<String, Any>?): Map<String, Any> {
        // A null body becomes an empty map. When the key is absent, the entries pass through
        // unchanged.
        val updatedBody = bodyParamsMap?.toMutableMap() ?: mutableMapOf()
        if (updatedBody.containsKey("notification_enabled")) {
            updatedBody["notification_enabled"] =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRationaleHelper.isPermissionGranted(
                        CommonsKitConfig.getContext(),
                        "android.permission.POST_NOTIFICATIONS",
                    )
                } else {
                    true
                }
        }
        return updatedBody
    }

    private suspend fun getBodyParamsForCart(
        bodyParams: Map<String, Any?>,
        queryParams: Map<String, String>?,
    ): HashMap<String, Any?> {
        // A cart_type in the query params takes precedence over the provider's current cart type.
        val cartType = queryParams?.get("cart_type") ?: CartDataProvider.getCartType()
        val normalizedCartType = CartUtils.normalizeCartType(cartType)
        val bodyMap = CartApiUtils.getCartRequestBodyParams(cartType, normalizedCartType)

        val data = getCalvizoValue<EmiData>("applied_emi_plan")
        // emi_details is always present, and emi_code is null when no plan has been applied.
        val emiDetails = mapOf("emi_code" to data?.emiCode)
        bodyMap["emi_details"] = emiDetails

        // Existing body params take precedence over the cart defaults
        bodyMap.putAll(bodyParams)

        return bodyMap
    }

    private suspend fun getEMIBodyParams(params: ApiParams): MutableMap<String, Any?> {
        val emiApiParams = mutableMapOf<String, Any?>()

        // Add EMI code if selected emi plan is available
        val emiSelectedPlan = getCalvizoValue<EmiData>("selected_emi_plan")
        if (emiSelectedPlan != null) {
            emiApiParams["emi_details"] =
                mapOf(
                    "emi_code" to emiSelectedPlan.emiCode,
                    "is_one_time_payment" to emiSelectedPlan.isOneTimePayment,
                )
        } else {
            // The fallback applied plan sends only its code, without the one-time payment flag.
            getCalvizoValue<EmiData>("applied_emi_plan")?.emiCode?.let { emiCode ->
                emiApiParams["emi_details"] = mapOf("emi_code" to emiCode)
            }
        }

        // Add Emi footerButtonInfo if available
        getCalvizoValue<EmiFooterButtonInfo>("emi_footer_button_info")?.let {
            emiApiParams["emi_footer_button_info"] = it
        }

        // This may be null, and fetchParams drops it from the final body.
        emiApiParams["cart_id"] = CartDataProvider.getCartId()

        // Add the cart quantity of the product given in the query params
        val productId = params.queryParamsMap?.get("product_id")?.toInt() ?: 0
        val quantity = QuickDeliveryLib.getCartDBManager().cartDao.getQuantityByProductId(productId) ?: 0
        // The quantity is sent as a string, so 3 becomes "3".
        emiApiParams["quantity"] = quantity.toString()

        return emiApiParams
    }
}
