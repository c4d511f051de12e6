package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.InstrumentChoice

/**
 * Hears how fetching the user's default payment method goes: it started, it found a method (the
 * choice), or it failed.
 */
interface PaymentCallback {

    fun onStart()

    fun onSuccess(defaultPaymentInformation: InstrumentChoice)

    fun onFailure()
}
