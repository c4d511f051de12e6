package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import androidx.recyclerview.widget.DiffUtil

class MultipleEligibleDiffCallback : DiffUtil.ItemCallback<MultipleEligibleItem>() {
    override fun areItemsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        // Identity is the subclass and the itemId, so a header and an option sharing an id are
        // different rows.
        return oldItem::class == newItem::class && oldItem.itemId == newItem.itemId
    }

    /**
     * Relies on data-class equality of the wrapped model.
     */
    override fun areContentsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem == newItem
    }
}
