/*
 * Declares how a payment instrument becomes the cart button's data, given a Context so
 * implementations can read resources.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context

import com.zomato.ui.lib.snippets.GenericCartButton

import payments.zomato.paymentkit.models.PaymentInstrument

interface CartButtonFunction {
    fun buildCartButtonData(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.GenericPaymentData
}
