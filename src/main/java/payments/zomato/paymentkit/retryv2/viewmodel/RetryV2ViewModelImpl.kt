/*
 * Runs a bottom sheet that offers other payment methods after a payment attempt. fetchPageData
 * builds a form from initModel and the current consent choice, posts it on the IO dispatcher, and
 * on the main thread stores the page in response. It then adjusts spacing on the curated items and
 * publishes them, with the bottom container, background colour and sheet height, through LiveData
 * fields the screen observes. Click actions go through handleClickAction, and the cached response
 * plus pendingActionTag feed the intents built in handleActivityResult and handleIntentData.
 * Failed responses and exceptions thrown during a fetch both end in showOverlayAndResetStates.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.common.PaymentItemsCurator
import payments.zomato.paymentkit.paymentdetails.OpenSelectPaymentsPageData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.PaymentInstrumentExtractor
import payments.zomato.paymentkit.paymentszomato.utils.addFormField
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.data.RetryV2Response
import payments.zomato.paymentkit.tracking.PaymentTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * initModel may be null; then every value read from it, request fields and tracking identifiers
 * alike, is null.
 */
class RetryV2ViewModelImpl(
    private val fetcher: RetryPaymentRepository,
    private val initModel: RetryV2InitModel?,
) : ViewModel(), CoroutineScope, RetryV2ViewModel {

    // Without an environment the path stays relative: the "payments" service resolves it on its own host.
    private val baseUrl: String = PaymentSdk.getEnvironmentData()?.paymentsBaseUrl ?: ""
    /**
     * Set only by a successful fetch and cleared by resetData; while null, the tracking callbacks,
     * putRetryConfig and isCheckboxChecked have nothing to read and do nothing or return null.
     */
    private var response: RetryV2Response? = null
    /**
     * Joining viewModelScope's context ties every launch here to the view model's lifetime, so
     * clearing the view model cancels a running fetch; work starts on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default
    /**
     * Passed to the fetch's launch, so exceptions escaping the fetch coroutine are reported and
     * turned into the error state instead of reaching the default handler.
     */
    private val failureHandler = FailureHandler(this)
    /**
     * Used only by setFallbackPaymentConsent, whose failures are reported but change no screen
     * state.
     */
    private val trackingExceptionHandler = TrackingExceptionHandler()
    /**
     * The fetch currently in flight, if any; a new fetch cancels it and resetData cancels and
     * drops it.
     */
    private var job: Job? = null
    /**
     * Consent choice with three states: null means none seen yet, and then cod_consent_checkbox is
     * left out of the request. It is seeded from the fetched checkbox item and updated by
     * updateCheckBox and onCheckBoxChanged.
     */
    private var checkboxChecked: Boolean? = null
    /**
     * rvItemsLD, bottomContainerLD, pageBgColorLD and singleEventLD are written with value only
     * inside the main-thread block of fetchPageData, where setValue is allowed; the other LiveData
     * fields are written, where written at all, with postValue.
     */
    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val commandEvent = SingleLiveEvent<Boolean>()
    override val pageBgColorLD = SingleLiveEvent<ColorData?>()
    override val bottomContainerLD = SingleLiveEvent<RetrySheetBottomContainer?>()
    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    override val showToastLD = MutableLiveData<String?>()
    override val setResultAndFinish = MutableLiveData<PaymentOptionsUtils.ResultData?>()
    override val openSelectPaymentsPage = MutableLiveData<Bundle?>()
    override val paymentStateLD = MutableLiveData<Intent?>()
    override val singleEventLD = SingleLiveEvent<Double?>()
    override val resolveClickAction = MutableLiveData<ActionItemData?>()
    override val retryStateLD = MutableLiveData<Unit?>()
    override val selectedStateLD = MutableLiveData<PaymentPageResultData<*>?>()
    /**
     * Tag of the last item action, used as the key into response.retryConfigMap when an intent is
     * built.
     */
    private var pendingActionTag: String? = null

    override fun setCheckboxAnimationComplete(tag: String?) {
    }

    /**
     * Checkbox animation is never requested, so the completion callback above has nothing to
     * record.
     */
    override fun shouldAnimateCheckboxAnimation(tag: String?): Boolean {
        return false
    }

    /**
     * Adds the current consent choice, which may be null, and the retry config matching the
     * pending action tag to an outgoing intent.
     */
    override fun handleIntentData(intent: Intent) {
        intent.putExtra("is_fallback_payment_method", checkboxChecked)
        putRetryConfig(intent)
    }

    /**
     * Drops the fetched page, any running fetch and the consent choice, so the next fetch starts
     * from nothing.
     */
    override fun resetData() {
        // Cancelled before it is dropped; the resulting cancellation is ignored by FailureHandler,
        // so it is not reported as a failure.
        job?.cancel()
        job = null
        response = null
        checkboxChecked = null
        // Until handleItemAction sets a tag again, putRetryConfig adds nothing to intents.
        pendingActionTag = null
    }

    /**
     * Changes no state: it only reports a tap on the suffix icon of the bottom checkbox title,
     * when the cached response has one.
     */
    override fun resetState() {
        response?.bottomContainer?.bottomCheckboxContainer?.titleData?.suffixIcon?.let { suffixIcon ->
            AtomicLibInit.createTrackingProvider()
                ?.trackEvent(suffixIcon, "tap")
        }
    }

    /**
     * With null data, shouldHidePaymentSection is false and every text, URL and colour passed to
     * the payment and checkout parts is null.
     */
    override fun buildCartButtonData(data: CheckoutButtonData?): GenericCartButton.GenericCartButtonData {
        return GenericCartButton.GenericCartButtonData().apply {
            shouldHidePaymentSection = data?.shouldHideLeftView ?: false
            paymentData = GenericCartButton.GenericPaymentData(
                data?.leftButtonData?.imageData?.url,
                data?.leftButtonData?.title?.text,
                data?.leftButtonData?.leftSubtitle1?.text,
                data?.leftButtonData?.leftSubtitle2?.text,
                data?.leftButtonData?.rightSubtitle2?.text,
                data?.leftButtonData?.rightSubtitle2Color,
            )
            checkoutData = GenericCartButton.GenericCheckoutData(
                data?.rightButtonData?.leftTitle?.text,
                data?.rightButtonData?.leftSubtitle?.text,
                data?.rightButtonData?.rightTitle?.text,
            )
        }
    }

    /**
     * The tag is stored before dispatching so that an intent built afterwards picks the retry
     * config for this item.
     */
    override fun handleItemAction(data: ActionItemData?, tag: String?) {
        pendingActionTag = tag
        handleClickAction(data = data)
    }

    /**
     * Only reports a tap on the checkout button's left part; the sheet itself is not touched here.
     */
    override fun dismissSheet() {
        response?.bottomContainer?.checkoutButton?.leftButtonData?.let { leftButtonData ->
            AtomicLibInit.createTrackingProvider()
                ?.trackEvent(leftButtonData, "tap")
        }
    }

    /**
     * Looks up the config whose key equals the pending tag. For example, with tag "a" and a map of
     * "a" to X and "b" to Y, X is added as "retry_config". A null tag, a null response or no
     * matching key adds nothing.
     */
    private fun putRetryConfig(intent: Intent) {
        pendingActionTag?.let { action ->
            response?.let { response ->
                response.retryConfigMap?.filterKeys { key -> key == action }?.values?.firstOrNull()
                    ?.let { retryConfig ->
                        intent.putExtra(
                            "retry_config",
                            retryConfig
                        )
                    }
            }
        }
    }

    /**
     * With isRefresh the refresh signal is raised on commandEvent; otherwise the loading and
     * overlay states are shown. Both paths launch the same request.
     */
    override fun fetchPageData(isRefresh: Boolean) {
        // Only the latest fetch may publish results; the cancelled one's CancellationException is
        // ignored by FailureHandler.
        job?.takeIf { it.isActive }?.cancel()
        if (isRefresh)
            commandEvent.postValue(true)
        else {
            loadingOrErrorStateLD.postValue(true)
            overlayVisibilityStateLD.postValue(true)
        }
        // The launch starts on Default from coroutineContext, does network work inside IO, and
        // switches to Main only to publish.
        job = launch(failureHandler) {
            withContext(Dispatchers.IO) {

                //Extract Data
                val completeUrl = baseUrl + "/v2/sdk/get_retry_payment_methods_v2"
                val paymentMethodRequestData = initModel?.paymentMethodRequest
                val currentPaymentInstrument = initModel?.paymentInstrument
                val flowType = initModel?.flowType
                val orderId = initModel?.orderId
                val isFallbackPayment = initModel?.isFallbackPaymentMethod
                // Read once here, so a checkbox change after this point does not alter the request
                // being built.
                val codConsentCheckBox = checkboxChecked

                //Building form body
                val formBody = FormBody.Builder()
                    .addFormField("phone", paymentMethodRequestData?.phone)
                    .addFormField(
                        "online_payments_flag",
                        paymentMethodRequestData?.onlinePaymentsFlag
                    )
                    .addFormField(
                        "amount",
                        paymentMethodRequestData?.amount
                    )
                    .addFormField(
                        "price",
                        paymentMethodRequestData?.priceText
                    )
                    .addFormField(
                        "credits_used",
                        paymentMethodRequestData?.creditsUsed
                    )
                    .addFormField(
                        "additional_params",
                        paymentMethodRequestData?.additionalParams
                    )
                    .addFormField(
                        "subscription_support",
                        paymentMethodRequestData?.subscriptionSupport
                    ).addFormField(
                        "user_data",
                        paymentMethodRequestData?.userData
                    ).addFormField(
                        "email",
                        paymentMethodRequestData?.email
                    ).addFormField(
                        "city_id",
                        paymentMethodRequestData?.cityId
                    )

                // A null or empty feature list leaves the field out; otherwise the list is sent as
                // one JSON array string.
                paymentMethodRequestData?.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
                    val jsonArray = JSONArray(it).toString()
                    formBody.addFormField(
                        "business_s2s_features",
                        jsonArray
                    )
                }

                // These optional fields go through add with let, so a null value sends no field at
                // all.
                currentPaymentInstrument?.paymentMethodId?.let { formBody.add("current_payment_method_id", it) }
                currentPaymentInstrument?.paymentMethodType?.let { formBody.add("current_payment_method_type", it) }
                isFallbackPayment?.let { formBody.add("is_fallback_payment_method", it.toString()) }
                codConsentCheckBox?.let { formBody.add("cod_consent_checkbox", it.toString()) }

                flowType?.let { formBody.add("flow_type", it) }
                orderId?.let { formBody.add("order_id", it) }
                // The flag is nullable; when it is null the server gets no
                // new_retry_payments_page_flow field.
                PaymentSdk.isNewRetryPageFlow()?.let { formBody.add("new_retry_payments_page_flow", it.toString()) }
                paymentMethodRequestData?.applyZomatoBalanceData?.let {
                    formBody.add("zomato_balance_data", it)
                }


                //API Call
                val res = fetcher.fetchRetryPaymentMethods(
                    completeUrl,
                    formBody.build(),
                    initModel?.headerMap
                )

                // On this path return@withContext ends the fetch before anything is published, so
                // response and the item list keep whatever the previous fetch left.
                if (PaymentOptionsUtils.isFailedResponse(res)) {
                    trackRetryFlow(
                        AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                        "Either response body is null or response code is not in range of 200-300",
                        res.code()
                    )
                    PaymentTracker.logScreenError(
                        TAG,
                        res.errorBody()?.string().toString(),
                        completeUrl,
                        res.message(),
                        errorCode = res.code().toString()
                    )
                    showOverlayAndResetStates()
                    return@withContext
                } else {
                    trackRetryFlow(AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED, code = res.code())
                }
                // The body may still hold a null response; that case takes the run branch below.
                val data = res.body()

                // Handle Response
                withContext(Dispatchers.Main) {
                    data?.response?.also { responseData ->
                        trackRetryFlow(
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                            eventMessage = "response is non null"
                        )
                        // Cached before the page is published so that callbacks fired by the new
                        // items, and pageLoadAction below, already see this response.
                        response = responseData
                        bottomContainerLD.value = responseData.bottomContainer
                        commandEvent.postValue(false)
                        overlayVisibilityStateLD.postValue(false)
                        val items = PaymentItemsCurator.curateItems(
                            responseData.items,
                        )
                        // A payment snippet directly followed by a checkbox loses its bottom
                        // padding. For items [payment snippet, checkbox, separator], index 0 is
                        // flagged; the last item never is, because index + 1 < size fails.
                        items.forEachIndexed { index, data ->
                            if (data is PaymentSnippetType1Data &&
                                index + 1 < items.size &&
                                CommonUtils.getOrNull(
                                    index + 1,
                                    items
                                ) is CheckBoxModel
                            )
                                data.shouldNotApplyBottomPadding = true
                            // Every separator gets the same femto spacing on all four sides,
                            // taking the place of any spacing it already had.
                            if (data is SnippetConfigSeparatorType) {
                                data.spacingConfiguration =
                                    object : SpacingConfiguration {
                                        override fun getTopSpacing(): Int {
                                            return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                        }

                                        override fun getBottomSpacing(): Int {
                                            return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                        }

                                        override fun getLeftSpacing(): Int {
                                            return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                        }

                                        override fun getRightSpacing(): Int {
                                            return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                        }
                                    }
                            }
                        }
                        // If several checkbox items arrive, the last one's checked state wins; if
                        // none arrive, checkboxChecked keeps its previous value.
                        items.forEach { data ->
                            if (data is ImageTextCheckBox3Data) {
                                data.shouldTitleSubtitleLayoutWrapContent = true
                                data.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_femto, marginBottom = R.dimen.sushi_spacing_femto)
                                checkboxChecked = data.checkBoxData?.isChecked
                            }
                        }
                        rvItemsLD.value = items
                        // When the page has no background colour, pageBgColorLD is not written and
                        // keeps its last value.
                        response?.pageBgColorData?.let { pageBgColorLD.value = it }
                        // A null pageLoadAction does nothing, because handleClickAction returns on
                        // null.
                        handleClickAction(responseData.pageLoadAction)
                        singleEventLD.value = responseData.bottomSheetHeightRatio
                        AtomicLibInit.createTrackingProvider()?.trackEvent(responseData, "impression")
                    } ?: kotlin.run {
                        trackRetryFlow(
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                            eventMessage = "response is null"
                        )
                        PaymentTracker.logScreenError(TAG, "Response is null")
                        showOverlayAndResetStates()
                    }
                }
            }
        }
    }

    /**
     * Only request code 9901 is handled; every other code is ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            9901 -> {
                // A cancelled result or a missing intent produces no payment state and no
                // tracking.
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return
                }
                intent.putExtra("status", "retry")
                // The flag is copied from the cached page, so it is absent if no fetch has
                // succeeded.
                response?.shouldNotProceedToPayment?.let {
                    intent.putExtra(
                        "should_not_proceed_to_payment",
                        it
                    )
                }
                putRetryConfig(intent)
                // Posted before tracking, so the observer gets the intent even if extracting the
                // instrument below fails.
                paymentStateLD.postValue(intent)

                // Extract selected payment instrument from intent for tracking
                val selectedInstrument = PaymentInstrumentExtractor.getPaymentInstrument(intent)

                // For the flow label, initModel's flowType is used first, and the selected
                // instrument's title text only when flowType is null.
                PaymentTracker.trackEventWithParams(
                    "SDKRetryRecommendedPaymentOptionSelected",
                    initModel?.trackId,
                    selectedInstrument.paymentMethodType,
                    selectedInstrument.paymentMethodId,
                    initModel?.flowType ?: selectedInstrument.descriptionConfig?.titleData?.text
                )
            }
        }
    }

    /**
     * Three routes: opening the select page, forwarding a payment result, and everything else,
     * including "refresh_pages", which goes to resolveClickAction for the observer to resolve.
     */
    override fun handleClickAction(data: ActionItemData?) {
        if (data == null) return
        when (data.actionType) {
            "open_select_payment_methods" -> {
                openSelectPaymentsPage.postValue(Bundle().apply {
                    putSerializable(
                        "page_option_page_type",
                        PaymentOptionsPageType.SELECT
                    )
                    putSerializable("payment_method_request", initModel?.paymentMethodRequest)
                    putBoolean(
                        "is_from_retry_flow",
                        (data.actionData as? OpenSelectPaymentsPageData)?.isFromRetryFlow ?: false
                    )
                })
                PaymentTracker.trackEventWithDefaults(
                    "SDKRetrySelectOtherPaymentMethodTapped",
                    initModel?.trackId,
                    flowType = initModel?.flowType
                )
            }

            "payment_page_result" -> {
                // If actionData is not a PaymentPageResultData, null is posted.
                selectedStateLD.postValue(data.actionData as? PaymentPageResultData<*>)
            }
            else -> resolveClickAction.postValue(data)
        }
    }

    /**
     * A null action is read as a retry request and only raises retryStateLD.
     */
    override fun trackActionClick(data: ActionItemData?) {
        data?.let { handleClickAction(data) } ?: run { retryStateLD.postValue(Unit) }
    }

    override fun logAndPrintException(e: Exception) {}

    /**
     * The common end for every fetch failure: overlay shown, refresh signal cleared and loading
     * state off.
     */
    private fun showOverlayAndResetStates() {
        overlayVisibilityStateLD.postValue(true)
        commandEvent.postValue(false)
        loadingOrErrorStateLD.postValue(false)
    }

    /**
     * Every argument after flowState defaults to null, so callers fill only what they know, such
     * as code after an API call or exception details from FailureHandler.
     */
    private fun trackRetryFlow(
        flowState: AppOrderTransactionMetrics.FlowState,
        eventMessage: String? = null,
        code: Int? = null,
        statusError: String? = null,
        stackTrace: String? = null,
        exceptionClass: String? = null
    ) {

        // flowType "retry_payment" maps to RETRY_PAYMENTS and "suggested_payments_options" to
        // SUGGESTED_PAYMENTS_OPTIONS; null or any other value maps to UNSPECIFIED.
        PaymentTracker.trackPaymentEvent(
            eventName = AppOrderTransactionMetrics.EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = flowState,
            paymentMethodType = PaymentTracker.toPaymentMethodType(
                initModel?.paymentInstrument?.paymentMethodType
            ),
            // The tracker's slots are positional: each value goes to the slot of its place in the
            // tracking method's argument list.
            orderId = initModel?.orderId,
            paymentRequestId = initModel?.paymentInstrument?.paymentMethodId,
            pspId = initModel?.trackId,
            suggestedFlowType = when (initModel?.flowType) {
                "retry_payment" -> AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS
                "suggested_payments_options" -> AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
                else -> AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
            },
            platformConfigVersion = code,
            pspVersion = statusError,
            page = stackTrace,
            appType = "v2/sdk/get_retry_payment_methods_v2",
            appOrderSubType = exceptionClass,
            state = eventMessage,
            isAutoPay = initModel?.isFallbackPaymentMethod
        )
    }

    /**
     * Only replaces the instrument and request on initModel, which the next fetchPageData reads;
     * it sends nothing itself, and with a null initModel it does nothing.
     */
    override fun submitRetryRequest(data: RetryPaymentMethodRequest) {
        initModel?.paymentInstrument = data.currentPaymentInstrument
        initModel?.paymentMethodRequest = data.paymentMethodRequest
    }

    /**
     * Only reports a page_dismiss event for the cached page; with no page fetched yet, nothing is
     * reported.
     */
    override fun closeSheet() {
        response?.let { data ->
            AtomicLibInit.createTrackingProvider()
                ?.trackEvent(data, "page_dismiss")
        }
    }

    /**
     * Returns the page's shouldNotProceedToPayment flag rather than checkboxChecked, and null
     * before any successful fetch.
     */
    override fun isCheckboxChecked(): Boolean? {
        return response?.shouldNotProceedToPayment
    }

    /**
     * The refresh signal is raised before dispatch whenever the checkbox's own action type is
     * "refresh_pages".
     */
    override fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?) {
        if (data?.checkBoxData?.clickActionData?.actionType == "refresh_pages") {
            commandEvent.postValue(true)
        }
        // The checkbox's action is used first; the snippet's action is used only when the checkbox
        // has none.
        handleClickAction(data?.checkBoxData?.clickActionData ?: data?.clickAction)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * Does not start a fetch: it only reports a tap on the checkout button's right part.
     */
    override fun retryFetch() {
        response?.bottomContainer?.checkoutButton?.rightButtonData?.let { rightButtonData ->
            AtomicLibInit.createTrackingProvider()
                ?.trackEvent(rightButtonData, "tap")
        }
    }

    /**
     * The tap is reported, and the new state is then stored for the next request and for
     * setFallbackPaymentConsent.
     */
    override fun updateCheckBox(checkBoxModel: CheckBoxModel) {
        AtomicLibInit.createTrackingProvider()
            ?.trackEvent(checkBoxModel, "tap")
        checkboxChecked = checkBoxModel.isChecked
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
    }

    /**
     * Holds the view model so it can call its private tracking and error-state methods from the
     * coroutine's failure path.
     */
    private class FailureHandler(private val viewModel: RetryV2ViewModelImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation, such as a fetch replaced by a newer one, is not treated as a failure.
            if (exception !is CancellationException) {
                PaymentSdk.paymentsTracker?.let {
                    PaymentTracker.trackExceptionWithTracker(
                        it,
                        Exception(
                            exception
                        )
                    )
                }
                viewModel.trackRetryFlow(
                    AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
                    eventMessage = "inside CoroutineExceptionHandler",
                    exceptionClass = exception::class.java.canonicalName,
                    statusError = exception.message,
                    stackTrace = Log.getStackTraceString(exception)
                )
                PaymentTracker.logScreenError(TAG, exception.localizedMessage, exception = exception)
                // Uses postValue inside, so it is safe to call from whatever thread the exception
                // surfaced on.
                viewModel.showOverlayAndResetStates()
            }
        }
    }

    /**
     * Only reports exceptions; the screen state stays as it is.
     */
    private class TrackingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                PaymentSdk.paymentsTracker?.let {
                    PaymentTracker.trackExceptionWithTracker(
                        it,
                        Exception(
                            exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Records the choice for the next fetch and for setFallbackPaymentConsent without reporting
     * any event.
     */
    override fun onCheckBoxChanged(isChecked: Boolean) {
        checkboxChecked = isChecked
    }

    /**
     * Runs in GlobalScope, so the request is not cancelled when the view model is cleared.
     */
    override fun setFallbackPaymentConsent() {
        GlobalScope.launch(Dispatchers.IO + trackingExceptionHandler) {
            // checkboxChecked is read when the coroutine runs, not at call time; if it is null, or
            // no payments service is available, nothing is sent.
            checkboxChecked?.let { fallbackPaymentMethod ->
                PaymentSdk.getPaymentsService()?.let {
                    val requestBody = FormBody.Builder()
                        .addFormField(
                            "is_fallback_payment_method",
                            fallbackPaymentMethod.toString()
                        )
                        .build()
                    it.fallbackPaymentConstant(
                        requestBody
                    )
                }
            }
        }
    }

    /**
     * Records only a page-opened event; it reloads nothing.
     */
    override fun refreshItems() {
        trackRetryFlow(AppOrderTransactionMetrics.FlowState.FLOW_STATE_PAGE_OPENED)
    }

    companion object {
        /**
         * Used as the screen name in every logScreenError call here.
         */
        private const val TAG = "RetryV2BottomsheetFragment"
    }
}
