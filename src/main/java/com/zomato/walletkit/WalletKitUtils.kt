package com.zomato.walletkit

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.consumerappsdk.utils.ErrorEventBuilder
import com.zomato.android.zcommons.faq.helpers.ClickCommand
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.walletkit.models.BaseMoneyRequestData
import timber.log.Timber

/**
 * Utility methods for the WalletKit module including URL building,
 * error overlay building, and query parameter parsing.
 */
object WalletKitUtils {

    /**
     * Relative paths joined onto the service's base URL; an endpoint type missing here yields no
     * path segment and the URL ends in the literal text "null".
     */
    private val endpointPaths = mapOf(
        WalletKitEndpointType.DASHBOARD_ENDPOINT to "gw/payments/zomato_wallet/dashboard",
        WalletKitEndpointType.TRANSACTIONS_ENDPOINT to "gw/payments/zomato_wallet/transactions",
        WalletKitEndpointType.ADD_MONEY_CART_ENDPOINT to "gw/payments/zomato_wallet/add_money",
        WalletKitEndpointType.ADD_MONEY_CART_MAKE_ENDPOINT to "gw/payments/zomato_wallet/order/make",
        WalletKitEndpointType.ADD_MONEY_CART_PAYMENT_STATUS_ENDPOINT to "gw/payments/zomato_wallet/get_payment_status",
        WalletKitEndpointType.INTRO_PAGE_ENDPOINT to "gw/payments/in/zomato_money_v2/intro",
        WalletKitEndpointType.CUSTOMISATION_PAGE_ENDPOINT to "gw/gift-cards/order/customization-page",
        WalletKitEndpointType.ORDER_SUMMARY_PAGE_ENDPOINT to "gw/gift-cards/order/details",
        WalletKitEndpointType.ORDER_HISTORY_PAGE_ENDPOINT to "gw/gift-cards/order/history",
        WalletKitEndpointType.GIFT_CARD_LANDING_PAGE_ENDPOINT to "gw/gift-cards/order/landing-page",
        WalletKitEndpointType.GIFT_CARD_CART_PAGE_ENDPOINT to "gw/gift-cards/order/cart",
        WalletKitEndpointType.GIFT_CARD_PLACE_ORDER_ENDPOINT to "gw/gift-cards/order/place",
        WalletKitEndpointType.GIFT_CARD_PAYMENT_STATUS_ENDPOINT to "gw/gift-cards/order/payment-status"
    )


    // --- Query parameters ---

    /**
     * Parse a URL query string into a key-value map.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseQueryParams(queryString: String?): HashMap<String, Any?> {
        // Any failure while parsing is logged through the communicator, if one is set, and turns
        // into an empty map, so callers never see an exception.
        return try {
            val params = hashMapOf<Any?, Any?>()
            // Null and empty input skip parsing entirely and return a fresh empty map.
            if(!queryString.isNullOrEmpty()){
                JsonAndActionUtils.putParsedValues(queryString, params)
                // The parsed keys are the query's (or JSON object's) names, all strings.
                params as HashMap<String, Any?>
            }else{
                LinkedHashMap<String, Any?>()
            }
        } catch (ex: Exception) {
            WalletKitSdk.communicator?.logError(ex)
            LinkedHashMap<String, Any?>()
        }
    }

    // --- URL builders ---

    /**
     * Build the full URL for the given endpoint type using the given service type.
     */
    fun buildEndpointUrl(serviceType: String, endpointType: WalletKitEndpointType): String {
        val baseUrl = NetworkConfigHolder.getConfig(serviceType).baseUrl
        return baseUrl + endpointPaths[endpointType]
    }

    // --- Overlay data builder ---

    /**
     * Builds a [NitroOverlayData] for the appropriate error state.
     *
     * @param isServerError      Whether this is a server error state.
     * @param isEmpty            Whether this is an empty state.
     * @param isNoNetwork        Whether this is a no-network state.
     * @param retryClickHandler  Callback invoked when the user taps retry.
     */
    fun buildOverlayData(
        isServerError: Boolean = false,
        isEmpty: Boolean = false,
        isNoNetwork: Boolean = false,
        retryClickHandler: () -> Unit = {},
    ): NitroOverlayData {
        val overlayData = NitroOverlayData()
        // Flags are checked in order, so server error wins over empty, and empty wins over
        // no-network. With all flags false, an untouched default overlay is returned.
        when {
            isServerError -> {
                overlayData.horizontalOffset = 2
                overlayData.verticalOffset = 1
                overlayData.spanCount = 1
            }

            isEmpty -> {
                overlayData.horizontalOffset = 0
            }

            isNoNetwork -> {
                overlayData.horizontalOffset = 1
                overlayData.spanCount = 1
                // The type is read at build time, so it reflects connectivity when the overlay is
                // created, not when it is shown.
                overlayData.noContentViewData.viewType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                // Only the no-network state wires the retry callback; the other states ignore
                // retryClickHandler.
                overlayData.legacyData = ClickCommand(retryClickHandler, 0)
            }
        }

        return overlayData
    }

    /**
     * Null fields are left out rather than sent as null, so an empty map means neither source nor
     * additionalParams was set.
     */
    fun buildRequestParams(data: BaseMoneyRequestData): HashMap<Any, Any> {
        val requestParams: HashMap<Any, Any> = HashMap()
        val source = data.source
        if (source != null) {
            requestParams["source"] = source
        }

        val additionalParams = data.additionalParams
        if (additionalParams != null) {
            requestParams["postback_params"] = additionalParams
        }
        return requestParams
    }

    /**
     * Turns a JSON post body into the request's body params. Entries with a null key or value are
     * left out; a body that does not parse is reported under [serviceType] and gives an empty map.
     */
    fun mapToHashMap(postBody: String, serviceType: String): HashMap<String, Any> {
        val bodyParams = HashMap<String, Any>()
        try {
            val parsed = HashMap<Any?, Any?>()
            JsonAndActionUtils.putParsedValues(postBody, parsed)
            parsed.forEach { (key, value) ->
                if (key != null && value != null) bodyParams[key.toString()] = value
            }
        } catch (ex: Exception) {
            reportError("ZMoneyBottomSheet", serviceType, ex.message, postBody, ex)
        }
        return bodyParams
    }

    fun reportError(
        screenType: String,
        contextId: String?,
        errorMessage: String? = "",
        additionalInfo: String? = "",
        exception: Throwable? = null,
        errorCode: String? = null
    ) {
        // Nothing is logged or tracked when no communicator is registered.
        WalletKitSdk.communicator?.let {
            // The tag applies to the next Timber call only, so the second debug log below goes out
            // without it.
            Timber.tag("ZomatoWalletSdkCommunicator")
            Timber.d(exception)
            Timber.d(exception)
            CalvizoAnalytics.jumbo.track(
                ErrorEventBuilder(
                    contextId,
                    null,
                    exception,
                    screenType,
                    errorMessage,
                    errorCode,
                    additionalInfo,
                    0
                )
            )
        }
    }

}
