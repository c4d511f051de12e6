/*
 * Supports pay-on-delivery payments: it converts a ZPayOnDelivery into a PaymentInstrument,
 * reports eligibility and builds the request parameters for it. PayOnDeliveryHandlerImpl keeps no
 * state. The parameter builder follows the same layout as the generic handler but fixes the method
 * type to "pay_on_delivery" and uses the ZPayOnDelivery id. It switches to a wallet recharge when
 * credits are applied.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.wallets.ZWallet

class PayOnDeliveryHandlerImpl : PayOnDeliveryHandler {

    /**
     * wallet may be null. It only supplies wallet_type, which then falls back to "self".
     */
    override fun buildPayOnDeliveryRequestParams(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery,
        wallet: ZWallet?
    ): HashMap<String, String> {
        val params = HashMap<String, String>()

        // Type selection
        val isPureCash = PaymentUtils2.parseFloatOrZero(paymentRequest.credits) <= 0f
        // With credits "0", or any value that parses to 0 or less, this is a plain pay_on_delivery
        // request. With credits "20" it becomes a wallet recharge of transactionAmount, and
        // recharge_method_type is pay_on_delivery.
        if (isPureCash) {
            PaymentUtils2.putIfNotBlank("payment_method_type", "pay_on_delivery", params)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", params)
            PaymentUtils2.putIfNotBlank("wallet_type", wallet?.type.takeIf { !it.isNullOrEmpty() } ?: "self", params)
            PaymentUtils2.putIfNotBlank("recharge", "1", params)
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, params)
            PaymentUtils2.putIfNotBlank("recharge_method_type", "pay_on_delivery", params)
        }

        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, params)
        // The id comes from ZPayOnDelivery in both branches, matching the paymentMethodId set in
        // fromPayOnDelivery.
        PaymentUtils2.putIfNotBlank("payment_method_id", zPayOnDelivery.id.toString(), params)

        PaymentUtils2.putIfNotBlank("country_id", paymentRequest.countryId, params)
        // serviceType is sent twice, as order_type and as service_type.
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

    /**
     * Returns an eligible result for every input without reading its arguments.
     */
    override fun validatePayOnDelivery(
        context: Context,
        zPayOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): EligibilityResult {
        return EligibilityResult(true)
    }

    /**
     * The method type and the option category are both fixed to "pay_on_delivery", and the display
     * name doubles as the medium label. postParams falls back to additionalParams when null.
     */
    override fun fromPayOnDelivery(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument {
        return PaymentInstrument(
            displayText = zPayOnDelivery.displayName,
            imageUrl = zPayOnDelivery.imageUrl,
            paymentMethodType = "pay_on_delivery",
            paymentMethodId = zPayOnDelivery.id.toString(),
            subtitle = zPayOnDelivery.subtitle,
            subtitleColor = zPayOnDelivery.subtitleColor,
            status = zPayOnDelivery.status.toString(),
            paymentMediumObject = zPayOnDelivery,
            paymentOptionCategory = "pay_on_delivery",
            paymentMediumType = zPayOnDelivery.displayName,
            postParams = zPayOnDelivery.postParams ?: zPayOnDelivery.additionalParams,
            shouldRetainPaymentMethod = zPayOnDelivery.shouldRetainPaymentMethod
        )
    }

}
