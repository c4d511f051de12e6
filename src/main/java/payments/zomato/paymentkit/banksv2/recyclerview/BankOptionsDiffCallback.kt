package payments.zomato.paymentkit.banksv2.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Two rows count as the same item when their itemId matches, even across different BankViewItem
 * subtypes.
 */
class BankOptionsDiffCallback : DiffUtil.ItemCallback<BankViewItem>() {
    override fun areItemsTheSame(oldItem: BankViewItem, newItem: BankViewItem) =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: BankViewItem, newItem: BankViewItem) = oldItem == newItem
}
