/*
 * Reacts to values delivered to observers of NoneEligibleViewModel, with observerId choosing which
 * kind of value data is expected to be; each branch casts data unchecked, so a mismatched value
 * throws ClassCastException. Id 0 takes an AmazonPayHelper link result and, when access is
 * granted, starts the link-wallet API. Id 2 handles a link-wallet Resource, the type
 * LinkWalletCallback posts. Id 1 rebuilds the item list from country details, and any other id
 * treats data as the add-wallet Resource. Loader state and error text go out through boolFlag and
 * stringLiveData.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.promoforward.repository.LinkWalletCallback
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse

class PromoForwardHandler(val viewModel: NoneEligibleViewModel, private val observerId: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (observerId) {
            0 -> { // Amazon Pay linking result
                // After this cast data is smart-cast to LinkResponse, so the when below matches
                // its subtypes directly.
                data as AmazonPayHelper.LinkResponse
                when(data) {

                    is AmazonPayHelper.LinkResponse.Granted -> {

                        val amazonLinkResponse = data.response

                        // Extra form data comes from the add-wallet result stored by the default
                        // branch; if nothing was stored or its action data is not
                        // LinkAmazonPayWalletData, extraData is null.
                        val genericGSONResponse: GSONGenericResponseObject? = viewModel.addWalletResponse.value
                        val linkWalletData = genericGSONResponse?.actionItemData?.actionData as? LinkAmazonPayWalletData

                        val linkWalletFormData = PaymentOptionsUtils.buildLinkWalletForm(
                            response = amazonLinkResponse,
                            extraData = linkWalletData
                        )

                        PaymentTracker.trackEventWithDefaults(
                            eventName = "SDKLinkWalletStarted"
                        )

                        viewModel.boolFlag.postValue(true) // show loader
                        val repository = viewModel.repository
                        // LOADING is posted before enqueueing so observers see it before the
                        // callback's result; if getPaymentsService() returns null nothing is
                        // enqueued and the loader stays shown.
                        repository.linkWalletResponse.setValue(Resource.loading())
                        PaymentSdk.getPaymentsService()?.linkWallet(linkWalletFormData)?.enqueue(LinkWalletCallback(repository))
                    }
                    is AmazonPayHelper.LinkResponse.Failure -> {

                        viewModel.stringLiveData.postValue(data.errorMessage)
                    }
                    is AmazonPayHelper.LinkResponse.Denied -> {

                        viewModel.stringLiveData.postValue(data.errorMessage)
                    }
                    // Cancelled is a single object, matched by equality rather than is, and
                    // carries no message, so a fixed string is shown.
                    AmazonPayHelper.LinkResponse.Cancelled -> {

                        viewModel.stringLiveData.postValue(ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
                    }
                }
            }
            1 -> { // country details
                // Generics are erased, so only the Resource type itself is checked by this cast.
                data as Resource<InitializeSdkModels.CountryDetailsResponse>
                data.data?.let { countryDetailsResponse ->
                    countryDetailsResponse.data?.let {

                        // apply changes the viewModel's itemsHelper in place and returns that same
                        // object, so phone and email stay set for later buildItems calls.
                        val items =  viewModel.itemsHelper.apply {
                            phoneNumber = it.phone
                            emailAddress = it.email
                        }

                        viewModel.noneEligibleItems.setValue(items.buildItems())
                    }
                }
            }
            2 -> { // link wallet API result
                data as Resource<GsonGenericLinkWalletResponse>
                when (data.status) {
                    Resource.Status.LOADING -> {
                        viewModel.boolFlag.postValue(true)
                    }
                    Resource.Status.SUCCESS -> {
                        // A missing payload is replaced by a default-constructed response so the
                        // status check below still runs.
                        val linkWalletResponse = data.data ?: GsonGenericLinkWalletResponse()
                        val defaultMessage = data.message ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked)

                        if ("success" == linkWalletResponse.status) {
                            val wallet = linkWalletResponse.wallet

                            PaymentTracker.trackEventWithDefaults(
                                eventName = "SDKLinkWalletSuccess",
                                trackingId = wallet?.wallet_id?.toString(),
                                orderStatus = linkWalletResponse.status
                            )

                            // A success status without a wallet object is still handled as a
                            // failure: it is tracked and a message is shown, and no result is
                            // posted.
                            if (wallet != null) {
                                viewModel.resultData.postValue(PaymentOptionsUtils.ResultData(
                                    wallet, "linked_wallet"))
                            } else {

                                PaymentTracker.trackEventWithDefaults(
                                    eventName = "SDKLinkWalletFailure",
                                    trackingId = "wallet object is null")

                                viewModel.stringLiveData.postValue(linkWalletResponse.message ?: defaultMessage)
                            }
                        } else {
                            // Both null and empty messages fall back to defaultMessage, so the !!
                            // is reached only for a non-empty message.
                            val message = when {
                                linkWalletResponse.message.isNullOrEmpty() -> defaultMessage
                                else -> linkWalletResponse.message!!
                            }

                            PaymentTracker.trackEventWithDefaults(
                                "SDKLinkWalletFailure",
                                trackingId = linkWalletResponse.message
                            )

                            viewModel.stringLiveData.postValue(message)
                        }
                        // Runs after either outcome above, hiding the loader that LOADING showed.
                        viewModel.boolFlag.postValue(false)
                    }
                    Resource.Status.ERROR -> {
                        viewModel.stringLiveData.postValue(data.message ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
                        viewModel.boolFlag.postValue(false)
                    }
                }
            }
            else -> { // add wallet API result
                // Unlike id 2, the payload is typed Any and cast to GSONGenericAddWalletResponse
                // only on success; on ERROR the raw payload, possibly null, is stored as it is.
                data as Resource<Any>
                val gsonAddWallet = data.data
                when (data.status) {
                    Resource.Status.LOADING -> {
                        viewModel.boolFlag.postValue(true)
                    }
                    Resource.Status.SUCCESS -> {
                        // The add-wallet result is written through a MutableLiveData cast, and id
                        // 0 later reads it back as a GSONGenericResponseObject for the link form.
                        val addWalletResponse = gsonAddWallet as GSONGenericAddWalletResponse?
                        viewModel.wallet = addWalletResponse?.getzWallet()

                        (viewModel.addWalletResponse as MutableLiveData<Any?>).setValue(gsonAddWallet)
                        viewModel.boolFlag.postValue(false)
                    }
                    // ERROR also overwrites addWalletResponse, so a later Granted link reads this
                    // error payload or null, not an earlier success.
                    Resource.Status.ERROR -> {
                        (viewModel.addWalletResponse as MutableLiveData<Any?>).setValue(gsonAddWallet)
                        viewModel.boolFlag.postValue(false)
                    }
                }
            }
        }
    }

}
