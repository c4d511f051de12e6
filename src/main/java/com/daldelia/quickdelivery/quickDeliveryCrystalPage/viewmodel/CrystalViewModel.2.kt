package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.utils.crystal.curator.CrystalItemCurator
import com.calvizo.calvizoCommonsKit.utils.extensions.DataExtensions
import com.calvizo.calvizoCommonsKit.utils.helpers.DownloadInvoiceHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.CrystalActionApiData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.UpdateCrystalSnippetActionData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryContract
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionObject
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class CrystalViewModel :
    BaseViewModel(),
    CrystalViewModelApi,
    BaseCalvizoSnippetInteractionProvider {
    override lateinit var cartId: String
    private lateinit var source: String
    private lateinit var eventBus: MutableSharedFlow<AdapterEventData>

    override val loadingErrorOverlayDataTypeLD: LiveData<LoadingErrorOverlayDataType> =
        MutableLiveData()

    override val sharedFlowEventBus: SharedFlow<AdapterEventData>
        get() = eventBus

    override val crystalResponseLiveData: LiveData<CrystalResponseV2> = MutableLiveData()

    override val crystalActionResponseLiveData: LiveData<CrystalActionResponse> = MutableLiveData()

    override val showInAppReviewLiveData :LiveData<ShowInAppReviewResponse> = MutableLiveData()

    private lateinit var repository: CrystalRepositoryContract

    private lateinit var curator: CrystalItemCurator

    private lateinit var snippetInteractionProvider: CalvizoSnippetInteractionProvider

    private var isInstantLoading = false

    private var crystalRequestTimeStamp: Long = 0

    override var downloadInvoiceHelper: DownloadInvoiceHelper? = null

    private var baseFragmentContainerHeight: Int = 0

    private var bottomSheetPeekHeight: Double = 0.0

    private var billTotal: Float? = null

    private lateinit var sectionVisibilityCache: MutableMap<String, Boolean>

    var count = 0

    lateinit var job: Job

    override val screenType: ScreenType
        get() = ScreenType.Crystal

    // Handles crystal specific actions; returns false when the action is not one of them.
    fun handleCrystalAction(
        data: ActionItemData?,
        d: ApiCallCallback?
    ): Boolean {
        // Returns true only for the two crystal action types; any other action data, or null data,
        // returns false so the caller can handle it elsewhere.
        when (val actionDataNew = data ?.actionData) {
            is CrystalActionApiData -> {
                // The callback is handed to the repository, which reports the API result through
                // it.
                repository.performCrystalAction(data.actionData as CrystalActionApiData, d)
                return true
            }
            is UpdateCrystalSnippetActionData -> {
                // A null items list is passed through and updateSnippetItems then does nothing.
                val snippetItemsData = (data.actionData as? UpdateCrystalSnippetActionData)
                val items = snippetItemsData?.items
                updateSnippetItems(items)
                return true
            }
        }

        return false
    }

    override fun getData(
        firstLoading: Boolean,
        refreshId: Long?,
        isSilentload: Boolean,
        ignoreOrderListingData: Boolean?
    ) {
        // A refresh after the first load counts as instant loading; only the first load clears the
        // remembered section visibility, so refreshes keep sections as the user left them.
        isInstantLoading = !firstLoading
        if (firstLoading) {
            sectionVisibilityCache.clear()
        }

        // Recorded before the request starts, so the timestamp marks when the latest load was
        // requested.
        crystalRequestTimeStamp = System.currentTimeMillis()
        // Cancelling any earlier load before starting a new one keeps only the latest request
        // writing its result, so an older response cannot overwrite a newer one.
        if (this::job.isInitialized) {
            job.cancel(null)
        }
        job = viewModelScope.launch(apiCoroutineContext) {
            getDataWork(refreshId, isSilentload, ignoreOrderListingData)
        }
    }

    override fun appendDelInstructionPramas(params: HashMap<String, String>) {
        // The prefetched response is parsed into a map, the given params are merged over it so
        // equal keys take the new value, and the merged JSON is stored back through setSourceId.
        val payloadMap = DataExtensions.parseGsonToMap(repository.getPrefetchedResponse())
        payloadMap.putAll(params)
        repository.setSourceId(CommonsKitConfig.gson.toJson(payloadMap))
    }

    /**
     * Snippet interactions below are forwarded unchanged to the snippet interaction provider,
     * which must be set before any of them is called.
     */
    override fun bImageTextSnippetType68Clicked(
        clickData: BVImageTextSnippetType68Data?,
        toastDuration: Long?
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Clicked(clickData, toastDuration)
    }

    override fun bImageTextSnippetType68Stopped(
        clickData: BVImageTextSnippetType68Data?,
        toastDuration: Long?
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Stopped(clickData, toastDuration)
    }

    override fun bImageTextSnippetType68BottomButtonClicked(
        clickData: BVImageTextSnippetType68Data?,
        toastDuration: Long?
    ) {
        snippetInteractionProvider.bImageTextSnippetType68BottomButtonClicked(
            clickData,
            toastDuration
        )
    }

    override fun fetchOptionsData(
        host: DropdownSnippetHost?,
        fetchData: ZDropdownLayoutData?,
        cancelPreviousApi: String?
    ) {
        snippetInteractionProvider.fetchOptionsData(host, fetchData, cancelPreviousApi)
    }

    override fun cancelFetchOptionsData(fetchDataCancel: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(fetchDataCancel)
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun bImageTextSnippetType68ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType68ImageLoadingStatusChange(data)
    }

    override fun bImageTextSnippetType10ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType10ImageLoadingStatusChange(data)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvents(actionItemDataList: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(actionItemDataList)
    }

    override fun handleClickActionEvent(clickActionEvent: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(clickActionEvent)
    }

    override fun handleDropdownClick(dropdownClickAction: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(dropdownClickAction)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(clickAction)
    }

    override fun handleEmptyStateAction(actionData: CompoundButtonGroupSnippetDataType?) {
        snippetInteractionProvider.handleEmptyStateAction(actionData)
    }

    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.handleInitActions(data)
    }

    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    override fun getPayableAmount(): Float {
        // A bill total that was never set counts as zero.
        return billTotal ?: 0f
    }

    override fun getPaymentsInProgressData(): PaymentsInProgressData {
        // With no payment instrument for this cart, the message reads the literal text null for
        // method name and type, and the image URL is empty.
        val orderActionCard: PaymentInstrument? = CartDataProvider.getPaymentInstrument(cartId)
        val amount = getPayableAmount()
        // A whole amount is passed as an Int so the title shows no decimals, for example 120.0
        // becomes 120, while 120.5 stays a Float and is formatted as is.
        val displayableAmount = if (amount == Math.floor(amount.toDouble()).toFloat())
            // convert to int, so that no decimals shown, if amount is .00 paisa
            amount.toInt()
        else
            amount
        val paymentProgressTitle =
            ResourceUtils.getFormattedString(R.string.paying_amount, displayableAmount)
        val paymentProgressMessage =
            "Using ${orderActionCard?.paymentMethodName} ${orderActionCard?.paymentMethodType}"
        val imageUrl = orderActionCard?.imageURL ?: ""

        return PaymentRequestUtils
            .createPaymentsInProgressData(
                paymentProgressTitle,
                paymentProgressMessage,
                imageUrl
            )
    }

    override fun getResId(): String {
        // Falls back to "0" when there is no response yet, no order details or no resId.
        return crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: "0"
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        snippetInteractionProvider.blockRefresh(shouldBlock)
    }

    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        return snippetInteractionProvider.checkIfMicrophonePermissionAllowed()
    }

    override fun changeZInputType4BottomButtonState(isDisabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isDisabled)
    }

    override fun cancelRefreshJob() {
        // Assumes a load has started; calling this before getData has launched a job throws
        // because job is lateinit.
        job.cancel(null)
    }

    // Replaces or removes the current items whose identifier matches a received item.
    fun updateSnippetItems(receivedItems: List<CrystalSnippetItemsData>?) {
        var anyItemUpdated = false
        val data = crystalResponseLiveData.value
        val items = data?.items
        // For each received item, the first current item with the same non-null identifier is
        // replaced, or removed when the received item has shouldHide set; return@forEach then
        // moves on to the next received item, so only one match per identifier is touched and the
        // index is not reused after removal. Items with a null identifier never match.
        receivedItems?.forEach { snippetItem ->
            items?.forEachIndexed { index, item ->
                val isEqual =
                    item.snippetConfig?.identifier != null && item ?.snippetConfig ?.identifier == snippetItem.snippetConfig ?.identifier
                if (isEqual) {
                    if (snippetItem.snippetConfig ?.shouldHide == true) {
                        data.items?.removeAt(index)
                    } else {
                        data.items?.set(index, snippetItem)
                    }
                    anyItemUpdated = true
                    return@forEach
                }
            }
        }

        // Observers are notified and the bottom sheet recurated only when at least one item
        // changed; an empty or null list, or no matches, leaves the page untouched.
        if (anyItemUpdated) {
            crystalResponseLiveData.value?.items = data?.items
            recurateBottomSheetData()
        }
    }

    override fun curateCrystalSnippetResponseData(data: CrystalSnippetItemsData?): List<UniversalRvData> {
        // No snippet data yields an empty list rather than null.
        return  data?.let { curator.curateSnippetItems(source, it) } ?: listOf()
    }

    override fun calculatePeekHeight(): Int {
        // The peek height is the part of the container left after the fraction in
        // bottomSheetPeekHeight; for example a 2000 px container with 0.25 gives 1500. The result
        // is truncated toward zero.
        return (baseFragmentContainerHeight * (1 - bottomSheetPeekHeight)).toInt()
    }

    override fun handleIfAnchorHeightHasChanged(newAnchorPoint: Int) {
        // When the anchor height differs from the peek height, re-emits the hidden state of map and image.
        if (newAnchorPoint != calculatePeekHeight()) {
            // Re-emits false only when the last emitted state was already false; when no event has
            // been emitted yet or the last one was true, nothing is sent.
            val showImageAndMap = nonMapAndImageStateEvent.value?.data == false
            if (showImageAndMap) {
                nonMapAndImageStateEvent.l(ConsumableEvent(false))
            }
        }
    }

    override fun callBackendActionApi(fetchApiData: FetchApiActionData) {
        val failureActions = fetchApiData.failureActions
        // Any exception in the request is routed to the handler, which dispatches the failure
        // actions captured before launch; on success the response actions are dispatched, which
        // may be null when the response is null.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler {
                _,
                _ ->
                pageLevelActionsLiveData.i(failureActions)
            }) {
            val fetchApiResponse = repository.fetchApiAction(fetchApiData)
            pageLevelActionsLiveData.i(fetchApiResponse?.actions)
        }
    }

    override fun handleClickActionUsingInteractionHandler(
        clickAction: ActionItemData?,
        data: UniversalRvData?,
        callback: ApiCallCallback?
    ) {
        // Click handling is handed to the observer as a one-shot event, so it is not replayed on a
        // configuration change.
        crystalClickActionVMHandlerLD.l(
            ConsumableEvent(
                CrystalActionObject(
                    clickAction,
                    data,
                    callback
                )
            )
        )
    }




}
