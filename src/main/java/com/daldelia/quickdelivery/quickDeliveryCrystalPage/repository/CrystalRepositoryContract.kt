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

    fun performCrystalAction(data: CrystalActionApiData, networkCallback: ApiCallCallback?)

    /**
     * Suspends until the order status response is available; queryParams are the extra query pairs
     * for the request.
     */
    suspend fun getGenericOrderStatus(
        orderId: String,
        queryParams: HashMap<String, String>
    ): GenericOrderStatusResponse

    /**
     * Loads the in-app review popup's data into showInAppReviewLiveData.
     */
    suspend fun showInAppReviewPopupData()

    /**
     * Loads the crystal page of this cart and order into crystalResponseLiveData (loading first,
     * then the result); useCache lets a held response stand in for the request.
     */
    suspend fun refreshData(
        cartId: String,
        orderId: String,
        notificationPermissionState: String?,
        widgetId: String?,
        useCache: Boolean,
        isFromCheckout: Boolean?,
        trackOrderVersion: Int,
        orderState: String?
    )

    /**
     * A null sourceId is accepted.
     */
    fun setSourceId(sourceId: String?)

    /**
     * The post body (a JSON string) last set through setSourceId, null when none is set.
     */
    fun getSourceId(): String?

    fun resetPrefetchedResponse()
}
