/*
 * Wraps the list's four row models in one sealed type, so the adapter and the diff callback can
 * switch over a closed set of cases; as data classes, they compare by value for content checks.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class MultipleEligibleItem {
    /**
     * Taken from the wrapped model; ids may repeat across subclasses, so the diff callback also
     * compares the class.
     */
    abstract val itemId: Long

    data class PaymentOptionItem(val option: PaymentOption) : MultipleEligibleItem() {
        override val itemId = option.id
    }

    data class DividerItem(val divider: SectionDivider) : MultipleEligibleItem() {
        override val itemId = divider.id
    }

    data class TextHeaderItem(val textHeader: TextHeader) : MultipleEligibleItem() {
        override val itemId = textHeader.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) : MultipleEligibleItem() {
        override val itemId = expandablePaymentOption.id
    }
}
