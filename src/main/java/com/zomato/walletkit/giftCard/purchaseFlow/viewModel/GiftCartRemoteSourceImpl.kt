/*
 * Fetches the gift card cart from the network, places its orders and checks payment status. Each
 * call builds its endpoint URL from serviceType and a fixed endpoint type, then hands the URL and
 * payload to GiftCartApiService. It keeps no state between calls.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCartApiService
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData
import java.util.HashMap

class GiftCartRemoteSourceImpl(
    private val apiService: GiftCartApiService,
    private val serviceType: String
) : CartFetcher {

    /**
     * props may be null and is passed to the service unchanged.
     */
    override suspend fun placeOrder(props: HashMap<String, Any>?): GiftPlaceOrderResponseData {
        return apiService.placeOrder(
            WalletKitUtils.buildEndpointUrl(
                serviceType,
                WalletKitEndpointType.GIFT_CARD_PLACE_ORDER_ENDPOINT
            ), props
        )
    }

    /**
     * The URL is rebuilt on every call, so polling repeats this for each status request.
     */
    override suspend fun requestPaymentStatus(data: GiftCartPaymentStatusRequest): GiftCartPaymentStatus {
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.GIFT_CARD_PAYMENT_STATUS_ENDPOINT
        )
        return apiService.requestPaymentStatus(url, data)
    }

    /**
     * props may be null and is passed to the service unchanged.
     */
    override suspend fun fetchCart(props: HashMap<String, Any>?): GiftCardCartApiData {
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.GIFT_CARD_CART_PAGE_ENDPOINT
        )
        return apiService.getGiftCartData(url, props)
    }


}
