package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.base.init.ImpressionTracker
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ZTextViewHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.WalletSnippetCurator
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZMoneyBottomSheetLandingVMImpl(
    private val serviceType: String,
    private var initModel: MoneySelectionBottomSheetData?,
    private val fetcher: PageDataFetcher,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) :
    ZMoneyBottomSheetVM,
    ViewModel(),
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {

    var currentPageData: ZMoneyBottomSheetPageData? = null

    private var fetchPageJob: Job? = null

    private val rvItemsLD = MutableLiveData<List<UniversalRvData>?>()

    override val overlayLD = MutableLiveData<NitroOverlayData>()

    private val topContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.TopContainer?>()

    private val bottomContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer?>()

    private val resolveClickActionLD = MutableLiveData<ActionItemData?>()

    override val showRefreshProgress = MutableLiveData<Boolean?>()

    override val onMoneySelectionSuccess = MutableLiveData<String?>()

    private val showBottomButtonLoader = MutableLiveData<Boolean?>()

    override val disableTouchOnPage = MutableLiveData<Boolean?>()

    private val bottomSheetData = MutableLiveData<ZMoneyBottomSheetPageData?>()

    val overlayData =
        NitroOverlayData().apply {
            verticalOffset = 1
            horizontalOffset = 2
            // Retry from the overlay makes a fresh, non-paginating fetch that reuses the stored
            // initModel.
            legacyData = { fetchPageData(false, null) }
        }

    // Runs on the thread where the failure happened, so values are posted.
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        disableTouchOnPage.postValue(false)
        overlayData.horizontalOffset = 1
        overlayData.noContentViewData = ZWalletUtil.createNoContentData()
        overlayLD.postValue(overlayData)
    }

    override val actionItemDataLD = SingleLiveEvent<ActionItemData?>()

    override fun fetchPageData(
        isPaginating: Boolean,
        postBodyData: MoneySelectionBottomSheetData?,
    ) {

        // Only fields that are non-null in postBodyData replace the stored request, so later calls
        // keep earlier values they don't set. Nothing is stored when initModel is null.
        postBodyData?.let { data ->
            data.postBody?.let { initModel?.postBody = it }
            data.postbackParams?.let { initModel?.postbackParams = it }
            data.showFullLoader?.let { initModel?.showFullLoader = it }
        }

        // A first or full load shows the overlay. Pagination only shows the refresh spinner, so
        // the current list stays visible.
        if(!isPaginating) {
            overlayData.horizontalOffset = 2
            overlayLD.postValue(overlayData)
        } else {
            showRefreshProgress.postValue(true)
        }
        // Cancelling the running fetch stops an older response from landing after a newer request
        // and overwriting its page data.
        if (fetchPageJob?.isActive == true) fetchPageJob?.cancel()

        // Runs on IO. Any throw from the fetch or from handleResult lands in exceptionHandler,
        // which shows the no-content overlay instead of crashing.
        fetchPageJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            val queryParams: HashMap<String, Any> = HashMap()
            // Postback params go under "postback_params". Body entries are merged in afterwards,
            // so a body key with the same name overwrites them.
            initModel?.postbackParams?.let { queryParams.put("postback_params", it) }
            initModel?.postBody?.let {
                val bodyParams = WalletKitUtils.mapToHashMap(it, serviceType)
                queryParams.putAll(bodyParams)
            }

            val response = fetcher.fetchPage(queryParams)

            // A body with any status other than "success" is handled the same way as a missing
            // body.
            val data = response.body()?.takeIf { it.status == SUCCESS }
            if (data != null) {
                handleResult(data)
            } else {
                // Failure path: the spinner is cleared, touch is re-enabled, and the overlay
                // switches to its no-content state. This matches what exceptionHandler does.
                showRefreshProgress.postValue(false)
                disableTouchOnPage.postValue(false)
                overlayData.horizontalOffset = 1
                overlayData.noContentViewData = ZWalletUtil.createNoContentData()
                overlayLD.postValue(overlayData)
            }
        }
    }

    private fun curatePageSnippetData(data: ZMoneyBottomSheetPageData?) =
        WalletSnippetCurator.curateSnippets(data?.results, mapper = { it })

    private fun handleNativeAction(data: NativeActionData?) {
        if (data != null && data.type == "balance_updated") {
            // Uses .value, not postValue, so this must be called on the main thread.
            onMoneySelectionSuccess.value = data.postbackParams
        }
    }

    private suspend fun handleResult(data: ZMoneyBottomSheetPageData) {
        // LiveData.value must be set on the main thread, so results are applied there instead of
        // being posted from IO.
        withContext(Dispatchers.Main + exceptionHandler) {
            currentPageData = data
            bottomSheetData.value = data
            rvItemsLD.value = curatePageSnippetData(data)
            showRefreshProgress.value = false
        }
    }

    private fun trackImpression(trackingData: BaseTrackingData?) {
        // Each tracking object is marked as tracked even when no communicator is set. It is never
        // sent again, even if a communicator shows up later.
        if (trackingData != null && !trackingData.isTracked) {
            if (UiLibInit.communicator != null) {
                ImpressionTracker().track(trackingData)
            }
            trackingData.isTracked = true
        }
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlers: SnippetClickHandlerData?,
        apiCallCallback: ApiCallCallback?,
        actionCallback: ActionCallback?,
        ztvh: ZTextViewHolder?,
        layoutView: View?,
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            actionItemData,
            clickHandlers,
            apiCallCallback,
            actionCallback,
            ztvh,
            layoutView
        )
    }

    companion object {
        const val SUCCESS = "success"
        const val SOURCE = "source"
    }

}
