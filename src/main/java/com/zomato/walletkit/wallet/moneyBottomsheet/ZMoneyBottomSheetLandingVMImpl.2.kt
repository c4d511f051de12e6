/*
 * Backs a money selection bottom sheet: it loads page data through the data fetcher, publishes it
 * to the UI through LiveData fields, and turns slider, button and click interactions into actions
 * and tracking events. Data arrives through fetchPageData, which the UI or the helper callback
 * calls, or through the helper's updatePageData. Both paths end in handleResult, which stores the
 * page on the main dispatcher and splits it into top container, bottom button and flattened list
 * items. MoneySelectionHelper reports back through an anonymous callback that routes to this
 * class's methods. Failures in the fetch coroutine go to ExceptionHandler, which logs them and
 * calls doOnError.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ZMoneyBottomSheetLandingVMImpl(
    val serviceType: String,
    var initModel: MoneySelectionBottomSheetData?,
    private val dataFetcher: ZMoneyBottomSheetDataFetcher,
    private val interactionProvider: CommonsSnippetInteractionProvider,
) : LegacyBaseCartVM(),
    NavigationProvider,
    ZMoneyBottomSheetVM,
    InteractionProvider {
    class LandingVMFactory(
        private val serviceType: String,
        private val initModel: MoneySelectionBottomSheetData?,
        private val pageDataFetcher: ZMoneyBottomSheetDataFetcher,
        private val interactionProvider: CommonsSnippetInteractionProvider,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and casts unchecked, so it only works when the requested class is
         * assignable from ZMoneyBottomSheetLandingVMImpl.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZMoneyBottomSheetLandingVMImpl(
                serviceType = serviceType,
                initModel = initModel,
                dataFetcher = pageDataFetcher,
                interactionProvider = interactionProvider
            ) as T
    }

    protected open val TAG = "ZMoneyBottomSheetLandingVM"

    protected val _showBottomButtonLoader = MutableLiveData<Boolean>()

    protected val _showRefreshProgress = MutableLiveData<Boolean>()

    protected val _rvItemsLD = MutableLiveData<List<UniversalRvData>>()

    protected val _overlayLD = MutableLiveData<OverlayData>()

    protected val _onMoneySelectionSuccess = SingleLiveEvent<CommonMoneySelectionSuccessResponse>()

    protected val _resolveClickActionLD = SingleLiveEvent<ActionItemData>()

    protected val _topContainerLD = MutableLiveData<PageProgressBarData>()

    /**
     * Created on first access; bottomContainerLD exposes this same instance, so setBottomButton
     * and handleResult writes reach the UI directly.
     */
    protected val bottomButtonDataLD: MutableLiveData<ButtonData?> by lazy {
        MutableLiveData<ButtonData?>()
    }

    protected val _disableTouchOnPage = SingleLiveEvent<Boolean>()

    /**
     * Returned by getBottomSheetData and overwritten by every handleResult call, including with
     * null.
     */
    private val bottomSheetData = MutableLiveData<ZMoneyBottomSheetPageData>()

    override val showRefreshProgress: LiveData<Boolean>
        get() = _showRefreshProgress

    /**
     * A single shared instance: handleClick publishes it unchanged, while handleResult first
     * resets horizontalOffset to 0 and then republishes it.
     */
    override val overlayData = OverlayData(showOverlay = true, horizontalOffset = 0)

    /**
     * Built during property initialisation from serviceType and initModel, so the constructor
     * values are read before any override in a subclass body runs.
     */
    override val moneySelectionHelper =
        MoneySelectionHelper(
            serviceType,
            initModel,
            object : MoneySelectionCallback {
                override fun fetchPageData(postBody: Map<String, InitRequestBody>?) {
                    // Always a refresh, so the bottom button loader and refresh progress are
                    // turned on rather than a full page load.
                    this@ZMoneyBottomSheetLandingVMImpl.fetchPageData(true, postBody)
                }

                override fun updateBottomButton(position: Double) {
                    setBottomButton(position)
                }

                override fun sendTrackingEvent(criterion: String) {
                    this@ZMoneyBottomSheetLandingVMImpl.sendTrackingEvent(criterion)
                }

                override fun sendViewEventForSlider(
                    data: MoneySelectionSnippet,
                    position: Double
                ) {
                    // Nothing is sent when the snippet has no clickActions; the same rule holds
                    // for the other two tracking callbacks below.
                    data.clickActions?.let {
                        this@ZMoneyBottomSheetLandingVMImpl.executeAction(
                            it,
                            false,
                            R.string.wallet_events,
                            WalletEvents.EVENT_VIEW
                        )
                    }
                }

                override fun sendClickEventForSlider(
                    data: MoneySelectionSnippet,
                    position: Double
                ) {
                    data.clickActions?.let {
                        this@ZMoneyBottomSheetLandingVMImpl.executeAction(
                            it,
                            false,
                            R.string.wallet_events,
                            WalletEvents.EVENT_SELECT
                        )
                    }
                }

                override fun sendViewEventForUpiView(data: MoneySelectionViewItem) {
                    data.clickActions?.let {
                        this@ZMoneyBottomSheetLandingVMImpl.executeAction(
                            it,
                            false,
                            R.string.wallet_events,
                            WalletEvents.EVENT_VIEW
                        )
                    }
                }

                override fun bottomButtonLoaderPage(isPageLoader: Boolean) {
                    showLoaders(isPageLoader)
                }

                override fun onAddMoneyClick() {
                    // Publishes whatever doWhenPaymentClicked returns as a success event, without
                    // a network call here.
                    _onMoneySelectionSuccess.value = doWhenPaymentClicked()
                }

                override fun onMoneySelectionSuccess(
                    response: CommonMoneySelectionSuccessResponse
                ) {
                    _onMoneySelectionSuccess.value = response
                }

                override fun updatePageData(response: Any) {
                    // A response that is not ZMoneyBottomSheetPageData becomes null through the
                    // safe cast, and handleResult then clears the top container, bottom button and
                    // list.
                    viewModelScope.launch {
                        handleResult(response as? ZMoneyBottomSheetPageData)
                    }
                }
            }
        )

    override val rvItemsLD: LiveData<List<UniversalRvData>>?
        get() = _rvItemsLD

    /**
     * Last page applied by handleResult; set even when that page is null.
     */
    var currentPageData: ZMoneyBottomSheetPageData? = null

    override val onMoneySelectionSuccess: LiveData<CommonMoneySelectionSuccessResponse>
        get() = _onMoneySelectionSuccess

    override val resolveClickActionLD: LiveData<ActionItemData>?
        get() = _resolveClickActionLD

    override val topContainerLD: LiveData<PageProgressBarData>?
        get() = _topContainerLD

    override val bottomContainerLD: LiveData<ButtonData?>?
        get() = bottomButtonDataLD

    override val overlayLD: LiveData<OverlayData>?
        get() = _overlayLD

    override val disableTouchOnPage: LiveData<Boolean>
        get() = _disableTouchOnPage

    override val showBottomButtonLoader: LiveData<Boolean>?
        get() = _showBottomButtonLoader

    /**
     * Initial loads (isRefresh false) call showLoaders(true), which hides the bottom button
     * loader; refreshes call showLoaders(false), which shows it, and also turn on refresh
     * progress.
     */
    override fun fetchPageData(
        isRefresh: Boolean,
        postBody: Map<String, InitRequestBody>?,
    ) {
        showLoaders(!isRefresh)
        _showRefreshProgress.value = isRefresh
        // A new handler bound to this view model is created for each launch, so an uncaught fetch
        // failure triggers doOnError instead of crashing.
        viewModelScope.launch(
            ExceptionHandler(
                CoroutineExceptionHandler.Key,
                this,
            ),
        ) {
            // A null result only clears refresh progress, leaving the previous page, bottom loader
            // and currentPageData as they were.
            withContext(Dispatchers.Main.immediate) {
                dataFetcher.fetchPageData(
                    isRefresh,
                    postBody,
                    ResourceUtils.getAppName(),
                    ResourceUtils.getAppVersion(),
                )?.let { handleResult(it) } ?: run { _showRefreshProgress.value = false }
            }
        }
    }

    override fun getInteractionProvider(): CommonsSnippetInteractionProvider {
        return interactionProvider
    }

    /**
     * The overlay is published before the action runs, so the UI shows it while the action is
     * handled.
     */
    override fun handleClick(actionData: ActionItemData) {
        _overlayLD.value = overlayData
        executeAction(actionData.clickAction, actionItemData = actionData)
    }

    /**
     * Impressions are recorded only when AtomicSnippetTracker's shown-views list is empty; the
     * push job starts only when providers are present.
     */
    protected fun trackImpression(pageData: ZMoneyBottomSheetPageData?) {
        if (AtomicSnippetTracker.getShowViews().isEmpty()) {
            AtomicSnippetTracker.getInstance()
                .trackImpression(
                    pageData.getAnalyticsViewParams(
                        null,
                        AtomicSnippetTracker.getRvImpressionsCache(),
                    ),
                )
            AtomicSnippetTracker.getProviders()?.let { PushImpressionsJob(it).startJob() }
        }
    }

    /**
     * Only acts when the current button has a click action. The Constants.AMOUNT placeholder
     * becomes position.toInt() when position.isInt() holds (500.0 gives "500"); otherwise it
     * becomes the rupee symbol string followed by the double, so 99.5 gives that symbol then
     * "99.5".
     */
    protected fun setBottomButton(position: Double) {
        if (bottomButtonDataLD.value?.clickAction != null) {
            var buttonText = bottomButtonDataLD.value?.buttonText
            buttonText = buttonText?.replace(
                Constants.AMOUNT,
                if (position.isInt()) {
                    position.toInt().toString()
                } else {
                    "${ResourceUtils.getString2(R.string.rupee_symbol)}$position"
                },
            )
            // The replacement ButtonData is built from only the text and the old click action, and
            // posting it goes to the same LiveData the UI observes.
            bottomButtonDataLD.value = buttonText.let {
                ButtonData(
                    buttonText = it,
                    clickAction = bottomButtonDataLD.value?.clickAction,
                )
            }
        }
    }

    /**
     * Concatenates every card's items in card order, skipping null cards and null item lists:
     * cards [A[x,y], null, B(null), C[z]] give [x,y,z]. Returns null when pageData or cards is
     * null.
     */
    protected fun curatePageSnippetData(pageData: ZMoneyBottomSheetPageData?): List<UniversalRvData>? {
        return pageData?.cards?.mapNotNull { sectionData ->
            sectionData?.items
        }?.flatten()
    }

    /**
     * true hides the bottom button loader and false shows it; the page loader itself is not driven
     * here.
     */
    protected fun showLoaders(isPageLoader: Boolean) {
        if (isPageLoader) {
            _showBottomButtonLoader.value = false
        } else {
            _showBottomButtonLoader.value = true
        }
    }

    /**
     * A null criterion is passed through unchanged, and nothing happens when no tracking provider
     * is set.
     */
    protected fun sendTrackingEvent(criterion: String?) {
        AtomicLibInit.getTrackingProvider()?.validateTrackingType(criterion)
    }

    /**
     * Always null, whatever eventKey is.
     */
    override fun getNavigationData(eventKey: String?): String? {
        return null
    }

    /**
     * Pairs the sub list with its indices: a sub list of three items gives [0,1,2]. A null
     * receiver gives null for both lists.
     */
    private fun ZMoneyBottomSheetPageData?.getAnalyticsViewParams(
        impressionObject: Object?,
        cache: MutableMap<String, Float>,
    ): ImpressionData {
        val heightDataList = this?.getSubList()?.mapIndexed { currentIndex, _ ->
            currentIndex
        }
        return ImpressionData(heightDataList, this?.getSubList(), impressionObject, cache)
    }

    /**
     * Does nothing when the button has no click action; otherwise it sends the action with
     * tracking on and the EVENT_TAP key.
     */
    override fun handleBottomButtonClick() {
        bottomButtonDataLD.value?.clickAction?.let {
            executeAction(
                clickActionData = it,
                trackingEvent = true,
                eventBaseResource = R.string.wallet_events,
                eventKey = WalletEvents.EVENT_TAP,
            )
        }
    }

    override fun getBottomSheetData(): MutableLiveData<ZMoneyBottomSheetPageData>? {
        return bottomSheetData
    }

    /**
     * Intentionally empty; closing is not handled by this view model.
     */
    override fun onCrossClick(fromTop: Boolean) {
    }

    override fun onBackClick() {
    }

    /**
     * Every write runs on Dispatchers.Main, so the callers on viewModelScope and the fetcher path
     * can call it without switching threads themselves.
     */
    private suspend fun handleResult(data: ZMoneyBottomSheetPageData?) {
        withContext(Dispatchers.Main) {
            currentPageData = data
            getBottomSheetData()?.value = data
            _showRefreshProgress.value = false

            // handle overlay
            overlayData.let {
                // Resets any offset a click left on the shared overlay before showing it again.
                it.horizontalOffset = 0
                _overlayLD.value = it
            }

            // notify updated data to UI
            _topContainerLD.value = data?.topContainer
            bottomButtonDataLD.value = data?.bottomContainer
            _rvItemsLD.value = curatePageSnippetData(data)

            // Runs the page-load native action after the UI fields are set, so it sees the new
            // page data.
            handleNativeAction(data?.getPageLoadNativeActionData())
            // remove post body after usage
            initModel?.setPostBody(null)

            // Tracking comes last, after the list LiveData already holds the new items.
            trackImpression(data)
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so the coroutine machinery routes uncaught
     * failures of the launched fetch here.
     */
    private class ExceptionHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>,
        val impl: ZMoneyBottomSheetLandingVMImpl,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Cancellation, such as when viewModelScope is cleared, is neither logged nor reported
            // as an error.
            if (exception !is CancellationException) {
                AtomicLibInit.logException(Exception(exception))
                impl.doOnError()
            }
        }
    }
}
