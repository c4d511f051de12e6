/*
 * Routes a click on a payment row view to one callback of a
 * PaymentOptionViewHolder.PaymentOptionListener, passing the bound PaymentOption. The clickType
 * fixed at construction picks which callback.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View

class PaymentOptionClickListener(
    private val listener: PaymentOptionViewHolder.PaymentOptionListener?,
    private val option: PaymentOption,
    private val clickType: Int

) : View.OnClickListener {
    // clickType selects the callback: 0 = right icon, 1 = item, anything else = right text
    override fun onClick(v: View) {
        // With a null listener, every click does nothing.
        when(clickType) {
            1 -> listener?.onItemClick(v, option)
            0 -> listener?.onRightIconClick(option)
            else -> listener?.onRightTextClick(v, option)
        }
    }
}
