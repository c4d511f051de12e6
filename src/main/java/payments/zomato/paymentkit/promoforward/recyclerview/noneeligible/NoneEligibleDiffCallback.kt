/*
 * Lets ListAdapter diff NoneEligibleItem lists: rows match when itemId is equal, and count as
 * unchanged when data-class equality holds, which also needs the same subtype.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import androidx.recyclerview.widget.DiffUtil

class NoneEligibleDiffCallback : DiffUtil.ItemCallback<NoneEligibleItem>() {
    override fun areItemsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean {
        return oldItem == newItem
    }
}
