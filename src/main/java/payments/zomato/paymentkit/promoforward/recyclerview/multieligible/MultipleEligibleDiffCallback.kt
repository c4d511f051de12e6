package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import androidx.recyclerview.widget.DiffUtil

class MultipleEligibleDiffCallback : DiffUtil.ItemCallback<MultipleEligibleItem>() {
    override fun areItemsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        // Identity is the itemId alone, so two items of different subclasses sharing an id count
        // as the same row.
        return oldItem.itemId == newItem.itemId
    }

    /**
     * Relies on data-class equality of the wrapped model.
     */
    override fun areContentsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem == newItem
    }
}
