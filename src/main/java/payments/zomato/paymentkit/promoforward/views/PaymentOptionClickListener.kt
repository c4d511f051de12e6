/*
 * Routes clicks on a payment option row to the fragment's view model. Tapping the right-hand text
 * and tapping the right-hand icon both call onOptionClicked with the row's item. This requires the
 * fragment's viewModel to be set before any click arrives.
 */
package payments.zomato.paymentkit.promoforward.views

import android.view.View
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder.PaymentOptionListener

class PaymentOptionClickListener(private val fragment: MultipleEligibleFragment) : PaymentOptionListener {
    override fun onItemClick(view: View, item: PaymentOption) {
    }

    override fun onRightTextClick(view: View, item: PaymentOption) {
        fragment.viewModel.onOptionClicked(item)
    }
    override fun onRightIconClick(item: PaymentOption) {
        fragment.viewModel.onOptionClicked(item)
    }

}
