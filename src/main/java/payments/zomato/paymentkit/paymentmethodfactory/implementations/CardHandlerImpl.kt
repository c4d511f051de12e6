/*
 * Decides whether a saved card can be charged straight away and, if not, which screen must run
 * first. It then builds the card payment's parameter map and the card's payment instrument.
 * resolveCardAction returns an ineligible result carrying an intent and a user message when the
 * card needs ADCB touchpoints or a fresh CVV; the CVV path builds its extras through
 * createCvvBundle. buildCardParams takes the wallet as a separate argument and, when credits are
 * positive, turns the payment into a wallet recharge by card. createCardInstrument keeps the ZCard
 * as defaultObject.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.IntentWithMessage
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.wallets.ZWallet

class CardHandlerImpl : CardHandler {
        
    override fun resolveCardAction(
        context: Context,
        zCard: ZCard,
        paymentRequest: PaymentRequest
    ): EligibilityResult {
        
        // This check runs before isRecache, so a card with both flags goes to the touchpoints
        // screen and is never asked for its CVV here.
        if (zCard.isTouchPointEligible) {
            val intent = Intent(context, ADCBTouchPointsActivity::class.java).apply {
                putExtra("payment_request", paymentRequest)
                putExtra("card", zCard)
            }
            val cardsMessage = context.resources.getString(R.string.payments_use_adcb_touchpoints)
            val intentWithMessage = IntentWithMessage(intent, cardsMessage)
            // Returning false together with the intent and message tells the caller to show this
            // screen instead of paying now.
            return EligibilityResult(false, intentWithMessage)
        }
        
        if (zCard.isRecache) {
            // The CVV screen is given transactionAmount rather than amount.
            val bundle = createCvvBundle(zCard, paymentRequest.transactionAmount)
            val intent = Intent(context, PaymentsFragmentContainerActivity::class.java).apply {
                putExtras(bundle)
            }
            val cardsMessage = context.resources.getString(R.string.payments_enter_cvv)
            val intentWithMessage = IntentWithMessage(intent, cardsMessage)
            return EligibilityResult(false, intentWithMessage)
        }
        
        // A card that needs neither step is eligible, with no intent.
        return EligibilityResult(true)
    }
    
    override fun buildCardParams(
        context: Context,
        paymentRequest: PaymentRequest,
        zCard: ZCard,
        wallet: ZWallet?
    ): HashMap<String, String> {
        
        val payMap = HashMap<String, String>()
        
        // With credits at zero or less, the card pays directly. With positive credits, say "20",
        // the map instead says "wallet", with recharge "1", recharge_amount from transactionAmount
        // and recharge_method_type "card".
        if (PaymentUtils2.parseFloatOrZero(paymentRequest.credits) <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", "card", payMap)
        } else {
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", payMap)
            // The wallet type comes from the wallet argument; a null wallet, or a null or empty
            // type, gives "self".
            if (wallet?.type.isNullOrEmpty()) {
                PaymentUtils2.putIfNotBlank("wallet_type", "self", payMap)
            } else {
                PaymentUtils2.putIfNotBlank("wallet_type", wallet?.type, payMap)
            }
            PaymentUtils2.putIfNotBlank("recharge", "1", payMap)
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, payMap)
            PaymentUtils2.putIfNotBlank("recharge_method_type", "card", payMap)
        }
        
        PaymentUtils2.putIfNotBlank("payment_method_id", zCard.cardId.toString(), payMap)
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
        
        PaymentUtils2.putIfNotBlank("card_token", zCard.cardToken, payMap)
        PaymentUtils2.putIfNotBlank("card_first_six_digits", zCard.firstSixDigits, payMap)
        // retain carries the text form of isRetainCard.
        PaymentUtils2.putIfNotBlank("retain", zCard.isRetainCard.toString(), payMap)
        PaymentUtils2.putIfNotBlank("gateway_info", paymentRequest.gatewayInfo, payMap)
        
        paymentRequest.mandateConfig?.let { PaymentUtils2.putIfNotBlank("mandate_config", it, payMap) }
        paymentRequest.mandateRegistration?.let { 
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), payMap) 
        }
        // isNoCvvFlow becomes "1" or "0", unlike the other flags, which go out through toString or
        // toInt. A null value leaves the key out.
        paymentRequest.isNoCvvFlow?.let { 
            PaymentUtils2.putIfNotBlank("is_no_cvv_flow", if (it) "1" else "0", payMap) 
        }
        paymentRequest.shouldRetainPaymentMethod?.let { 
            PaymentUtils2.putIfNotBlank("should_retain_payment_method", it.toString(), payMap) 
        }
        
        return payMap
    }
    
    /**
     * type and paymentMethodType are both "card", and postParams falls back to additionalParams
     * when postParams is null.
     */
    override fun createCardInstrument(zCard: ZCard): PaymentInstrument {
        return PaymentInstrument(
            name = zCard.cardName,
            imageUrl = zCard.imageUrl,
            type = "card",
            paymentMethodId = zCard.cardId.toString(),
            subtitle = zCard.subtitle,
            subtitleColor = zCard.subtitleColor,
            status = zCard.status.toString(),
            defaultObject = zCard,
            paymentMethodType = "card",
            displayText = zCard.cardName,
            postParams = zCard.postParams ?: zCard.additionalParams,
            shouldRetainPaymentMethod = zCard.shouldRetainPaymentMethod
        )
    }
    
    /**
     * These are the extras that PaymentsFragmentContainerActivity receives on the recache path:
     * the amount string, the serialized card and the CardCVVFragment flag set to true.
     */
    override fun createCvvBundle(card: ZCard, amount: String): Bundle {
        return Bundle().apply {
            putString("amount", amount)
            putSerializable("card", card)
            putBoolean("CardCVVFragment", true)
        }
    }
}
