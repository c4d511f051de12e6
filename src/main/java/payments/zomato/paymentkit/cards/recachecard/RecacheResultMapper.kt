/*
 * Turns Resource values into what the card recache view model exposes, and sets the view model's
 * loading and CVV-valid flags along the way. In VIEW_STATE mode a recache result becomes a
 * ReCacheCVVResult, or null while loading. In the tokenisation flow, a success starts the
 * verify-card call instead, and its answer reaches the repository's makePaymentResult through
 * MakePaymentCallback. Any other mode passes success and error Resources through unchanged and
 * maps LOADING to null.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.PaymentSdk
import retrofit2.Call
import okhttp3.FormBody

/**
 * Any mode other than this one takes the pass-through branch.
 */
const val VIEW_STATE = 0

class RecacheResultMapper(private val viewModel: CardRecacheViewModel, private val mode: Int) :
    Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return when (mode) {
            VIEW_STATE -> {
                // The input must be a Resource; any other value throws a ClassCastException here.
                when ((input as Resource<*>).status) {
                    Resource.Status.SUCCESS -> {
                        if (viewModel.cardReCacheModel.isTokenisationFlow) {
                            // Keeps the screen loading, with the CVV marked invalid, until the
                            // verify call answers.
                            viewModel.loadingLiveData.value = true
                            viewModel.cvvValidLiveData.value = false

                            val zcard: ZCard = viewModel.cardReCacheModel.zCard
                            val verifyFlowType: String = viewModel.cardReCacheModel.verifyFlowType

                            // Tokenised cards are verified with a separate call after the recache
                            viewModel.repo.cardRecacheResult.value = Resource.loading()
                            val service: PaymentsService? = PaymentSdk.paymentsService
                            // Without a payments service no request is built and no verify call is
                            // made.
                            val call: Call<MakePayment>? = if (service != null) {
                                val requestBody: FormBody = FormBody.Builder().apply {
                                    add("card_id", zcard.cardId.toString())
                                    // card_token is added only when the card has one.
                                    zcard.cardToken?.let { add("card_token", it) }
                                    add("verify_flow_type", verifyFlowType)
                                }.build()
                                service.verifyCard(requestBody)
                            } else {
                                null
                            }
                            call?.enqueue(MakePaymentCallback(viewModel.repo))
                            // Returned right away, before the verify call answers, with false
                            // where the other path uses Success's default.
                            ReCacheCVVResult.Success(false)
                        } else {
                            viewModel.loadingLiveData.value = false
                            viewModel.cvvValidLiveData.value = true

                            val data: Any? = input.data
                            // This unchecked cast requires success data to be a
                            // CardRecacheResponse.
                            val response: CardRecacheResponse = data as CardRecacheResponse

                            // Only a status of exactly "success" counts, so a successful reply
                            // with any other status still ends in Failure.
                            if (response.status == "success") {
                                PaymentTracker.trackEventWithDefaults(
                                    "SDKRecacheSuccess"
                                )
                                ReCacheCVVResult.Success()
                            } else {
                                PaymentTracker.trackEventWithDefaults(
                                    "SDKRecacheFailure",
                                    actionValue = response.message
                                )
                                // A missing server message gives a Failure with an empty message.
                                val errorMessage: String = response.message
                                    ?: ""
                                ReCacheCVVResult.Failure(errorMessage)
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        PaymentTracker.trackEventWithDefaults(
                            "SDKRecacheFailure"
                        )
                        viewModel.loadingLiveData.value = false
                        viewModel.cvvValidLiveData.value = true
                        // Every error shows the generic message; the repository's recache pop up
                        // is not read here.
                        val errorMessage: String = viewModel.resources.getString(R.string.payments_generic_error_message)
                        ReCacheCVVResult.Failure(errorMessage)
                    }

                    Resource.Status.LOADING -> {
                        viewModel.loadingLiveData.value = true
                        viewModel.cvvValidLiveData.value = false
                        // No result is produced while the call is pending.
                        null
                    }
                }
            }

            else -> {
                when ((input as Resource<*>).status) {
                    Resource.Status.SUCCESS -> {
                        input
                    }

                    Resource.Status.ERROR -> {
                        // Errors restore the screen's flags, but the Resource itself is handed
                        // back for the caller to read.
                        viewModel.loadingLiveData.value = false
                        viewModel.cvvValidLiveData.value = true
                        input
                    }

                    // LOADING maps to null here and leaves the flags untouched.
                    Resource.Status.LOADING -> null
                }
            }
        }
    }
}
