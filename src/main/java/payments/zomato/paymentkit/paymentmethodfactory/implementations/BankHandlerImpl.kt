/*
 * Turns a netbanking bank into a payment instrument, and turns that instrument plus a payment
 * request into a flat string map of form parameters for a payment call. createBankInstrument
 * stores the ZBank as the instrument's defaultObject, and buildBankParams casts it back.
 * Instruments passed to buildBankParams must therefore come from createBankInstrument or otherwise
 * hold a ZBank. Validation here never blocks the payment. When the request carries positive
 * credits, the bank is sent as the method that recharges a wallet, not as the direct payment
 * method.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2

class BankHandlerImpl : BankHandler {
        
    /**
     * Accepts every bank: no argument is read and the result is always eligible, so no redirect
     * intent is ever returned.
     */
    override fun validateBank(
        context: Context,
        zBank: ZBank,
        paymentRequest: PaymentRequest
    ): EligibilityResult {
        return EligibilityResult(true)
    }
    
    override fun buildBankParams(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        // Throws if defaultObject is null or is not a ZBank.
        val bank = paymentInstrument.defaultObject as ZBank
        val payMap = HashMap<String, String>()
        
        // Credits at zero or less pay by the instrument's own method type. For example, credits
        // "50" parse to 50f, so the map gets payment_method_type "wallet", recharge "1",
        // recharge_amount from transactionAmount and recharge_method_type "netbanking".
        if (PaymentUtils2.parseFloatOrZero(paymentRequest.credits) <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", paymentInstrument.paymentMethodType, payMap)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", payMap)
            // A missing zomatoMoney, or a null or empty type on it, falls back to wallet type
            // "self".
            if (paymentInstrument.zomatoMoney?.type.isNullOrEmpty()) {
                PaymentUtils2.putIfNotBlank("wallet_type", "self", payMap)
            } else {
                PaymentUtils2.putIfNotBlank("wallet_type", paymentInstrument.zomatoMoney?.type, payMap)
            }
            PaymentUtils2.putIfNotBlank("recharge", "1", payMap)
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, payMap)
            PaymentUtils2.putIfNotBlank("recharge_method_type", paymentInstrument.paymentMethodType, payMap)
        }
        
        PaymentUtils2.putIfNotBlank("payment_method_id", bank.id.toString(), payMap)
        // order_type and service_type both carry serviceType.
        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, payMap)
        PaymentUtils2.putIfNotBlank("country_id", paymentRequest.countryId, payMap)
        PaymentUtils2.putIfNotBlank("service_type", paymentRequest.serviceType, payMap)
        PaymentUtils2.putIfNotBlank("order_id", paymentRequest.orderId, payMap)
        PaymentUtils2.putIfNotBlank("amount", paymentRequest.amount, payMap)
        PaymentUtils2.putIfNotBlank("payments_hash", paymentRequest.paymentsHash, payMap)
        PaymentUtils2.putIfNotBlank("phone", paymentRequest.phone, payMap)
        PaymentUtils2.putIfNotBlank("city_id", paymentRequest.cityId, payMap)
        PaymentUtils2.putIfNotBlank("city_name", paymentRequest.cityName, payMap)
        PaymentUtils2.putIfNotBlank("address", paymentRequest.address, payMap)
        PaymentUtils2.putIfNotBlank("promo_code", paymentRequest.promoCode, payMap)
        PaymentUtils2.putIfNotBlank("res_cft", paymentRequest.resCFT, payMap)
        PaymentUtils2.putIfNotBlank("email", paymentRequest.email, payMap)
        PaymentUtils2.putIfNotBlank("gateway_info", paymentRequest.gatewayInfo, payMap)
        
        // Each of these three keys is added only when its request value is non-null;
        // mandateRegistration goes out as an integer string and shouldRetainPaymentMethod as its
        // toString form.
        paymentRequest.mandateConfig?.let { 
            PaymentUtils2.putIfNotBlank("mandate_config", it, payMap) 
        }
        paymentRequest.mandateRegistration?.let { 
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), payMap) 
        }
        paymentRequest.shouldRetainPaymentMethod?.let { 
            PaymentUtils2.putIfNotBlank("should_retain_payment_method", it.toString(), payMap) 
        }
        
        return payMap
    }
    
    /**
     * type and paymentMethodType are both "netbanking", and postParams falls back to
     * additionalParams when postParams is null.
     */
    override fun createBankInstrument(zBank: ZBank): PaymentInstrument {
        return PaymentInstrument(
            name = zBank.name,
            imageUrl = zBank.imageUrl,
            type = "netbanking",
            paymentMethodId = zBank.id.toString(),
            subtitle = zBank.subtitle,
            subtitleColor = zBank.subtitleColor,
            status = zBank.status.toString(),
            defaultObject = zBank,
            paymentMethodType = "netbanking",
            displayText = zBank.name,
            postParams = zBank.postParams ?: zBank.additionalParams,
            shouldRetainPaymentMethod = zBank.shouldRetainPaymentMethod
        )
    }
}
