/*
 * Contract for the gift-card purchase flow's data. Each non-suspend fetch starts a request, and
 * its outcome arrives later as a Resource on the matching LiveData getter, so callers observe the
 * getter before fetching. The suspend order-summary variant returns the data directly instead.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.repo

import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.Resource
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCustomisationApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardLandingPageData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderHistoryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData

interface GiftCardPurchaseRepository {

    fun getOrderHistoryLiveData() : MutableLiveData<Resource<GiftCardOrderHistoryApiData>>
    fun getOrderSummaryLiveData() : MutableLiveData<Resource<GiftCardOrderSummaryApiData>>
    fun getLandingPageLiveData() : MutableLiveData<Resource<GiftCardLandingPageData>>
    fun fetchOrderHistory(postbackParams:String?,source:String?)
    fun fetchLandingPage(source: String?)
    fun fetchOrderSummary(orderId: String?,source: String?)
    fun fetchCustomisation(deeplinkQueryParams: HashMap<*, *>)
    fun getCustomisationLiveData(): MutableLiveData<Resource<GiftCardCustomisationApiData>>
    /**
     * Returns the body to the suspending caller and does not touch the order-summary LiveData.
     */
    suspend fun fetchOrderSummaryCoroutine(orderId: String?, retryCount: Int?,source: String?): GiftCardOrderSummaryApiData?

}
