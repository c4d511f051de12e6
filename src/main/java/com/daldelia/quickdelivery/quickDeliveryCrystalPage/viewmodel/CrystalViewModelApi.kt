/*
 * Contract between the Crystal page screen and its view model. The screen observes the LiveData
 * streams for page content, shimmer, polling, error overlay, order status and click or review
 * events, and drives the view model through the command methods. It also inherits the
 * fragment-replacement stream from ReplaceCrystalFragmentProvider and further page calls from
 * CrystalPageViewModelApi.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionObject
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.common.ConsumableEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalViewModelApi : ReplaceCrystalFragmentProvider, CrystalPageViewModelApi {
    /**
     * A LinkedHashMap, so subscribers come back in insertion order, keyed by String.
     */
    val subscribersLD: LiveData<LinkedHashMap<String, SubscriberMap>>
    val shouldEnablePollingLD: LiveData<Boolean>
    val showShimmerLiveData: LiveData<Boolean>
    val fallbackResponse: LiveData<CwBasePageResponse?>
    val pageLevelActionsLiveData: LiveData<List<ActionItemData>>
    val crystalActionResponseLiveData: LiveData<CrystalActionResponse>
    val showInAppReviewLiveData: LiveData<ShowInAppReviewResponse>
    /**
     * These are plain values, not LiveData: callers read the current figure at the moment of
     * access and get no updates.
     */
    val payableAmount: Float
    val paymentsInProgressData: PaymentsInProgressData
    val crystalClickActionVMHandlerLD: LiveData<ConsumableEvent<CrystalActionObject?>>
    val contextProviderEvent: LiveData<ContextConsumer>
    val loadingErrorOverlayDataTypeLD: LiveData<LoadingErrorOverlayDataType>
    fun showInAppReviewPopup()
    fun updateActionCount(actionItemData: ActionItemData?)
    /**
     * Overrides a declaration inherited from a parent interface, so callers holding either type
     * reach the same implementation.
     */
    override fun getData(refresh: Boolean, fetchDelay: Long?, showShimmer: Boolean, showAnimations: Boolean?)
    fun setShimmerOverlayVisibility(isVisible: Boolean)
    fun isActionValid(data: ActionItemData?): Boolean
    val isPageRenderComplete: LiveData<Boolean>
    fun removeSnippet(item: UniversalRvData)
    fun onActiveOrderSelected(activeOrderId: String?, index: Int?)
    fun saveRemovedContainerId(containerId: String?)
    fun onPageRenderComplete()
    /**
     * DeliveryInstructionsCallbacks.blockRefresh calls this with the inverted block flag and a
     * 10000L delay.
     */
    fun setShouldEnablePollingLD(shouldEnablePolling: Boolean, fetchDelay: Long?)
    fun callBackendActionApi(fetchApiActionData: FetchApiActionData)
    fun onPaymentCompletion(status: String)
    fun resetPrefetchedResponse()
    val orderStatusLd: LiveData<String>
}
