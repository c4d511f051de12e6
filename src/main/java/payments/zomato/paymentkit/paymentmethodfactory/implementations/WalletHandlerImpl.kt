/*
 * Turns a chosen wallet into a payment param map and a display instrument, and decides whether the
 * wallet must be topped up before paying. buildWalletParams maps the wallet's internal type to a
 * method type. It then writes either a direct wallet payment or, when the request carries credits,
 * a recharge of a target wallet funded by the chosen one, followed by the shared order, contact
 * and mandate keys. createWalletInstrument builds the label and method type shown for the wallet.
 * checkWalletRecharge computes the shortfall after balance and credits. When recharge is possible,
 * it returns an ineligible result carrying an Intent to a recharge screen with that amount.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.IntentWithMessage
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.ZWallet

class WalletHandlerImpl : WalletHandler {

    override fun buildWalletParams(
        paymentRequest: PaymentRequest,
        zWallet: ZWallet,
        wallet: ZWallet?,
    ): HashMap<String, String> {
        val paramMap = HashMap<String, String>()

        // getmWalletType picks the method type. "postpaid_wallet" stays as is,
        // "third_party_wallet" becomes "wallet", and any other value uses zWallet.type instead.
        val walletMethodType = when (zWallet.getmWalletType()) {
            "postpaid_wallet" -> "postpaid_wallet"
            "third_party_wallet" -> "wallet"
            else -> zWallet.type
        }

        val credits = PaymentUtils2.parseFloatOrZero(paymentRequest.credits)

        // With credits of 0 or below after parsing, the chosen wallet pays directly, and its own
        // type is sent as wallet_type.
        if (credits <= 0f) {
            PaymentUtils2.putIfNotBlank("payment_method_type", walletMethodType, paramMap)
            PaymentUtils2.putIfNotBlank("wallet_type", zWallet.type, paramMap)
        } else {
            // wallet recharge case
            PaymentUtils2.putIfNotBlank("payment_method_type", "wallet", paramMap)

            // In the recharge case, wallet is the one being credited, while zWallet funds it. With
            // no wallet, or an empty or null type, the target is "self", and walletMethodType
            // becomes the recharge method.
            val finalWalletType = if (wallet?.type.isNullOrEmpty()) {
                "self"
            } else {
                wallet?.type
            }
            PaymentUtils2.putIfNotBlank("wallet_type", finalWalletType, paramMap)

            PaymentUtils2.putIfNotBlank("recharge", "1", paramMap)
            PaymentUtils2.putIfNotBlank("recharge_amount", paymentRequest.transactionAmount, paramMap)
            PaymentUtils2.putIfNotBlank("recharge_method_type", walletMethodType, paramMap)
        }

        // payment_method_id is the chosen wallet's id in both branches.
        PaymentUtils2.putIfNotBlank("payment_method_id", zWallet.wallet_id.toString(), paramMap)

        PaymentUtils2.putIfNotBlank("order_type", paymentRequest.serviceType, paramMap)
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
            PaymentUtils2.putIfNotBlank("mandate_registration", it.toInt().toString(), paramMap)
        }

        paymentRequest.shouldRetainPaymentMethod?.let {
            PaymentUtils2.putIfNotBlank("should_retain_payment_method", it.toString(), paramMap)
        }

        return paramMap
    }

    override fun createWalletInstrument(zWallet: ZWallet): PaymentInstrument {

        // Postpaid wallets show only displayText. Others append the balance with no space, so
        // displayText "Pay" and balance_display "20" give "Pay(20)".
        val name = if (zWallet.getmWalletType() == "postpaid_wallet") {
            zWallet.displayText
        } else {
            "${zWallet.displayText}(${zWallet.balance_display})"
        }

        // Only "wallet" and "postpaid_wallet" pass through as the method type.
        // "third_party_wallet" and any other value become "wallet", whereas buildWalletParams uses
        // zWallet.type for unlisted values.
        val pmType = if (zWallet.getmWalletType().equals("wallet") || zWallet.getmWalletType().equals("postpaid_wallet")) {
            zWallet.getmWalletType()
        } else {
            "wallet"
        }

        return PaymentInstrument(
            name = name,
            imageUrl = zWallet.walletImage,
            paymentMethodType = pmType,
            paymentId = zWallet.wallet_id.toString(),
            subtitle = zWallet.subtitle,
            subtitleColor = zWallet.subtitleColor,
            status = zWallet.status.toString(),
            defaultObject = zWallet,
            postParams = zWallet.postParams ?: zWallet.additionalParams,
            rechargeMethodType = zWallet.type,
            displayText = zWallet.displayText,
            shouldRetainPaymentMethod = zWallet.shouldRetainPaymentMethod,
            rechargeOptions = zWallet.type
        )
    }

    override fun checkWalletRecharge(
        context: Context,
        zWallet: ZWallet,
        paymentRequest: PaymentRequest,
    ): EligibilityResult {
        // Postpaid wallets and wallets with the invoke flow enabled skip the balance check and are
        // always eligible.
        if (zWallet.getmWalletType() == "postpaid_wallet" || zWallet.isWalletInvokeFlowEnabled) {
            return EligibilityResult(true)
        }

        // The shortfall is the request amount minus the wallet balance minus credits. For example,
        // amount "300", balance 100 and credits "50" give 150.
        val amount = PaymentUtils2.parseFloatOrZero(paymentRequest.amount) -
            zWallet.balance.toFloat() -
            PaymentUtils2.parseFloatOrZero(paymentRequest.credits)

        // A positive shortfall blocks payment only when rechargeAvailable is exactly 1. Otherwise,
        // or when balance and credits cover the amount, the wallet is eligible.
        return if (amount > 0 && zWallet.rechargeAvailable == 1) {
            val bundle = Bundle()
            bundle.putString("recharge_method_type", zWallet.type)
            bundle.putDouble("recharge_amount", amount.toDouble())
            bundle.putSerializable("wallet", zWallet)

            // This empty Intent is replaced in both branches below.
            var intent = Intent()
            // "topup_wallet" opens TopUpWalletActivity. Any other type opens the generic fragment
            // container, flagged to show the external wallet recharge screen.
            if ("topup_wallet" == zWallet.type) {
                intent = Intent(context, TopUpWalletActivity::class.java)
                intent.putExtras(bundle)
            } else {
                intent = Intent(context, PaymentsFragmentContainerActivity::class.java)
                // The flag is put into the bundle before putExtras, so the extras copied into the
                // Intent include it.
                bundle.putBoolean("ExternalWalletRechargeFragment", true)
                intent.putExtras(bundle)
            }

            // A false result with an IntentWithMessage tells the caller to launch the recharge
            // screen with the payments_recharge_wallet text instead of paying.
            EligibilityResult(
                false,
                IntentWithMessage(
                    intent,
                    context.resources.getString(R.string.payments_recharge_wallet)
                )
            )
        } else {
            EligibilityResult(true)
        }
    }
}
