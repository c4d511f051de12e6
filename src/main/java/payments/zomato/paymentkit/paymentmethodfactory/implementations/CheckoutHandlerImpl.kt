/*
 * Wraps a checkout Subtype as a payment instrument and builds the parameter map for paying with
 * it. Unlike the bank and card handlers, the instrument's type and paymentMethodType both come
 * from the subtype. buildCheckoutParams reads the method id from the instrument's paymentMethodId
 * string instead of casting defaultObject back. validateCheckout never blocks a payment.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CheckoutHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2

class CheckoutHandlerImpl : CheckoutHandler {
        
    /**
     * postParams and shouldRetainPaymentMethod are not set here, so the instrument keeps whatever
     * defaults PaymentInstrument gives them.
     */
    override fun createCheckoutInstrument(checkout: Subtype): PaymentInstrument {
        return PaymentInstrument(
            name = checkout.displayText,
            imageUrl = checkout.imageUrl,
            type = checkout.type,
            paymentMethodId = checkout.id.toString(),
            subtitle = checkout.subtitle,
            subtitleColor = checkout.subtitleColor,
            status = checkout.status.toString(),
            defaultObject = checkout,
            paymentMethodType = checkout.type,
            displayText = checkout.displayText
        )
    }
    
    override fun buildCheckoutParams(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        
        val payMap = HashMap<String, String>()
        
        // Credits at zero or less send the subtype's own type. Positive credits, for example "10"
        // giving 10f, turn the payment into a wallet recharge, with recharge_method_type set to
        // that same subtype type.
        if (PaymentUtils2.parseFloatOrZero(paymentRequest.credits) <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", paymentInstrument.paymentMethodType, payMap)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", payMap)
            // The wallet type comes from the instrument's zomatoMoney, falling back to "self" when
            // zomatoMoney or its type is null or empty.
            if (paymentInstrument.zomatoMoney?.type.isNullOrEmpty()) {
                PaymentUtils2.putIfNotBlank("wallet_type", "self", payMap)
            } else {
                PaymentUtils2.putIfNotBlank("wallet_type", paymentInstrument.zomatoMoney?.type, payMap)
            }
            PaymentUtils2.putIfNotBlank("recharge", "1", payMap)
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, payMap)
            PaymentUtils2.putIfNotBlank("recharge_method_type", paymentInstrument.paymentMethodType, payMap)
        }
        
        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, payMap)
        // paymentMethodId already holds the subtype id as a string, set by
        // createCheckoutInstrument.
        PaymentUtils2.putIfNotBlank("payment_method_id", paymentInstrument.paymentMethodId, payMap)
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
        
        // Unlike bank and card, checkout sends no should_retain_payment_method key. The two
        // mandate keys are added only for non-null values.
        paymentRequest.mandateConfig?.let { 
            PaymentUtils2.putIfNotBlank("mandate_config", it, payMap) 
        }
        paymentRequest.mandateRegistration?.let { 
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), payMap) 
        }
        
        return payMap
    }
    
    override fun validateCheckout(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityResult {
        // Always eligible; no argument is read.
        return EligibilityResult(true)
    }
}
