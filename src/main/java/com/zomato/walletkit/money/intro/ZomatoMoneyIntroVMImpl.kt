/*
 * Loads the money intro page and turns the response into LiveData that the screen observes.
 * showRefresh builds a request map from the InitModel and fetches on the IO dispatcher. On a
 * success status it writes the header, list items, footer button and overlay state on the main
 * thread. A failed response and a thrown exception both end in showErrorPage, which reuses the
 * single shared overlay object.
 */
package com.zomato.walletkit.money.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.SwitchFunction
import com.zomato.walletkit.GiftCardListUtils
import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ZomatoMoneyIntroVMImpl(
    private val fetcher: IntroDataFetcher,
    private val initModel: ZomatoMoneyIntroPageActivity.InitModel? = null,
    private val serviceType: String
) : ViewModel(), ZomatoMoneyIntroView {

    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    private val actionEventLD = SingleLiveEvent<Any>()
    private val navigationHeaderLD = MutableLiveData<NavigationHeaderData>()
    override val buttonLD = MutableLiveData<ButtonData?>()
    private val postbackLD = MutableLiveData<String>()
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * One overlay object is mutated and reposted for every state: horizontalOffset is set to 2
     * before a fetch, 0 on success and 1 on error.
     */
    private val overlayState = NitroOverlayData().apply {
        horizontalOffset = 2
        spanCount = 5
        verticalOffset = 1
        legacyData = OnViewClickListener(MultiEventDispatcher(this@ZomatoMoneyIntroVMImpl, 22)::onClick)
    }
    private var fetchJob: Job? = null

    /**
     * actionLD exposes the navigation header taken from the response.
     */
    override val actionLD: MutableLiveData<NavigationHeaderData>
        get() = navigationHeaderLD

    /**
     * toolbarLD carries the postback params of a dismiss_intro native action.
     */
    override val toolbarLD: MutableLiveData<String>
        get() = postbackLD

    class ExceptionHandler(key: CoroutineContext.Key<*>, val impl: ZomatoMoneyIntroVMImpl) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation from a superseded or cleared fetch is expected and must not show the
            // error page.
            if (exception is CancellationException) return

            // Any other exception is logged, reported with its message as context, and replaced on
            // screen by the error page.
            AtomicLibInit.logException(Exception(exception))
            WalletKitUtils.reportError(
                screenType = "ZomatoMoneyIntroPageFragment",
                contextId = exception.localizedMessage,
                exception = exception
            )
            impl.showErrorPage()
        }
    }

    class Factory(val fetcher: IntroDataFetcher,
                  private val initModel: ZomatoMoneyIntroPageActivity.InitModel? = null,
                  private val serviceType: String) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every instance gets the same fetcher, InitModel and service type, and the unchecked
            // cast assumes modelClass is this view model.
            return ZomatoMoneyIntroVMImpl(fetcher, initModel, serviceType) as T
        }
    }

    /**
     * Keyed by CoroutineExceptionHandler so coroutines treat it as their handler; it is attached
     * to both the IO launch and the main-thread withContext.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)
    override fun showRefresh(fetch: Boolean, data: GenericRefreshData?) {
        if (!fetch) {
            overlayLD.postValue(overlayState.apply {
                horizontalOffset = 2
            })
        }
        // Postback params from a refresh are stored on the InitModel, so this request and later
        // ones send them; with no InitModel they are dropped.
        data?.postbackParams?.let { initModel?.postbackParams = it }
        // Cancelling the running job keeps a slower earlier response from overwriting a newer one.
        fetchJob?.takeIf { it.isActive }?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = fetcher.fetchPage(HashMap<String, String>().also {
                initModel?.postBody?.let { postBody ->
                    it["post_body"] = postBody
                }
                // Only entries with a non-empty value are sent, so {a=1, b=empty} adds just a=1. A
                // deeplink key named post_body replaces the body, and postback_params, written
                // last, wins over a deeplink key of the same name.
                initModel?.deeplinkQueryParams?.forEach { entry ->
                    if (entry.value?.isNotEmpty() == true) {
                        it[entry.key] = entry.value
                    }
                }
                initModel?.postbackParams?.let { postbackParams ->
                    it["postback_params"] = postbackParams
                }
            })
            // A missing body or any status other than success falls through to the run block
            // below.
            response.body()?.takeIf { it.status == "success" }
                ?.let {
                    withContext(Dispatchers.Main + exceptionHandler) {
                        overlayLD.value = overlayState.apply {
                            horizontalOffset = 0
                        }
                        navigationHeaderLD.value = it.headerData?.navigationHeaderData
                        // The header snippet comes first when it is a UniversalRvData, followed by
                        // the mapped results.
                        rvItemsLD.value = arrayListOf<UniversalRvData>().apply {
                            it.headerData?.headerSnippet?.snippetData?.let { snippetData ->
                                if (snippetData is UniversalRvData) add(snippetData)
                            }
                            addAll(GiftCardListUtils.toRvDataList(
                                it.results,
                                mapper = SwitchFunction(6)
                            ))
                        }
                        buttonLD.value = it.footer?.buttonData

                        // Only a dismiss_intro native action publishes its postback params, which
                        // are read through toolbarLD.
                        if(it.nativeActionData?.type=="dismiss_intro"){
                            postbackLD.postValue(it.nativeActionData?.postbackParams)
                        }

                       // dispatch the page's tracking data only once

                        if (!it.isTracked && UiLibBridge.delegate != null) {
                            AnalyticsTrackingProvider().dispatchTrackingData(it)
                        }
                        // isTracked is set even when dispatch was skipped because the delegate was
                        // null, so this response object is never dispatched later.
                        it.isTracked = true
                    }
                } ?: run {
                // Reports the error body, endpoint URL, HTTP message and status code before
                // showing the error page.
                WalletKitUtils.reportError(
                    screenType = "ZomatoMoneyIntroPageFragment",
                    contextId = response.errorBody()?.string().toString(),
                    errorMessage = WalletKitUtils.buildEndpointUrl(serviceType, WalletKitEndpointType.INTRO_PAGE_ENDPOINT),
                    additionalInfo = response.message(),
                    errorCode = response.code().toString()
                )
                showErrorPage()
            }
        }
    }

    /**
     * Called from IO and main contexts alike, so the shared overlay state is changed and set on
     * the main thread.
     */
    private fun showErrorPage() {
        viewModelScope.launch(Dispatchers.Main) {
            overlayLD.value = overlayState.apply {
                horizontalOffset = 1
                noContentViewData = ZWalletUtil.createNoContentData()
            }
        }
    }
}
