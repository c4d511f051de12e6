/*
 * Builds the request map and the display instrument for a saved UPI id, using "upi" as the method
 * type. buildUpiParams reads the request's credits to choose between a direct upi payment and a
 * wallet recharge paid by upi. It then appends the shared order, contact and mandate keys into a
 * new HashMap for each call. createUpiInstrument exposes upiId as the payment id, which is the
 * same value sent as payment_method_id, and validateUpi accepts every entry.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPIHandler
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.wallets.ZWallet

class UPIHandlerImpl : UPIHandler {

    override fun buildUpiParams(
        paymentRequest: PaymentRequest,
        zUpi: ZUpi,
        wallet: ZWallet?,
    ): HashMap<String, String> {
        val paramMap = HashMap<String, String>()

        // Missing or non-positive credits keep the direct path, so the map says upi. Any positive
        // value, for example "20", describes a recharge of the wallet passed in.
        val credits = PaymentUtils2.parseFloatOrZero(paymentRequest.credits)

        if (credits <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", "upi", paramMap)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", paramMap)

            // The wallet type defaults to "self" when no wallet is given or its type is null or
            // empty. Here wallet_type is written once, and only in the recharge branch.
            val finalWalletType = if (wallet?.type.isNullOrEmpty()) {
                "self"
            } else {
                wallet?.type
            }
            PaymentUtils2.putIfNotBlank("wallet_type", finalWalletType, paramMap)

            PaymentUtils2.putIfNotBlank("recharge", "1", paramMap)
            // transactionAmount feeds recharge_amount, while the request's amount is sent under
            // amount further down.
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, paramMap)
            PaymentUtils2.putIfNotBlank("recharge_method_type", "upi", paramMap)
        }

        // serviceType is written under both order_type and service_type.
        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, paramMap)
        // upiId is converted with toString to match the paymentId set in createUpiInstrument.
        PaymentUtils2.putIfNotBlank("payment_method_id", zUpi.upiId.toString(), paramMap)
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
        // The mandate and retain keys appear only when their request fields are non-null.
        // mandateRegistration is sent as its integer form.
        paymentRequest.mandateRegistration?.let {
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), paramMap)
        }

        paymentRequest.shouldRetainPaymentMethod?.let {
            PaymentUtils2.putIfNotBlank("should_retain_payment_method", it.toString(), paramMap)
        }


        return paramMap
    }

    override fun createUpiInstrument(zUpi: ZUpi): PaymentInstrument {
        return PaymentInstrument(
            name = zUpi.displayName,
            imageUrl = zUpi.imageUrl,
            paymentMethodType = "upi",
            paymentId = zUpi.upiId.toString(),
            subtitle = zUpi.subtitle,
            subtitleColor = zUpi.subtitleColor,
            status = zUpi.status.toString(),
            defaultObject = zUpi,
            rechargeMethodType = "upi",
            displayText = zUpi.displayName,
            postParams = zUpi.postParams ?: zUpi.additionalParams,
            shouldRetainPaymentMethod = zUpi.shouldRetainPaymentMethod
        )
    }

    override fun validateUpi(
        context: Context,
        zUpi: ZUpi,
        paymentRequest: PaymentRequest,
    ): EligibilityResult {
        // No check is made, so every UPI entry is eligible and the arguments are unused.
        return EligibilityResult(true)
    }
}
