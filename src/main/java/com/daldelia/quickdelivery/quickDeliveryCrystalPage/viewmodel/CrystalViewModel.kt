package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.utils.crystal.curator.CrystalItemCurator
import com.calvizo.calvizoCommonsKit.utils.helpers.DownloadInvoiceHelper
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.quickdelivery.base.action.ClickActionGroup
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.CrystalActionApiData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryContract
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TrackOrderModel
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionObject
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdateEvent
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

// Holds the state of the crystal page: its LiveData, the order and cart
// identifiers, and the polling and action helpers. It also maps a crystal
// response onto those LiveData.
class CrystalViewModel(
    var cartId: String,
    var orderId: String,
    var source: String,
    var widgetId: String?,
    val getNotificationPermissionState: () -> String,
    val repository: CrystalRepositoryContract,
    private val curator: CrystalItemCurator,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val pageId: Int,
    val crystalPageVersion: Int
) : BaseViewModel(), SnippetInteractionListener, BaseCalvizoSnippetInteractionProvider {

    private var headerToolbarSubTitle: TextData? = null
    private var headerToolbarTitle: TextData? = null
    private var crystalRequestTimeStamp: Long = 0
    private var count = 0
    private var isInstantLoading = false
    private var animateAppBarEntry: Boolean? = null
    private var isPageViewed: Boolean = false
    private var renderCrystalIfMapLoaded: (() -> Unit)? = null
    private var downloadInvoiceHelper: DownloadInvoiceHelper? = null
    private var isSwitchOrderLayoutOpen = false
    private var isTipBottomSheetVisible: Boolean = false
    private var baseFragmentContainerHeight: Int = 0
    lateinit var job: Job

    private val universalListUpdateEvent = MutableLiveData<UniversalListUpdateEvent>()
    private val subscribersLD = MutableLiveData<LinkedHashMap<String, SubscriberMap>>()
    private val showInAppReviewLiveData: LiveData<ShowInAppReviewResponse> = repository.getShowInAppReviewLiveData()
    private val isPageRenderComplete = MutableLiveData<Boolean>(false)
    private val fallbackResponse = MutableLiveData<CwBasePageResponse?>(null)
    /**
     * The callback is created lazily and is handed to the PollingManager as a delegate.
     */
    private val pollingDataHandler by lazy {
        object : CrystalOrderStatusCallback {
            override suspend fun fetchOrderStatus(pollStartTs: Long): GenericOrderStatusResponse? {
                // cartId is read on each poll, so a changed cartId applies to the next request.
                return getOrderStatus(pollStartTs, this@CrystalViewModel.cartId)
            }

            override fun onOrderStatusReceived(orderStatus: String?) {
                handleOrderStatus(orderStatus)
            }

            override fun isTerminalState(orderStatus: String?): Boolean {
                return isTerminalStateReached(orderStatus)
            }
        }
    }
    private val pageLevelActionsLiveData = MutableLiveData<List<ActionItemData>>()
    private val pollingHelper = PollingManager<GenericOrderStatusResponse>(pollingDataHandler)
    /**
     * This starts at zero and can become null once a response is processed.
     */
    private var billTotal: Float? = 0f
    /**
     * This is the default peek fraction, used until a response supplies an anchor height.
     */
    private var bottomSheetPeekHeight: Double = 0.5
    private val sectionVisibilityCache = mutableMapOf<String, Boolean>()
    private val actionValidator by lazy { CrystalActionValidator() }

    private val deliveryBgLiveData = MutableLiveData<DeliveryBgData>()
    private val rvLiveData = MutableLiveData<List<UniversalRvData>>()
    private val mapSnippetLiveData = MutableLiveData<CrystalMapSnippetData>()
    private val payOnlineEvent = MutableLiveData<ConsumableEvent<ActionItemData>>()
    private val orderStatusContainerLiveData = MutableLiveData<HeaderData>()
    private val showFailureToast = MutableLiveData<ConsumableEvent<Boolean>>()
    private val notifyItemChangeOnAdapter = MutableLiveData<ConsumableEvent<UniversalRvData>>()
    private val showShimmerLiveData = MutableLiveData<Boolean>()
    private val showToolbarShimmerLiveData = MutableLiveData<Boolean>()
    private val closeCrystalEventLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    private val nonMapAndImageStateEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val removeSnippetEvent = MutableLiveData<UniversalRvData?>()
    private val nativeAlertDialogEventLiveData = MutableLiveData<ConsumableEvent<AlertActionData?>>()

    private val toastEvent = MutableLiveData<ConsumableEvent<String>>()
    private val shouldEnablePollingLD = SingleLiveEvent<Boolean>()
    private val contextProviderEvent = MutableLiveData<ContextConsumer>()
    private val tipRiderEvent = MutableLiveData<ConsumableEvent<Bundle?>>()
    private val scrollToSnippetActionLD = MutableLiveData<ScrollToSnippetIdActionData>()
    private val orderStatusLd = MutableLiveData<String>()
    private val crystalClickActionVMHandlerLD =
        MutableLiveData<ConsumableEvent<CrystalActionObject?>>()
    private val eventBus: MutableSharedFlow<AdapterEventData> = MutableSharedFlow()
    private val loadingErrorOverlayDataTypeLD = getLoadingErrorOverlayDataType()
    private val orderSwitcherLiveData = MutableLiveData<HeaderData>()
    private val showSwitchOrderLayoutLiveData = MutableLiveData<Boolean>()
    private val replaceCrystalFragmentForOrderId = MutableLiveData<TrackOrderModel>()
    private val showParentAlphaOverlayLiveData = MutableLiveData<Boolean>()
    private val currentlyActiveOrderLiveData = MutableLiveData<Pair<TextData, TextData>>()
    private val orderStatusTimelineRvLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * The mapping runs as the repository emits while the result is observed, so the page state
     * updates as a side effect of observing this LiveData.
     */
    private val crystalResponseLiveData = repository.getCrystalResponseLiveData().map { resource ->
                processCrystalResponse(resource)
    }
    /**
     * When a response carries a click action, that action is run as a side effect. The response
     * itself is passed on unchanged.
     */
    private val crystalActionResponseLiveData = repository.getCrystalActionResponseLiveData().map { value ->
        val actionItemData = value.actionItemData
        if (actionItemData != null)
            handleClickActionByData(actionItemData)
        value
    }

    /**
     * poll_start_ts is sent only when it is non-zero. transaction_id is always set.
     */
    private suspend fun getOrderStatus(pollStartTs: Long, transactionId: String): GenericOrderStatusResponse? {
        val params = HashMap<String, String>()
        if (pollStartTs != 0L) {
            params["poll_start_ts"] = pollStartTs.toString()
        }
        params["transaction_id"] = transactionId
        // When the cartId property is empty, no request is made and the poll gets null.
        if (cartId.isEmpty()) return null
        return repository.getGenericOrderStatus(transactionId, params)
    }

    /**
     * Only the two payment outcomes hide the shimmer and publish a status. ACTIVE, null and any
     * other value leave the state unchanged.
     */
    private fun handleOrderStatus(orderStatus: String?) {
        when (orderStatus) {
            "PAYMENT_SUCCESS" -> {
                setShimmerOverlayVisibility(false)
                postOrderStatusLD("PAYMENT_SUCCESS")
            }
            "PAYMENT_FAILED" -> {
                setShimmerOverlayVisibility(false)
                postOrderStatusLD("PAYMENT_FAILED")
            }
            // An active order needs no update here.
            "ACTIVE" -> {}
        }
    }

    /**
     * Only PAYMENT_SUCCESS and PAYMENT_FAILED count as terminal. ACTIVE, null and unknown statuses
     * are not terminal.
     */
    private fun isTerminalStateReached(orderStatus: String?): Boolean {
        return orderStatus == "PAYMENT_SUCCESS" || orderStatus == "PAYMENT_FAILED"
    }

    fun callActionApi(data: CrystalActionApiData?, completionCallback: ApiCallCallback? = null) {
        repository.performCrystalAction(data, completionCallback)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    companion object {
        /**
         * Turns one repository emission into updates on the page LiveData. It returns the response
         * data whatever the status, so a LOADING or ERROR resource that carries data still reaches
         * observers.
         */
        private fun CrystalViewModel.processCrystalResponse(it: Resource<CrystalResponseV2>): CrystalResponseV2? {
            when (it.status) {
                // During an instant load the shimmer overlay is not shown, so the content already
                // on screen stays visible while the request runs.
                Resource.Status.LOADING -> if (!isInstantLoading) setShimmerOverlayVisibility(true)
                // On error only the shimmer is cleared; the order id, lists and header stay as
                // they were.
                Resource.Status.ERROR ->
                    getShowShimmerLiveData().l(false)
                Resource.Status.SUCCESS -> {
                    it.data?.orderDetails?.let {
                        // The order id from the response is taken only when the held orderId is
                        // zero or does not parse as a number. For example, "" becomes 0, so a
                        // response id of 123 sets orderId to "123", while a held "456" is kept.
                        it.orderId?.toInt()?.let { orderId ->
                            val orderIdInt = this@processCrystalResponse.orderId.toIntOrNull() ?: 0
                            if (orderIdInt == 0 && orderId != 0) {
                                this@processCrystalResponse.orderId = orderId.toString()
                            }
                        }
                        // This is replaced on every successful response that has order details,
                        // even when the new bill total is null.
                        this@processCrystalResponse.billTotal = it.billTotal
                    }

                    val currentPageAttr = PageAttributesTracker.currentPage
                    val subPageAttributesModel = currentPageAttr.subPageAttributesModel
                    _pageTrackingMetaLd.i(it.data?.pageMeta)
                    _subPageTrackingMetaLd.i(subPageAttributesModel)
                    it.data?.let {
                        it.actions?.let {
                            // Every action is tagged with this page's id before it is grouped.
                            // Null entries are dropped after tagging, so the group holds only
                            // non-null actions.
                            val list = mutableListOf<ActionItemData?>()
                            it.onEach {
                                it?.setActionIdentifier(pageId)
                            }

                            list.addAll(it.filterNotNull())
                            getContextProviderEvent()
                                .i(ClickActionGroup(list))
                        }
                    }

                    it.data?.let {
                        it.subscribers?.let {
                            getSubscribersLD().i(it)
                        }
                    }

                    // A positive refresh interval schedules another fetch. Zero, a negative value
                    // or a missing interval schedules nothing.
                    it.data?.refreshInterval?.toLong()?.let { refreshInterval ->
                        if (refreshInterval > 0L) {
                            getData(false, refreshInterval, true, null)
                        }
                    }

                    crystalRequestTimeStamp = 0

                    if (isPageViewed) {
                        isPageViewed = true
                    }

                    // The peek height comes from the map anchor first, then the delivery
                    // background anchor, and falls back to 0.5.
                    bottomSheetPeekHeight =
                        it.data?.mapData?.anchorHeight ?: it.data?.deliveryBgData?.anchorHeight
                                ?: 0.5

                    it.data?.headerData?.let { headerData ->
                        headerToolbarTitle = headerData.title
                        headerToolbarSubTitle = headerData.subtitle

                        getOrderStatusContainerLiveData().i(headerData)
                        // The order switcher is posted only when there is more than one active
                        // order. A missing switch order list counts as zero.
                        if ((headerData.switchOrderData?.activeOrders?.size ?: 0) > 1) {
                            getOrderSwitcherLiveData().i(headerData)
                        }
                    }

                    it.data?.let { response ->
                        response.items?.let { items ->
                            getRvLiveData().i(
                                curator.curateItems(
                                    items,
                                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                                    response.bannerData,
                                    source
                                )
                            )
                        }
                    }

                    getMapSnippetLiveData().i(it.data?.mapSnippetData)
                    val orderStatusTimelineData = it.data?.timelineData?.orderStatusTimelineData
                    // When the response has no timeline, an empty list is posted so rows from an
                    // earlier response are not left on screen.
                    if (orderStatusTimelineData != null) {
                        getOrderStatusTimelineRvLiveData().l(
                            curator.curateItems(
                                orderStatusTimelineData,
                                RVType.CRYSTAL_TIMELINE_RV,
                                null,
                                source
                            )
                        )
                    } else {
                        getOrderStatusTimelineRvLiveData().l(emptyList())
                    }
                    // The app bar animation is decided once, on the first successful response,
                    // from whether headerItems has entries. Later responses keep that value.
                    animateAppBarEntry = animateAppBarEntry ?: !CommonUtils.isNullOrEmpty(it.data?.headerItems)

                    // The shimmer is hidden only after all the page data above has been posted.
                    setShimmerOverlayVisibility(false)
                }
            }
            return it.data
        }
    }

}
