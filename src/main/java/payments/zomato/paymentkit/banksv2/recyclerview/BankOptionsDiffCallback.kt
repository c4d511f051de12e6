package payments.zomato.paymentkit.banksv2.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Two rows count as the same item when they are the same BankViewItem subtype and their itemId
 * matches.
 */
class BankOptionsDiffCallback : DiffUtil.ItemCallback<BankViewItem>() {
    override fun areItemsTheSame(oldItem: BankViewItem, newItem: BankViewItem) =
        oldItem::class == newItem::class && oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: BankViewItem, newItem: BankViewItem) = oldItem == newItem
}
