package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository

import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.CrystalActionApiData
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallCallback

/**
 * Surface for loading a crystal page, running its actions and exposing the results as LiveData.
 */
interface CrystalRepositoryContract {
    /**
     * Carries the page load as a Resource, so a failed action call can also post an error here.
     */
    val crystalResponseLiveData: LiveData<Resource<CrystalResponseV2>>

    val crystalActionResponseLiveData: LiveData<CrystalActionResponse>

    val showInAppReviewLiveData: LiveData<ShowInAppReviewResponse>

    suspend fun fetchApiAction(data: FetchApiActionData?): FetchApiResponseModel?

    suspend fun fetchCrystalPage(
        pageUrl: String,
        pageType: String,
        latitude: String?,
        longitude: String?,
        isAdsClicked: Boolean,
        isPrefetchOnly: Boolean?,
        fetchRetries: Int = 0,
        payload: String?
    ): FetchApiResponseModel?

    fun performCrystalAction(data: CrystalActionApiData, networkCallback: ApiCallCallback?)

    /**
     * Suspends until the order status response is available; queryParams are the extra query pairs
     * for the request.
     */
    suspend fun getGenericOrderStatus(
        orderId: String,
        queryParams: HashMap<String, String>
    ): GenericOrderStatusResponse

    suspend fun refreshCrystalPage()

    /**
     * A null sourceId is accepted.
     */
    fun setSourceId(sourceId: String?)

    /**
     * Null when no prefetched response is held; resetPrefetchedResponse clears it.
     */
    fun getPrefetchedResponse(): String?

    fun resetPrefetchedResponse()
}
