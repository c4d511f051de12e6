package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodMapper
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentItemsCurator
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * View model of the payment options page. It loads the page through [fetcher], publishes header,
 * items and overlay states, and answers the add, link and remove calls of the page's snippets.
 * Snippet taps go to [snippetInteractionProvider], except those of the payment snippets that
 * change the page itself.
 */
open class PaymentsOptionsViewModelImpl(
    open val fetcher: PaymentsV5Repository,
    open val initModel: PaymentOptionsInitModel,
    snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) : ViewModel(), CoroutineScope, PaymentOptionsVM,
    PaymentsSnippetInteractionProvider by snippetInteractionProvider {

    companion object {
        /** Request code of the CVV verification page. */
        const val REQUEST_CODE_VERIFY_CARD = 10

        /** Request code of the card tokenization flow. */
        const val REQUEST_CODE_TOKENIZATION = 11

        /** Request code of the ZCredits (wallet) page. */
        const val REQUEST_CODE_ZCREDITS = 13

        /** Request code of the wallet link page. */
        const val REQUEST_CODE_LINK_WALLET = 2

        /** Request code of the Amazon Pay link flow. */
        const val REQUEST_CODE_AMAZON_PAY_LINK = 14

        /** Request code of the wallet's top-up page (ActionHandler2's "recharge_topup_wallet"). */
        const val REQUEST_CODE_TOPUP_WALLET = 4

        /** Request code of the wallet's add money page (ActionHandler2's "add_money"). */
        const val REQUEST_CODE_ADD_MONEY = 5

        /** Request code of the card rename page (ActionHandler2's "rename_card"). */
        const val REQUEST_CODE_RENAME_CARD = 6

        /** Request code of the add card form (ActionHandler2's "add_card"). */
        const val REQUEST_CODE_ADD_CARD = 7

        /** Request code of the credit line sign-up page (ActionHandler2's "open_credit_line_page"). */
        const val REQUEST_CODE_CREDIT_LINE = 8

        /** Request code of the bank list (ActionHandler2's "open_netbanking_page"). */
        const val REQUEST_CODE_BANK_OPTIONS = 3

        private const val STATUS_SUCCESS = "success"

        /**
         * Answers the Amazon Pay link flow: a granted link is sent to the server with the wallet
         * data of the tap that started it; a denied or failed one shows its message; a cancel
         * does nothing.
         */
        @JvmStatic
        fun handleAmazonPayResponse(
            viewModel: PaymentsOptionsViewModelImpl,
            response: AmazonPayHelper.LinkResponse,
        ) {
            when (response) {
                is AmazonPayHelper.LinkResponse.Granted -> {
                    val formBody =
                        PaymentOptionsUtils.buildLinkWalletForm(
                            response.response,
                            viewModel.pendingAmazonPayLinkData,
                        )
                    PaymentTracker.trackEventWithDefaults("SDKLinkWalletStarted")
                    viewModel.showOverlayLoader()
                    viewModel.launch(ToastExceptionHandler(viewModel)) {
                        viewModel.linkWallet(formBody, response.errorMessage)
                    }
                }
                is AmazonPayHelper.LinkResponse.Denied -> viewModel.showToast(response.errorMessage)
                is AmazonPayHelper.LinkResponse.Failure -> viewModel.showToast(response.errorMessage)
                AmazonPayHelper.LinkResponse.Cancelled -> Unit
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    override val headerLD = MutableLiveData<PaymentsNavigationHeaderData?>()
    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val stickyHeaderLD = MutableLiveData<StickyHeader?>()
    override val bottomContainerLD = MutableLiveData<PaymentOptionsPageResponse.BottomContainerData?>()
    override val startActivityForResult = MutableLiveData<Pair<Intent, Int>>()
    override val openAlertBoxType2Fragment = MutableLiveData<Popup>()
    override val openAlertPopupLD = MutableLiveData<AlertData?>()
    override val setResultAndFinish = MutableLiveData<PaymentOptionsUtils.ResultData>()
    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    override val refreshContainerVisibilityStateLD = MutableLiveData<Boolean>()
    override val updateItemsFromGetAllWalletsResponse = MutableLiveData<List<GetAllWalletsItem>?>()
    override val showToastLD = MutableLiveData<String?>()
    override val collapsePaymentSnippetItem = MutableLiveData<PaymentSnippetType1Data>()
    override val openZCreditsPage = MutableLiveData<Bundle>()
    override val openLinkWalletPage = MutableLiveData<Bundle>()
    override val startVerifyCardFlow = MutableLiveData<Pair<String, Any?>>()
    override val openTokenizationFlow = MutableLiveData<Pair<String, Any?>>()
    override val resolveClickAction = MutableLiveData<ActionItemData?>()
    override val bottomButtonEnabledStateLD = MutableLiveData<Boolean>()
    override val payloadsLD = MutableLiveData<Pair<Float, Boolean>>()

    override var clickActionOnBackpress: ActionItemData? = null
        protected set

    override val postParams: String?
        get() = initModel.getPaymentMethodRequest()?.additionalParams

    /** The payments page drops no taps of its own; snippets keep their own click handling. */
    override fun getThrottledClickInterval(): Long? = null

    /** The last page that loaded; kept for the items' later updates. */
    var currentPageData: PaymentOptionsPageResponse? = null

    /** Wallet data of the Amazon Pay link tap, sent with the granted link. */
    var pendingAmazonPayLinkData: LinkAmazonPayWalletData? = null

    /** The payment snippet left expanded on the page, collapsed when another one expands. */
    private var lastExpandedSnippet: PaymentSnippetType1Data? = null

    private var fetchPageJob: Job? = null

    override fun fetchPageData(refresh: Boolean) {
        // A reload replaces a running one, so only the latest page is rendered.
        fetchPageJob?.cancel()
        if (refresh) {
            refreshContainerVisibilityStateLD.update(true)
        } else {
            showOverlayLoader()
        }
        fetchPageJob = launch(ErrorStateExceptionHandler(this)) { fetchPageData() }
    }

    override fun fetchPaymentsBottomSheetResponse() {
        fetchPageJob?.cancel()
        showOverlayLoader()
        fetchPageJob =
            launch(ErrorStateExceptionHandler(this)) {
                val request = initModel.getPaymentMethodRequest()
                val endPoint = initModel.endPoint
                if (request == null || endPoint == null) {
                    displayErrorState()
                    return@launch
                }
                val response =
                    fetcher.fetchPaymentOptionsBottomSheet(
                        endPoint,
                        PaymentOptionsUtils.buildPaymentOptionsForm(
                            initModel.pageType,
                            request,
                            initModel.isRetryAttemptFlow,
                        ),
                    )
                if (PaymentOptionsUtils.isFailedResponse(response)) {
                    PaymentTracker.logScreenError(
                        "PaymentOptionsBottomSheet",
                        response.errorBody()?.string().toString(),
                        errorMessage = response.message(),
                        requestType = "get_payment_methods_bottom_sheet",
                        statusCode = response.code().toString(),
                    )
                    displayErrorState()
                    return@launch
                }
                handlePaymentsBottomSheetResponseData(response.body())
            }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_AMAZON_PAY_LINK ->
                AmazonPayHelper.handleLinkResponse(resultCode, data) { handleAmazonPayResponse(this, it) }
            REQUEST_CODE_VERIFY_CARD,
            REQUEST_CODE_TOKENIZATION,
            REQUEST_CODE_ZCREDITS,
            REQUEST_CODE_RENAME_CARD,
            REQUEST_CODE_ADD_CARD,
            REQUEST_CODE_CREDIT_LINE,
            REQUEST_CODE_TOPUP_WALLET,
            REQUEST_CODE_ADD_MONEY,
            REQUEST_CODE_LINK_WALLET -> {
                // A completed flow changes the saved methods or a wallet's balance, so the page is
                // loaded again.
                if (resultCode == Activity.RESULT_OK) {
                    fetchPageData(true)
                }
            }
            REQUEST_CODE_BANK_OPTIONS -> {
                // The bank picked on the list is the page's choice, as a tapped bank ("select_netbanking") is.
                val bank = listOf("saved_bank", "bank_transfer").firstNotNullOfOrNull { data?.getSerializableExtra(it) as? ZBank }
                if (resultCode == Activity.RESULT_OK && bank != null) {
                    setResultAndFinish.update(PaymentOptionsUtils.ResultData(bank, PaymentMethodMapper.getBankCategory(bank)))
                }
            }
        }
    }

    override fun handleClickAction(actionItemData: ActionItemData?, isFromBack: Boolean?) {
        actionItemData ?: return
        // A saved card, UPI ID, wallet or bank is removed by the page itself; the answer reloads the page. A card
        // to verify opens its CVV page (startVerifyCardFlow), whose result reloads the page.
        when (val method = actionItemData.actionData) {
            is ZCard -> if (actionItemData.actionType == "remove_card") {
                showOverlayLoader()
                launch(ToastExceptionHandler(this)) { removeCardOnDispatcher(method.cardId) }
                return
            } else if (actionItemData.actionType == "verify_card") {
                startVerifyCardFlow.update(initModel.pageType.name.lowercase() to method)
                return
            }
            is ZUPICollect -> if (actionItemData.actionType == "remove_vpa") {
                showOverlayLoader()
                launch(ToastExceptionHandler(this)) { removeVpaOnDispatcher(method.vpaID) }
                return
            }
            is ZWallet -> if (actionItemData.actionType == "remove_wallet") {
                showOverlayLoader()
                launch(ToastExceptionHandler(this)) { removeWalletOnDispatcher(method.wallet_id) }
                return
            }
            is ZBank -> if (actionItemData.actionType == "remove_bank") {
                showOverlayLoader()
                launch(ToastExceptionHandler(this)) { requestBankStatusUpdate(method, method.type, "remove") }
                return
            }
        }
        (actionItemData.actionData as? LinkAmazonPayWalletData)?.let { pendingAmazonPayLinkData = it }
        resolveClickAction.update(actionItemData)
    }

    override fun handleClickAction(actionData: ActionItemData) {
        handleClickAction(actionData, false)
    }

    override fun onBottomButtonClicked() {
        handleClickAction(currentPageData?.bottomContainerData?.buttonData?.clickAction, false)
    }

    /** An API call action of a snippet started: the refresh loader covers the page meanwhile. */
    override fun onStarted() {
        refreshContainerVisibilityStateLD.update(true)
    }

    /** The call changed what the page shows, so the page is loaded again. */
    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        fetchPageData(true)
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
        refreshContainerVisibilityStateLD.update(false)
        showToast(apiCallActionResponse?.message)
    }

    override fun showToast(toastMessage: String?) {
        showToastLD.update(toastMessage)
    }

    override fun blockRefresh(value: Boolean) {
        refreshContainerVisibilityStateLD.update(value)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        // Only one payment snippet stays expanded: the previous one is folded before this tap is
        // handled.
        lastExpandedSnippet?.takeIf { it != data && it.isExpanded == true }?.let {
            collapsePaymentSnippetItem.update(it)
        }
        if (data?.isExpanded == true) {
            lastExpandedSnippet = data
        }
        handleClickAction(data?.clickAction, false)
    }

    /**
     * The button under a type 2 snippet's field (a UPI ID to add): the typed ID is verified and
     * saved, and the answer reloads the page or says why it was not added.
     */
    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        val field = data?.expandedContainerData?.textFieldData
        val vpa = field?.text?.text?.takeIf { it.isNotBlank() && field?.isValid != false } ?: return
        showOverlayLoader()
        launch(ToastExceptionHandler(this)) { addVpaOnIo(vpa) }
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleClickAction(data, false)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleClickAction(data, false)
    }

    /**
     * Adds the wallet of [subtype] to the user's account with the link params of the tap; the
     * answer refreshes the page or shows why the wallet could not be linked.
     */
    fun handleLinkWalletClickAction(subtype: Subtype, linkWalletParams: String?) {
        showOverlayLoader()
        launch(ToastExceptionHandler(this)) {
            addWalletOnIo(
                PaymentOptionsUtils.buildSubtypeForm(subtype, postbackParams = linkWalletParams),
                ResourceUtils.getString(R.string.payments_account_could_not_be_linked),
            )
        }
    }

    /** Shows the page overlay with its loader. */
    fun showOverlayLoader() {
        overlayVisibilityStateLD.update(true)
        loadingOrErrorStateLD.update(true)
        overlayLD.update(NitroOverlayData().apply { horizontalOffset = 2 })
    }

    /** Hides the page overlay and the refresh loader once a call has answered. */
    fun resetOverlay() {
        overlayVisibilityStateLD.update(false)
        refreshContainerVisibilityStateLD.update(false)
        overlayLD.update(NitroOverlayData().apply { horizontalOffset = 0 })
    }

    /** Covers the page with the error state, whose retry loads the page again. */
    fun displayErrorState() {
        refreshContainerVisibilityStateLD.update(false)
        overlayVisibilityStateLD.update(true)
        loadingOrErrorStateLD.update(false)
        overlayLD.update(NitroOverlayData().apply { horizontalOffset = 1 })
    }

    @JvmName("setClickActionOnBackpressFun")
    fun setClickActionOnBackpress(actionItemData: ActionItemData?) {
        clickActionOnBackpress = actionItemData
    }

    /** Remembers the payment snippet that the page shows expanded. */
    fun updateLastExpandedSnippet() {
        lastExpandedSnippet =
            rvItemsLD.value?.lastOrNull { it is PaymentSnippetType1Data && it.isExpanded == true }
                as? PaymentSnippetType1Data
    }

    /** Refreshes the wallets' balances and actions after the page has rendered. */
    fun fetchAllWallets() {
        launch(ToastExceptionHandler(this)) { fetchAllWalletsOnIo() }
    }

    /** Headers of the page call, sent with the add-wallet call too. */
    fun getAdditionalHeadersMap(): Map<String, String>? = initModel.headerMap

    fun getCuratedDataFromResults(items: List<SnippetResponseData?>?): List<UniversalRvData> =
        PaymentItemsCurator.curateItems(items)

    /** The bottom sheet's button is enabled once one payment method in the list is selected. */
    fun checkBottomButtonEnabledState(items: List<UniversalRvData>?) {
        bottomButtonEnabledStateLD.value =
            items?.any { it is PaymentSnippetType1Data && it.radioButtonData?.isSelected == true } == true
    }

    fun handleAddVpaResponse(response: UpiCollectResponse.AddVpaResponse?) {
        val vpaResponse = response?.response
        if (vpaResponse?.status == STATUS_SUCCESS) {
            PaymentTracker.trackEventWithDefaults("SDKAddVpaSuccess")
            fetchPageData(true)
        } else {
            PaymentTracker.trackEventWithDefaults("SDKAddVpaFailure")
            showToast(vpaResponse?.message ?: ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
        }
    }

    fun handleAddWalletResponse(
        response: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?,
        errorMessage: String?,
    ) {
        val addWalletResponse = response?.addWalletResponse
        if (addWalletResponse?.status == STATUS_SUCCESS) {
            fetchPageData(true)
        } else {
            showToast(addWalletResponse?.message ?: errorMessage)
        }
    }

    fun handleLinkWalletResponse(
        response: GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?,
        errorMessage: String?,
    ) {
        val linkWalletResponse = response?.linkWalletResponse
        if (linkWalletResponse?.status == STATUS_SUCCESS) {
            PaymentTracker.trackEventWithDefaults("SDKLinkWalletSuccess")
            fetchPageData(true)
        } else {
            PaymentTracker.trackEventWithDefaults("SDKLinkWalletFailure")
            showToast(linkWalletResponse?.message ?: errorMessage)
        }
    }

    fun handleRemoveCardResponse(response: ApiResponse<CardResponse>?) {
        if (response?.status == STATUS_SUCCESS) {
            fetchPageData(true)
        } else {
            showToast(response?.message ?: ResourceUtils.getString(R.string.payments_failed_to_remove_card))
        }
    }

    fun handleRemoveVpaResponse(response: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        val removeResponse = response?.responseContainer
        if (removeResponse?.status == STATUS_SUCCESS) {
            fetchPageData(true)
        } else {
            showToast(removeResponse?.message ?: ResourceUtils.getString(R.string.payments_failed_to_remove_vpa))
        }
    }

    fun handleRemoveWalletResponse(response: GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?) {
        val removeResponse = response?.removeWalletResponse
        if (removeResponse?.status == STATUS_SUCCESS) {
            fetchPageData(true)
        } else {
            showToast(removeResponse?.message ?: ResourceUtils.getString(R.string.payments_failed_to_remove_wallet))
        }
    }

    fun handleBankStatusResponse(response: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        val statusResponse = response?.responseContainer
        if (statusResponse?.status == STATUS_SUCCESS) {
            fetchPageData(true)
        } else {
            showToast(statusResponse?.message)
        }
    }

    /**
     * Sets the value at once on the main thread and posts it from any other, since the add,
     * link and remove calls answer on the IO dispatcher.
     */
    private fun <T> MutableLiveData<T>.update(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }

    override fun onCleared() {
        super.onCleared()
        onProviderCleared()
    }
}
