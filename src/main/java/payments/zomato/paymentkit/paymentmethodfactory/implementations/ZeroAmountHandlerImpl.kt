/*
 * Resolves an instrument to its type-specific param builder for the zero amount flow, dispatching
 * on paymentMethodType to the shared PaymentHandlers.paymentMethodFactory. Typed branches cast
 * defaultObject to the model their builder needs and pass the instrument's zomatoMoney as the
 * wallet argument. validateZeroAmount accepts every request.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentModeSets
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.ZeroAmountHandler
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class ZeroAmountHandlerImpl : ZeroAmountHandler {

    override fun buildZeroAmountParams(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> {
        // Branches are tried in order. Card, netbanking, bank_transfer, wallet and upi reach their
        // own builders even if enabledMethods contains them. upi_collect and pay_on_delivery go to
        // buildDefaultParams instead if that set lists them.
        return when (paymentInstrument.paymentMethodType) {
            "card" -> {
                // The cast throws ClassCastException when defaultObject is not the model its
                // paymentMethodType implies.
                val default = paymentInstrument.defaultObject as ZCard
                PaymentHandlers.paymentMethodFactory.buildCardParams(context, paymentRequest, default, paymentInstrument.zomatoMoney)
            }

            "netbanking",
            "bank_transfer" -> {
                PaymentHandlers.paymentMethodFactory.buildNetBankingParams(paymentRequest, paymentInstrument)
            }

            "wallet" -> {
                val default = paymentInstrument.defaultObject as ZWallet
                // zomatoMoney is used as the recharge target wallet when the request has credits.
                PaymentHandlers.paymentMethodFactory.buildWalletParams(paymentRequest, default, paymentInstrument.zomatoMoney)
            }

            "upi" -> {
                val default = paymentInstrument.defaultObject as ZUpi
                PaymentHandlers.paymentMethodFactory.buildUpiParams(paymentRequest, default, paymentInstrument.zomatoMoney)
            }

            in PaymentModeSets.enabledMethods -> {
                // Types in enabledMethods carry no typed model here, so only the request and the
                // instrument are passed.
                PaymentHandlers.paymentMethodFactory.buildDefaultParams(paymentRequest, paymentInstrument)
            }

            "upi_collect" -> {
                val default = paymentInstrument.defaultObject as ZUPICollect
                PaymentHandlers.paymentMethodFactory.buildUpiCollectParams(paymentRequest, default, paymentInstrument.zomatoMoney)
            }

            "pay_on_delivery" -> {
                val default = paymentInstrument.defaultObject as ZPayOnDelivery
                PaymentHandlers.paymentMethodFactory.buildPayOnDeliveryParams(paymentRequest, default, paymentInstrument.zomatoMoney)
            }

            else -> {
                // should never reach here
                throw RuntimeException("[CRASH] ambiguous payment method type in zero amount flow")
            }
        }
    }

    override fun validateZeroAmount(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): EligibilityResult {
        // Always eligible, and none of the arguments are read.
        return EligibilityResult(true)
    }
}
