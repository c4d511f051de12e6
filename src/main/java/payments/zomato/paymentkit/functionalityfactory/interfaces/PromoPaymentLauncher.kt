/*
 * Declares one entry point that starts a promo-based payment method flow for a request and reports
 * its outcome to a PromotionPaymentHandler. The preselected instrument may be null.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context

import com.daldelia.quickdelivery.common.payments.PromotionPaymentHandler

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

interface PromoPaymentLauncher {
    fun launchPromoPayment(
        context: Context,
        request: PromoBasedPaymentMethodRequest,
        callback: PromotionPaymentHandler,
        paymentInstrument: PaymentInstrument?
    )
}
