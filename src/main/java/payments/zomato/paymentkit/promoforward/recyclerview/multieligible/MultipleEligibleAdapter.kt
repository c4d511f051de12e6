/*
 * Shows a list of MultipleEligibleItem rows in a RecyclerView, with one holder kind per item
 * subclass. getItemViewType maps each item's subclass to a TYPE_ constant, and onCreateViewHolder
 * turns that constant into the matching holder. onBindViewHolder then casts the item at that
 * position back to its subclass and binds it. List updates are diffed by
 * MultipleEligibleDiffCallback, and click handlers are taken from the listener at bind time.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * The listener is asked for its handlers on each bind rather than once, so options and expandable
 * options get whatever it returns at that moment; text headers are bound with null instead.
 */
class MultipleEligibleAdapter(val listener: MultipleEligibleFragment.ListenerProvider) :
    ListAdapter<MultipleEligibleItem, RecyclerView.ViewHolder>(MultipleEligibleDiffCallback()) {

    companion object {
        /**
         * These constants are the only link between getItemViewType and onCreateViewHolder, so
         * each must stay distinct and appear in both.
         */
        const val TYPE_OPTION = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_TEXT_HEADER = 3
        const val TYPE_EXPANDABLE_PAYMENT_OPTION = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_OPTION -> PaymentOptionViewHolder.create(parent)
            TYPE_DIVIDER -> DividerViewHolder.create(parent)
            TYPE_TEXT_HEADER -> TextHeaderViewHolder.create(parent)
            TYPE_EXPANDABLE_PAYMENT_OPTION -> ExpandablePaymentOptionViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The casts assume the holder was created for this position's view type; if the when blocks
     * drift apart, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOptionViewHolder ->
                holder.bind((getItem(position) as MultipleEligibleItem.PaymentOptionItem).option, listener.getClickListener())
            is DividerViewHolder -> holder.bind((getItem(position) as MultipleEligibleItem.DividerItem).divider)
            is TextHeaderViewHolder ->
                holder.bind((getItem(position) as MultipleEligibleItem.TextHeaderItem).textHeader, null)
            is ExpandablePaymentOptionViewHolder ->
                holder.bind(
                    (getItem(position) as MultipleEligibleItem.ExpandedPaymentOptionItem).expandablePaymentOption,
                    listener.getExpandedActionListener()
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MultipleEligibleItem.PaymentOptionItem -> TYPE_OPTION
            is MultipleEligibleItem.DividerItem -> TYPE_DIVIDER
            is MultipleEligibleItem.TextHeaderItem -> TYPE_TEXT_HEADER
            is MultipleEligibleItem.ExpandedPaymentOptionItem -> TYPE_EXPANDABLE_PAYMENT_OPTION
        }
    }
}
