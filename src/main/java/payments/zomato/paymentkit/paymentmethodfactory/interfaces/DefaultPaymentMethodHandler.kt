package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import okhttp3.FormBody
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The user's default payment method: turning the server's answer into an instrument and credits
 * info, and the form that asks for it.
 */
interface DefaultPaymentMethodHandler {
    fun toPaymentInstrument(userPreferredPaymentMethod: UserPreferredPayment): PaymentInstrument

    fun toCreditsInfo(zWallet: ZWallet): ZomatoCreditsInfo

    fun buildPaymentMethodForm(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody
}
