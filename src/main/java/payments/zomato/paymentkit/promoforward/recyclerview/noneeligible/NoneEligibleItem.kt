/*
 * A sealed row model for the none-eligible list, so the adapter can switch on every subtype; each
 * subtype wraps one model and exposes that model's id as itemId for diffing.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider

sealed class NoneEligibleItem {
    /**
     * Read once from the wrapped model when the item is built; ids are not checked for uniqueness
     * across subtypes.
     */
    abstract val itemId: Long

    data class DividerItem(val divider: SectionDivider) : NoneEligibleItem() {
        override val itemId: Long = divider.id
    }

    data class ExpandadedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) : NoneEligibleItem() {
        override val itemId: Long = expandablePaymentOption.id
    }

    data class PaymentOptionItem(val option: PaymentOption) : NoneEligibleItem() {
        override val itemId: Long = option.id
    }
}
