/*
 * Turns the server's answer about promo-eligible payment methods into a result on a
 * PromotionPaymentHandler. handleResponse takes the body's data and branches on its flowType
 * string. It then does one of three things: starts PromoPaymentMethodActivity through an
 * IntentAction, converts the single eligible method into an instrument and passes it to
 * autoSelectInstrument, or reports failure. Unsuccessful responses, null data and network errors
 * all end in handleFailure, which forwards to callback.handleFailure.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.daldelia.quickdelivery.common.payments.PromotionPaymentHandler

import payments.zomato.paymentkit.models.PaymentAction
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity

import retrofit2.Call
import retrofit2.Response

/**
 * Routes the promo-based payment methods response to the matching flow: a screen for none or
 * multiple eligible methods, or a direct selection when a single method is eligible.
 */
class PromoPaymentMethodCallback(
    @JvmField val handler: PromoBasedPaymentMethodHandlerImpl,
    @JvmField val context: Context,
    @JvmField val request: PromoBasedPaymentMethodRequest,
    @JvmField val callback: PromotionPaymentHandler
) : APICallback<ApiResponse<PromoBasedPaymentMethodsResponse?>?>() {

    override fun handleResponse(
        call: Call<ApiResponse<PromoBasedPaymentMethodsResponse?>?>,
        response: Response<ApiResponse<PromoBasedPaymentMethodsResponse?>?>
    ) {
        val responseData = response.body()
        val data = responseData?.data
        // A 2xx response whose body or data is null still counts as a failure and goes through
        // handleFailure(call, null).
        if (response.isSuccessful && data != null) {
            // Each flow type needs its matching section to be non-null. For example,
            // "none_eligible" with a null noneEligibleData matches none of the branches and ends
            // in callback.handleFailure().
            val noneEligible = data.flowType == "none_eligible"
            if (noneEligible && data.noneEligibleData != null) {
                val bundle = Bundle()
                bundle.putSerializable("none_eligible_data", data.noneEligibleData)
                bundle.putSerializable("bottom_sheet_data", data.bottomSheetDisplayData)
                bundle.putSerializable("promo_based_payment_method_request", request)
                val intent = Intent(context, PromoPaymentMethodActivity::class.java)
                // The screen gets the flow type as its own extra, and the bundle of serialized
                // data under "page_data".
                intent.putExtra("flow_type", data.flowType)
                intent.putExtra("page_data", bundle)
                callback.handleResult(PaymentAction.IntentAction(intent))
            } else if (data.flowType == "single_eligible" && data.singleEligibleData != null) {
                // The instrument kinds are checked in the order wallet, upi, bank, card, and the
                // first non-null one is selected. If all four are null, no callback method is
                // called at all.
                if (data.singleEligibleData.wallet != null) {
                    PromoBasedPaymentMethodHandlerImpl.autoSelectInstrument(
                        PaymentHandlers.paymentMethodFactory.walletToInstrument(data.singleEligibleData.wallet), callback
                    )
                } else if (data.singleEligibleData.upi != null) {
                    PromoBasedPaymentMethodHandlerImpl.autoSelectInstrument(
                        PaymentHandlers.paymentMethodFactory.upiToInstrument(data.singleEligibleData.upi), callback
                    )
                } else if (data.singleEligibleData.bank != null) {
                    PromoBasedPaymentMethodHandlerImpl.autoSelectInstrument(
                        PaymentHandlers.paymentMethodFactory.bankToInstrument(data.singleEligibleData.bank), callback
                    )
                } else if (data.singleEligibleData.card != null) {
                    PromoBasedPaymentMethodHandlerImpl.autoSelectInstrument(
                        PaymentHandlers.paymentMethodFactory.cardToInstrument(data.singleEligibleData.card), callback
                    )
                }
            } else if (data.flowType == "multiple_eligible" && data.multipleEligibleData != null) {
                val bundle = Bundle()
                // The whole response data is stored under this key, not only multipleEligibleData.
                bundle.putSerializable("multiple_eligible_data", data)
                bundle.putSerializable("promo_based_payment_method_request", request)
                val intent = Intent(context, PromoPaymentMethodActivity::class.java)
                intent.putExtra("flow_type", data.flowType)
                intent.putExtra("page_data", bundle)
                callback.handleResult(PaymentAction.IntentAction(intent))
            } else {
                // Reached for an unrecognised flowType, or for a known one whose section is null.
                callback.handleFailure()
            }
        } else {
            // Passes a null throwable, since no exception occurred here.
            handleFailure(call, null)
        }
    }

    override fun handleFailure(
        call: Call<ApiResponse<PromoBasedPaymentMethodsResponse?>?>, throwable: Throwable?
    ) {
        callback.handleFailure()
    }
}
