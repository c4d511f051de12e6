/*
 * Turns a user's saved default payment preference into a PaymentInstrument, turns a ZWallet into
 * ZomatoCreditsInfo, and encodes a DefaultPaymentMethodRequest as an OkHttp form body.
 * DefaultHandlerImpl holds no state, so its three methods are independent and can be called in any
 * order. The instrument conversion picks the nested payment object that matches the preference's
 * method type string, then lets the wallet payment categories override that choice. The form
 * builder writes the request fields through PaymentHandlers.addFormField and adds three optional
 * fields only when they carry a value.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.wallets.ZWallet

class DefaultHandlerImpl : DefaultPaymentMethodHandler {

    /**
     * The medium object and its label stay null when paymentMethodType matches no branch or the
     * matching nested object is null. Every other field is copied from the preference, with
     * paymentMethodId and status converted through toString.
     */
    override fun toPaymentInstrument(userPreferredPaymentMethod: UserPreferredPayment): PaymentInstrument {
        var selectedPaymentMedium: PaymentMethodType? = null
        var selectedPaymentMediumType: String? = null
        // Netbanking, bank transfer and UPI collect take their label from name, and card takes it
        // from cardName. Pay on delivery and UPI use displayName, and wallet uses displayText.
        when (userPreferredPaymentMethod.paymentMethodType) {
            "netbanking" -> {
                // `also` stores the non-null bank as the medium and passes it on, so the label is
                // read from the same object. A null bank leaves both variables null, and every
                // branch below follows this pattern.
                selectedPaymentMediumType = userPreferredPaymentMethod.defaultPaymentObject?.bank?.also {
                    selectedPaymentMedium = it
                }?.name
            }
            "card" -> {
                selectedPaymentMediumType = userPreferredPaymentMethod.defaultPaymentObject?.card?.also {
                    selectedPaymentMedium = it
                }?.cardName
            }
            "pay_on_delivery" -> {
                selectedPaymentMediumType = userPreferredPaymentMethod.defaultPaymentObject?.payOnDelivery?.also {
                    selectedPaymentMedium = it
                }?.displayName
            }
            "upi" -> {
                selectedPaymentMediumType =
                    userPreferredPaymentMethod.defaultPaymentObject?.upiOption?.also { selectedPaymentMedium = it }?.displayName
            }
            "wallet" -> {
                selectedPaymentMediumType = userPreferredPaymentMethod.defaultPaymentObject?.wallet?.also {
                    selectedPaymentMedium = it
                }?.displayText
            }
            "bank_transfer" -> {
                selectedPaymentMediumType = userPreferredPaymentMethod.defaultPaymentObject?.bankTransferOption?.also {
                    selectedPaymentMedium = it
                }?.name
            }
            "upi_collect" -> {
                selectedPaymentMediumType =
                    userPreferredPaymentMethod.defaultPaymentObject?.upiCollect?.also { selectedPaymentMedium = it }?.name
            }
        }

        // The subtype is read from the wallet object whatever the method type is, so a non-wallet
        // preference still carries a subtype if defaultPaymentObject also holds a wallet.
        val selectedPaymentMediumSubType = userPreferredPaymentMethod.defaultPaymentObject?.wallet?.type

        // Wallet categories override the branch above. With paymentMethodType "upi" and
        // paymentCategory "postpaid_wallets", the medium becomes the wallet object (null if
        // absent) and the label becomes its displayText. paymentOptionCategory becomes "wallet",
        // while paymentMethodType below still reports "upi".
        val paymentMethodType = if (userPreferredPaymentMethod.paymentCategory in listOf(
                "third_party_wallets",
                "postpaid_wallets"
            )
        ) {
            selectedPaymentMedium = userPreferredPaymentMethod.defaultPaymentObject?.wallet
            selectedPaymentMediumType = userPreferredPaymentMethod.defaultPaymentObject?.wallet?.displayText
            "wallet"
        } else {
            userPreferredPaymentMethod.paymentMethodType
        }

        return PaymentInstrument(
            displayText = userPreferredPaymentMethod.displayText,
            imageUrl = userPreferredPaymentMethod.imageUrl,
            paymentOptionCategory = paymentMethodType,
            paymentMethodId = userPreferredPaymentMethod.paymentMethodId.toString(),
            subtitle = userPreferredPaymentMethod.subtitle,
            subtitleColor = userPreferredPaymentMethod.subtitleColor,
            status = userPreferredPaymentMethod.status.toString(),
            paymentMediumObject = selectedPaymentMedium,
            paymentMethodType = userPreferredPaymentMethod.paymentMethodType,
            paymentMediumType = selectedPaymentMediumType,
            cartCheckoutText = userPreferredPaymentMethod.cartCheckoutText,
            rightSubtitle = userPreferredPaymentMethod.rightSubtitle,
            rightSubtitleColor = userPreferredPaymentMethod.rightSubtitleColor,
            shouldRetainPaymentMethod = userPreferredPaymentMethod.shouldRetainPaymentMethod,
            showDefaultPayment = userPreferredPaymentMethod.showDefaultPayment,
            subtitleColorData = userPreferredPaymentMethod.descriptionColorData,
            subtitleBgColorData = userPreferredPaymentMethod.descriptionBgColorData,
            descriptionConfig = userPreferredPaymentMethod.descriptionConfig,
            paymentMediumSubType = selectedPaymentMediumSubType,
            paymentForwardParams = userPreferredPaymentMethod.paymentForwardParams
        )
    }

    /**
     * Copies the wallet fields one to one, turning the numeric balance and wallet_id into strings
     * through toString.
     */
    override fun toCreditsInfo(zWallet: ZWallet): ZomatoCreditsInfo {
        return ZomatoCreditsInfo(
            balances = zWallet.balance.toString(),
            balanceCurrency = zWallet.wallet_currency,
            balanceDisplay = zWallet.balance_display,
            displayName = zWallet.displayText,
            walletId = zWallet.wallet_id.toString(),
            walletType = zWallet.type
        )
    }

    /**
     * FormBody.Builder keeps fields in the order they are added, so the encoded body lists them in
     * the order written here.
     */
    override fun buildPaymentMethodForm(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody {
        val builder = FormBody.Builder()
        PaymentHandlers.addFormField(builder, "online_payments_flag", defaultPaymentMethodRequest.onlinePaymentsFlag)
        PaymentHandlers.addFormField(builder, "criteria", defaultPaymentMethodRequest.criteria)
        PaymentHandlers.addFormField(builder, "phone", defaultPaymentMethodRequest.phone)
        PaymentHandlers.addFormField(builder, "amount", defaultPaymentMethodRequest.amount)
        PaymentHandlers.addFormField(builder, "payment_method_id", defaultPaymentMethodRequest.paymentMethodId)
        PaymentHandlers.addFormField(builder, "payment_method_type", defaultPaymentMethodRequest.paymentMethodType)
        PaymentHandlers.addFormField(builder, "force_active_check", defaultPaymentMethodRequest.forceActiveCheck)
        PaymentHandlers.addFormField(
            builder,
            "additional_params",
            defaultPaymentMethodRequest.additionalParams
        )
        PaymentHandlers.addFormField(builder, "credits_used", defaultPaymentMethodRequest.creditsUsed)
        PaymentHandlers.addFormField(builder, "city_id", defaultPaymentMethodRequest.cityId)
        // business_s2s_features is sent only for a non-null, non-empty value, encoded as JSON
        // array text through JSONArray. For example, a list of "a" and "b" becomes ["a","b"].
        defaultPaymentMethodRequest.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
            PaymentHandlers.addFormField(builder, "business_s2s_features", JSONArray(it).toString())
        }
        // The retention flag and the subtype are added only when non-null, as their toString text,
        // so true is sent as "true".
        defaultPaymentMethodRequest.shouldRetainPaymentMethod?.let {
            PaymentHandlers.addFormField(builder, "should_retain_payment_method", it.toString())
        }
        defaultPaymentMethodRequest.paymentMethodSubtype?.let {
            PaymentHandlers.addFormField(builder, "payment_method_subtype", it.toString())
        }
        return builder.build()
    }
}
