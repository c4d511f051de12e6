package payments.zomato.paymentkit.paymentmethodsv2

import java.io.Serializable
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * How the payment options page opens: as which page (select, manage, bottom sheet), for which
 * checkout, whether it is a retry of a failed payment, and the endpoint and headers of its page
 * call when the server names them.
 */
open class PaymentOptionsInitModel(
    val pageType: PaymentOptionsPageType,
    val ppRequest: PaymentMethodRequest?,
    val isRetryAttemptFlow: Boolean = false,
    val getEndPoint: String? = null,
    var headerMap: Map<String, String>? = null
) : Serializable {

    /** The checkout the page lists methods for. */
    fun getPaymentMethodRequest(): PaymentMethodRequest? = ppRequest

    /** The endpoint of the page call, when the server named one. */
    val endPoint: String?
        get() = getEndPoint
}
