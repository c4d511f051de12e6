/*
 * Builds the parameter map for paying an order wholly from a wallet, with a validation step that
 * always accepts. No instrument is involved: the payment method id is fixed at "0" and the type at
 * "wallet". The credits value is never read, so no recharge keys are produced.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CreditHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.wallets.ZWallet

class CreditHandlerImpl : CreditHandler {
    
    override fun validateCredit(
        context: Context,
        paymentRequest: PaymentRequest
    ): EligibilityResult {
        // Always eligible, whatever the request holds.
        return EligibilityResult(true)
    }
    
    override fun buildCreditParams(
        paymentRequest: PaymentRequest,
        wallet: ZWallet?
    ): HashMap<String, String> {
        
        val payMap = HashMap<String, String>()
        
        PaymentUtils2.putIfNotBlank("payment_method_id", "0", payMap)
        PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", payMap)
        
        // The wallet argument sets wallet_type; a null wallet, or a null or empty type, gives
        // "self".
        if (wallet?.type.isNullOrEmpty()) {
            PaymentUtils2.putIfNotBlank("wallet_type", "self", payMap)
        } else {
            PaymentUtils2.putIfNotBlank("wallet_type", wallet?.type, payMap)
        }
        
        // Shares the common request keys with the other handlers but sends no gateway_info and no
        // should_retain_payment_method.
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
        
        paymentRequest.mandateConfig?.let { 
            PaymentUtils2.putIfNotBlank("mandate_config", it, payMap) 
        }
        // Only non-null mandate values are added, with mandateRegistration sent as an integer
        // string.
        paymentRequest.mandateRegistration?.let { 
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), payMap) 
        }
        
        return payMap
    }
}
