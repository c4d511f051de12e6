/*
 * Declares the instrument, params and eligibility calls for checkout payments.
 * PaymentMethodFactory both delegates this interface to its checkoutHandler and wraps each call
 * under getCheckoutInstrument and the two createCheckoutPayment overloads.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult

/**
 * Checkout (payment-link) payments: their instrument, request params and whether one may go ahead.
 */
interface CheckoutHandler {
    fun createCheckoutInstrument(checkout: Subtype): PaymentInstrument

    fun buildCheckoutParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>

    /**
     * Reached through the factory's eligibility createCheckoutPayment with unchanged arguments.
     */
    fun validateCheckout(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): EligibilityResult
}
