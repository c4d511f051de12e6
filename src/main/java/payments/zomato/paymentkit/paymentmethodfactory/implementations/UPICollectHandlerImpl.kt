/*
 * Turns a chosen UPI collect entry into the string map sent with a payment, and into a
 * PaymentInstrument for display. buildUpiCollectParams reads the request's credits to pick one of
 * two shapes: a direct upi_collect payment, or a wallet recharge paid through upi_collect. Both
 * shapes then add the same order, location, contact and mandate keys. Each key goes through
 * PaymentUtils2.putIfNotBlank into a fresh HashMap that the call creates and returns.
 * createUpiCollectInstrument uses the entry's vpaID as the payment id, which is the same value the
 * param builder sends as payment_method_id.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPICollectHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class UPICollectHandlerImpl : UPICollectHandler {

    override fun buildUpiCollectParams(
        paymentRequest: PaymentRequest,
        zUpiCollect: ZUPICollect,
        wallet: ZWallet?,
    ): HashMap<String, String> {
        val paramMap = HashMap<String, String>()

        // Credits decide the branch. A parsed value of 0 or below, such as "0", sends a plain
        // upi_collect payment, while a value such as "50" switches to the wallet recharge shape
        // below.
        val credits = PaymentUtils2.parseFloatOrZero(paymentRequest.credits)

        if (credits <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", "upi_collect", paramMap)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", paramMap)
            PaymentUtils2.putIfNotBlank("wallet_type", "self", paramMap)

            // The wallet argument is the wallet being recharged. A null wallet, or one whose type
            // is null or empty, falls back to "self".
            val finalWalletType = if (wallet?.type.isNullOrEmpty()) {
                "self"
            } else {
                wallet?.type
            }
            PaymentUtils2.putIfNotBlank("wallet_type", finalWalletType, paramMap)

            PaymentUtils2.putIfNotBlank("recharge", "1", paramMap)
            // The recharge amount comes from transactionAmount, not from amount, which is sent
            // separately below.
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, paramMap)
            PaymentUtils2.putIfNotBlank("recharge_method_type", "upi_collect", paramMap)
        }

        // serviceType is written under both order_type and service_type.
        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, paramMap)
        // vpaID is converted with toString, matching the paymentId that createUpiCollectInstrument
        // gives the same entry.
        PaymentUtils2.putIfNotBlank("payment_method_id", zUpiCollect.vpaID.toString(), paramMap)
        PaymentUtils2.putIfNotBlank("country_id", paymentRequest.countryId, paramMap)
        PaymentUtils2.putIfNotBlank("service_type", paymentRequest.serviceType, paramMap)
        PaymentUtils2.putIfNotBlank("order_id", paymentRequest.orderId, paramMap)
        PaymentUtils2.putIfNotBlank("amount", paymentRequest.amount, paramMap)
        PaymentUtils2.putIfNotBlank("payments_hash", paymentRequest.paymentsHash, paramMap)
        PaymentUtils2.putIfNotBlank("phone", paymentRequest.phone, paramMap)
        PaymentUtils2.putIfNotBlank("city_id", paymentRequest.cityId, paramMap)
        PaymentUtils2.putIfNotBlank("city_name", paymentRequest.cityName, paramMap)
        PaymentUtils2.putIfNotBlank("address", paymentRequest.address, paramMap)
        PaymentUtils2.putIfNotBlank("promo_code", paymentRequest.promoCode, paramMap)
        PaymentUtils2.putIfNotBlank("res_cft", paymentRequest.resCFT, paramMap)
        PaymentUtils2.putIfNotBlank("email", paymentRequest.email, paramMap)
        PaymentUtils2.putIfNotBlank("gateway_info", paymentRequest.gatewayInfo, paramMap)

        // mandate
        paymentRequest.mandateConfig?.let {
            PaymentUtils2.putIfNotBlank("mandate_config", it, paramMap)
        }
        paymentRequest.mandateRegistration?.let {
            // mandateRegistration is sent in its integer form.
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), paramMap)
        }

        paymentRequest.shouldRetainPaymentMethod?.let {
            PaymentUtils2.putIfNotBlank("should_retain_payment_method", it.toString(), paramMap)
        }


        return paramMap
    }

    override fun validateUpiCollect(
        context: Context,
        zUPICollect: ZUPICollect,
        paymentRequest: PaymentRequest,
    ): EligibilityResult {
        // Every UPI collect entry is accepted. The context, entry and request are not read.
        return EligibilityResult(true)
    }


    override fun createUpiCollectInstrument(zUPICollect: ZUPICollect): PaymentInstrument {
        return PaymentInstrument(
            name = zUPICollect.name,
            imageUrl = zUPICollect.imageUrl,
            paymentMethodType = "upi_collect",
            paymentId = zUPICollect.vpaID.toString(),
            subtitle = zUPICollect.subtitle,
            subtitleColor = zUPICollect.subtitleColor,
            status = zUPICollect.status.toString(),
            defaultObject = zUPICollect,
            rechargeMethodType = "upi_collect",
            displayText = zUPICollect.name,
            postParams = zUPICollect.postParams ?: zUPICollect.additionalParams,
            shouldRetainPaymentMethod = zUPICollect.shouldRetainPaymentMethod
        )
    }
}
