package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData
import java.util.HashMap

/**
 * Network source of the gift card cart: loads the cart page, places the order and asks for the
 * status of its payment.
 */
interface CartFetcher {

    suspend fun placeOrder(props: HashMap<String, Any>?): GiftPlaceOrderResponseData

    suspend fun requestPaymentStatus(data: GiftCartPaymentStatusRequest): GiftCartPaymentStatus

    suspend fun fetchCart(props: HashMap<String, Any>?): GiftCardCartApiData
}
