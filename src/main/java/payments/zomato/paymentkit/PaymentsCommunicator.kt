package payments.zomato.paymentkit

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper

/**
 * The host's payment client side: it builds the SDK helper for a service and country, and opens
 * phone verification when the user asks for it.
 */
interface PaymentsCommunicator {

    fun getPaymentsClient(context: Context, serviceType: String, countryId: String): PaymentSdkHelper

    fun onVerifyPhoneClicked(context: Context)
}
