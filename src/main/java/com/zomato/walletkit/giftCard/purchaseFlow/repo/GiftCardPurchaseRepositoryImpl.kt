/*
 * Implements the purchase-flow repository over a Retrofit service. Each fetch builds its endpoint
 * URL from serviceType and sends a request body. It then publishes the outcome to its own
 * LiveData: success for a non-null body, error otherwise. The landing-page, order-summary and
 * customisation fetches keep their last Call and cancel it before starting a new one.
 * Customisation results go through CustomisationCallback, which writes back via
 * getCustomisationLiveData. The suspend order-summary fetch bypasses both the LiveData and the
 * stored calls.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.repo

import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.purchaseFlow.api.PurchaseGiftApiService
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCustomisationApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardLandingPageData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderHistoryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData

import retrofit2.Call
import retrofit2.Response

class GiftCardPurchaseRepositoryImpl(
    val apiService: PurchaseGiftApiService,
    val serviceType: String
) : GiftCardPurchaseRepository {


    /**
     * Each LiveData is created once and returned as-is by its getter, so observers keep the same
     * instance across repeated fetches.
     */
    private val customisationLiveData: MutableLiveData<Resource<GiftCardCustomisationApiData>> =
        MutableLiveData()
    private val orderSummaryLiveData: MutableLiveData<Resource<GiftCardOrderSummaryApiData>> =
        MutableLiveData()
    private val landingPageLiveData: MutableLiveData<Resource<GiftCardLandingPageData>> =
        MutableLiveData()
    private val orderHistoryLiveData: MutableLiveData<Resource<GiftCardOrderHistoryApiData>> =
        MutableLiveData()
    /**
     * Holds the last enqueued call per endpoint, replaced on every fetch and null until the first
     * one. Order history has no such field, so its requests are never cancelled here.
     */
    private var customisationCall: Call<GiftCardCustomisationApiData>? = null
    private var orderSummaryCall: Call<GiftCardOrderSummaryApiData>? = null
    private var landingPageCall: Call<GiftCardLandingPageData>? = null

    override fun getOrderHistoryLiveData(): MutableLiveData<Resource<GiftCardOrderHistoryApiData>> =
        orderHistoryLiveData

    override fun getOrderSummaryLiveData(): MutableLiveData<Resource<GiftCardOrderSummaryApiData>> =
        orderSummaryLiveData

    override fun getLandingPageLiveData(): MutableLiveData<Resource<GiftCardLandingPageData>> =
        landingPageLiveData


    override fun fetchOrderHistory(postbackParams: String?,source: String?) {
        val historyApiRequest = GiftCardOrderHistoryRequest(
            freshCall = if (postbackParams.isNullOrEmpty()) 1 else 0,
            postBackParams = postbackParams ?: "",
            source = source
        )
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.ORDER_HISTORY_PAGE_ENDPOINT
        )

        // No handle is kept, so overlapping history requests all run, and each completion
        // overwrites orderHistoryLiveData in the order replies arrive.
        apiService.getGiftCardHistory(historyApiRequest, url = url)
            .enqueue(object : APICallback<GiftCardOrderHistoryApiData>() {
                override fun onSuccess(
                    call: Call<GiftCardOrderHistoryApiData>,
                    response: Response<GiftCardOrderHistoryApiData>?
                ) {
                    val data = response?.body()
                    // A null response or a missing body is published as an error with a null
                    // message rather than as success.
                    if (data != null) {
                        orderHistoryLiveData.setValue(
                            Resource.success(
                                data
                            )
                        )
                    } else {
                        orderHistoryLiveData.setValue(
                            Resource.error(
                                null
                            )
                        )
                    }
                }

                // The error message is the throwable's localized message, which may itself be
                // null.
                override fun onError(call: Call<GiftCardOrderHistoryApiData>, t: Throwable) {
                    orderHistoryLiveData.setValue(
                        Resource.error(
                            t.localizedMessage
                        )
                    )
                }

            })
    }

    override fun fetchLandingPage(source: String?) {
        // Cancels the previous landing-page call, if any, before replacing it, so at most one
        // stored landing-page call is outstanding.
        landingPageCall?.cancel()
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.GIFT_CARD_LANDING_PAGE_ENDPOINT
        )

        // The new call is stored before it is enqueued, so a later fetch can cancel it.
        landingPageCall = apiService.fetchGiftCardLandingPageData(url, GiftCardLandingPageRequest(source))

        landingPageCall?.enqueue(object : APICallback<GiftCardLandingPageData>() {
            override fun onSuccess(
                call: Call<GiftCardLandingPageData>,
                response: Response<GiftCardLandingPageData>?
            ) {
                val data = response?.body()
                if (data != null) {
                    landingPageLiveData.setValue(
                        Resource.success(
                            data
                        )
                    )
                } else {
                    landingPageLiveData.setValue(
                        Resource.error(
                            null
                        )
                    )
                }
            }

            override fun onError(call: Call<GiftCardLandingPageData>, t: Throwable) {
                landingPageLiveData.setValue(
                    Resource.error(
                        t.localizedMessage
                    )
                )
            }
        })
    }

    override fun fetchOrderSummary(orderId: String?,source: String?) {
        orderSummaryCall?.cancel()
        // retryCount is left at its null default here, unlike the coroutine variant, which sends 0
        // for null.
        val orderSummaryApiRequest = GiftCardOrderDetailRequest(orderId = orderId, source = source)
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.ORDER_SUMMARY_PAGE_ENDPOINT
        )

        orderSummaryCall = apiService.fetchGiftCardOrderDetail(url, orderSummaryApiRequest)

        orderSummaryCall?.enqueue(object : APICallback<GiftCardOrderSummaryApiData>() {
            override fun onSuccess(
                call: Call<GiftCardOrderSummaryApiData>,
                response: Response<GiftCardOrderSummaryApiData>?
            ) {
                val data = response?.body()
                // Same mapping as the other fetches: a non-null body is success, and anything else
                // is an error with a null message.
                if (data != null) {
                    orderSummaryLiveData.setValue(
                        Resource.success(
                            data
                        )
                    )
                } else {
                    orderSummaryLiveData.setValue(
                        Resource.error(
                            null
                        )
                    )
                }
            }

            override fun onError(call: Call<GiftCardOrderSummaryApiData>, t: Throwable) {
                orderSummaryLiveData.setValue(
                    Resource.error(
                        t.localizedMessage
                    )
                )
            }
        })
    }

    override fun fetchCustomisation(deeplinkQueryParams: HashMap<*, *>) {
        // Cancels the previous customisation request before a new one replaces customisationCall.
        customisationCall?.cancel()
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.CUSTOMISATION_PAGE_ENDPOINT
        )
        // The deeplink query params are sent as the raw POST body, cast to String keys and Any
        // values.
        customisationCall =
            apiService.getCustomisationPageApiData(
                url = url,
                rawPostData = deeplinkQueryParams as HashMap<String, Any>
            )
        // Passing this lets CustomisationCallback publish into customisationLiveData through
        // getCustomisationLiveData.
        customisationCall?.enqueue(CustomisationCallback(this))
    }

    override fun getCustomisationLiveData(): MutableLiveData<Resource<GiftCardCustomisationApiData>> =
        customisationLiveData


    override suspend fun fetchOrderSummaryCoroutine(
        orderId: String?,
        retryCount: Int?,
        source: String?
    ): GiftCardOrderSummaryApiData? {
        // Uses the same endpoint as fetchOrderSummary, but neither cancels nor stores
        // orderSummaryCall, and publishes nothing to orderSummaryLiveData.
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.ORDER_SUMMARY_PAGE_ENDPOINT
        )
        val orderSummaryApiRequest =
            GiftCardOrderDetailRequest(orderId = orderId, retryCount = retryCount ?:0,source= source)

        // Nothing is caught here, so any exception from the service call propagates to the
        // suspending caller.
        return apiService.getGiftCardOrderDetail(url, orderSummaryApiRequest)
    }


}
