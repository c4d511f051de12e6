/*
 * Bridges expanded payment option actions to the fragment's view model. When an option carries
 * input text, that text goes to onSectionClicked; otherwise the action is ignored.
 */
package payments.zomato.paymentkit.promoforward.views

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder

class ExpandedOptionListener(private val fragment: NoneEligibleFragment) : ExpandablePaymentOptionViewHolder.OptionActionListener {
    override fun onAction(expandedPaymentOptionItem: ExpandablePaymentOption) {
        expandedPaymentOptionItem.inputText?.let { fragment.viewModel.onSectionClicked(it) }
    }
}
