/*
 * Fetches wallet-link status and turns the result into view-model events. fetchLinkWalletStatus
 * builds a form body from initModel.queryMap on the IO dispatcher, calls the fetcher, then
 * switches to Main. On a "success" status, handleResponseData either passes a link_wallet Subtype
 * on to handleLinkWalletClickAction or publishes another action through resolveClickAction. A null
 * or failed response, an unusable action, or a thrown exception shows a toast instead, and
 * showToast also emits finishLD.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.utils.addFormField
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.model.LinkWalletInitModel
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper

class LinkWalletVMImpl(
    override val fetcher: LinkWalletFetcher,
    override val initModel: LinkWalletInitModel,
    snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : PaymentsOptionsViewModelImpl(fetcher, initModel, snippetInteractionProvider), LinkWalletVM {

    companion object {}

    /**
     * Each call to fetchLinkWalletStatus overwrites this with the job it launches.
     */
    private var fetchPageDataJob: Job? = null
    /**
     * Added to the launch context so uncaught errors from the fetch become an error toast.
     */
    private val fetchDataExceptionHandler = FetchDataExceptionHandler(this)

    override val resolveClickAction = MutableLiveData<ActionItemData?>()
    override val showToastLD = MutableLiveData<String?>()
    override val finishLD = MutableLiveData<Unit>()


    /**
     * A link_wallet action whose actionData is a Subtype uses its postbackParams as the link
     * parameters; an action of any other type goes to resolveClickAction. Both branches return
     * early.
     */
    private fun handleResponseData(linkWalletResponseDataWrapper: LinkWalletResponseDataWrapper) {
        linkWalletResponseDataWrapper.linkWalletResponse?.successAction?.let { actionItemData ->
            if (actionItemData.actionType == "link_wallet") {
                (actionItemData.actionData as? Subtype)?.let {
                    handleLinkWalletClickAction(
                        subtype = it,
                        linkWalletParams = it.postbackParams
                    )
                    return
                }
            } else {
                resolveClickAction.value = actionItemData
                return
            }
        }
        // Reached when there is no successAction, or when a link_wallet action's data is not a
        // Subtype.
        showToast(ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
    }

    @Suppress("SwallowedException")
    override fun fetchLinkWalletStatus() {
        // The request runs off the main thread, and the exception handler catches failures.
        fetchPageDataJob = launch(fetchDataExceptionHandler + Dispatchers.IO) {
            val formBodyBuilder = FormBody.Builder()
            val queryMap = initModel.queryMap
            // Each query map entry becomes one form field, in map iteration order.
            queryMap.entries.forEach {
                addFormField(formBodyBuilder, it.key, it.value)
            }
            val formBody = formBodyBuilder.build()
            val response = fetcher.requestLinkWalletStatus(formBody)
            // Switches to Main because the results are written to LiveData through its value
            // property, which must be set on the main thread.
            withContext(Dispatchers.Main) {
                // The status must equal "success" exactly; any other value, or a null response,
                // takes the error branch.
                if (response != null && response.linkWalletResponse?.status == "success") {
                    handleResponseData(response)
                } else {
                    PaymentTracker.logScreenError(
                        "PaymentOptionsFragment",
                        eventName = "link_payment_method"
                    )
                    showToast(AtomicLibInit.getString(R.string.payments_error_message))
                }
            }
        }
    }

    class FetchDataExceptionHandler (
        val viewModelImpl: LinkWalletVMImpl,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is ignored, so a cancelled fetch shows no error toast.
            if (exception !is CancellationException) {
                PaymentSdk.paymentsTracker?.let {
                    PaymentTracker.trackExceptionWithTracker(it, Exception(exception))
                }
                // The exception may arrive on a background thread, so the toast is posted to the
                // main looper.
                Handler(Looper.getMainLooper()).post {
                    viewModelImpl.showToast(AtomicLibInit.getString(R.string.payments_error_message))
                }
            }
        }
    }

    /**
     * Every toast also emits finishLD, so each error path here also signals finish.
     */
    override fun showToast(toastMessage: String?) {
        showToastLD.value = toastMessage
        finishLD.value = Unit
    }
}
