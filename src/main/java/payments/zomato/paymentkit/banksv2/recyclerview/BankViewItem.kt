/*
 * Wraps the four row models the bank list can show in one sealed type. This lets the adapter and
 * the diff callback switch over them exhaustively and compare them by a shared itemId.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class BankViewItem {
    /**
     * Taken from the wrapped model's id. It can repeat across subtypes, as the header and divider
     * ids in BankOptionsBuilder do.
     */
    abstract val itemId: Long

    data class HeaderItem(val textHeader: TextHeader) : BankViewItem() {
        override val itemId = textHeader.id
    }

    data class BankOptionItem(val option: PaymentOption) : BankViewItem() {
        override val itemId = option.id
    }

    data class DividerItem(val divider: SectionDivider) : BankViewItem() {
        override val itemId = divider.id
    }

    data class BankImageOptionItem(val option: ImageItem) : BankViewItem() {
        override val itemId = option.id
    }
}
