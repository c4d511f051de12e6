/*
 * Routes taps on payment option rows of the none-eligible sheet to the fragment's view model; a
 * row tap does nothing, while qualifying right-text and right-icon taps call onSectionClicked with
 * null.
 */
package payments.zomato.paymentkit.promoforward.views

import android.view.View
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

class NoneEligiblePaymentOptionClickListener(private val fragment: NoneEligibleFragment) : PaymentOptionViewHolder.PaymentOptionListener {

    override fun onItemClick(view: View, item: PaymentOption) {
    }

    override fun onRightTextClick(view: View, item: PaymentOption) {
        // The right text reacts to link_wallet only when PaymentUtils.isAmazonPay accepts the
        // row's type, whereas the right icon below takes any link_wallet row.
        if (item.action == "add_card" || (item.action == "link_wallet" && PaymentUtils.isAmazonPay(item.type))) {
            fragment.viewModel.onSectionClicked(null)
        }
    }

    override fun onRightIconClick(item: PaymentOption) {
        if (item.action == "add_card" || item.action == "link_wallet") {
            fragment.viewModel.onSectionClicked(null)
        }
    }

}
