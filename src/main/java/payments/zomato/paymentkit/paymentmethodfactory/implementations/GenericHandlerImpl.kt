/*
 * Handles payment options described by a generic Subtype: it converts the Subtype into a
 * PaymentInstrument, reports eligibility and builds the key-value parameters for the payment
 * request. GenericHandlerImpl keeps no state. buildGenericRequestParams reads the instrument's
 * paymentMethodType and zomatoMoney, so it expects an instrument like the one fromSubtype
 * produces. Each parameter goes through PaymentUtils2.putIfNotBlank into one fresh HashMap that is
 * returned to the caller.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericPaymentHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2

class GenericHandlerImpl : GenericPaymentHandler {

    /**
     * Returns an eligible result for every input without reading any of the arguments.
     */
    override fun validateGenericPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityResult {
        return EligibilityResult(true)
    }

    /**
     * paymentMethodId is fixed to "0", matching the payment_method_id that
     * buildGenericRequestParams sends. The Subtype's type fills both the category and the method
     * type, and postParams falls back to additionalParams when null.
     */
    override fun fromSubtype(generic: Subtype): PaymentInstrument {
        return PaymentInstrument(
            displayText = generic.displayText,
            imageUrl = generic.imageUrl,
            paymentOptionCategory = generic.type,
            paymentMethodId = "0",
            subtitle = generic.subtitle,
            subtitleColor = generic.subtitleColor,
            status = generic.status.toString(),
            paymentMediumObject = generic,
            paymentMethodType = generic.type,
            paymentMediumType = generic.displayText,
            postParams = generic.postParams ?: generic.additionalParams,
            shouldRetainPaymentMethod = generic.shouldRetainPaymentMethod
        )
    }

    override fun buildGenericRequestParams(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        val params = HashMap<String, String>()

        // Credits & type
        val creditsAmount = PaymentUtils2.parseFloatOrZero(paymentRequest.credits)
        // Positive credits turn the request into a wallet recharge. With credits "50", the method
        // type becomes "wallet", recharge_amount carries transactionAmount and the instrument's
        // own type moves to recharge_method_type. Credits that parse to 0 or less send the
        // instrument type directly.
        if (creditsAmount <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", paymentInstrument.paymentMethodType, params)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", params)
            // wallet_type falls back to "self" when zomatoMoney or its type is null or empty.
            PaymentUtils2.putIfNotBlank("wallet_type", paymentInstrument.zomatoMoney?.type.takeIf { !it.isNullOrEmpty() } ?: "self", params)
            PaymentUtils2.putIfNotBlank("recharge", "1", params)
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, params)
            PaymentUtils2.putIfNotBlank("recharge_method_type", paymentInstrument.paymentMethodType, params)
        }

        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, params)
        PaymentUtils2.putIfNotBlank("payment_method_id", "0", params)

        // Common fields
        PaymentUtils2.putIfNotBlank("country_id", paymentRequest.countryId, params)
        // serviceType is sent twice, as order_type above and as service_type here.
        PaymentUtils2.putIfNotBlank("service_type", paymentRequest.serviceType, params)
        PaymentUtils2.putIfNotBlank("order_id", paymentRequest.orderId, params)
        PaymentUtils2.putIfNotBlank("amount", paymentRequest.amount, params)
        PaymentUtils2.putIfNotBlank("payments_hash", paymentRequest.paymentsHash, params)
        PaymentUtils2.putIfNotBlank("phone", paymentRequest.phone, params)
        PaymentUtils2.putIfNotBlank("city_id", paymentRequest.cityId, params)
        PaymentUtils2.putIfNotBlank("city_name", paymentRequest.cityName, params)
        PaymentUtils2.putIfNotBlank("address", paymentRequest.address, params)
        PaymentUtils2.putIfNotBlank("promo_code", paymentRequest.promoCode, params)
        PaymentUtils2.putIfNotBlank("res_cft", paymentRequest.resCFT, params)
        PaymentUtils2.putIfNotBlank("email", paymentRequest.email, params)
        PaymentUtils2.putIfNotBlank("gateway_info", paymentRequest.gatewayInfo, params)

        // Mandate & retention
        paymentRequest.mandateConfig?.let { PaymentUtils2.putIfNotBlank("mandate_config", it, params) }
        paymentRequest.mandateRegistration?.let {
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toString(), params)
        }
        paymentRequest.shouldRetainPaymentMethod?.let { shouldRetainPaymentMethod ->
            PaymentUtils2.putIfNotBlank(
                "should_retain_payment_method",
                shouldRetainPaymentMethod.toString(),
                params
            )
        }

        return params
    }

}
