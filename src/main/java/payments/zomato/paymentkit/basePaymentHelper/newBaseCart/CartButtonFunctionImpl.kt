/*
 * Builds cart button data by mapping the instrument through PaymentMethodMapper and adding a
 * localized "pay using" line, so empty fields reach the button as empty strings.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context

import com.zomato.ui.lib.snippets.GenericCartButton

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodMapper
import payments.zomato.paymentkit.models.PaymentInstrument

class CartButtonFunctionImpl : CartButtonFunction {

    override fun buildCartButtonData(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.GenericPaymentData {
        val data = PaymentMethodMapper.toPaymentMethodData(paymentMethodModel)
        // Arguments are positional, so their order must match GenericPaymentData's constructor;
        // the fixed string sits second, before the method's display text.
        return GenericCartButton.GenericPaymentData(
            data.imageUrl,
            context.getString(R.string.pay_using),
            data.subtitle1,
            data.subtitle2,
            data.rightSubtitle2,
            data.rightSubtitle2Color
        )
    }

}
