/*
 * Displays a list of NoneEligibleItem rows in a RecyclerView using three kinds of view holder.
 * getItemViewType maps each item subtype to a constant, and onCreateViewHolder builds the holder
 * for that constant. onBindViewHolder then casts the item back to its subtype and binds it, giving
 * payment and expandable rows the matching listener from the provider. ListAdapter, with
 * NoneEligibleDiffCallback, works out which rows changed when a new list is submitted.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerViewHolder

class NoneEligibleAdapter(
    private val listener: NoneEligibleFragment.PaymentOptionListenerProvider
) :
    ListAdapter<NoneEligibleItem, RecyclerView.ViewHolder>(NoneEligibleDiffCallback()) {

    /**
     * The when covers every subtype of the sealed class, so it needs no else branch; a new subtype
     * needs a constant here and a branch in both other methods.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NoneEligibleItem.PaymentOptionItem -> VIEW_TYPE_PAYMENT_OPTION
        is NoneEligibleItem.DividerItem -> VIEW_TYPE_DIVIDER
        is NoneEligibleItem.ExpandadedPaymentOptionItem -> VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION
    }

    /**
     * The casts hold because each holder was created from this position's view type, which pairs
     * one holder class with one item subtype; dividers are bound without a listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is PaymentOptionViewHolder -> holder.bind(
            (getItem(position) as NoneEligibleItem.PaymentOptionItem).option,
            listener.paymentOptionListener
        )
        is DividerViewHolder -> holder.bind((getItem(position) as NoneEligibleItem.DividerItem).divider)
        is ExpandablePaymentOptionViewHolder -> holder.bind(
            (getItem(position) as NoneEligibleItem.ExpandadedPaymentOptionItem).expandablePaymentOption,
            listener.expandablePaymentListener
        )
        else -> {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.create(parent)
            VIEW_TYPE_DIVIDER -> DividerViewHolder.create(parent)
            VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION -> ExpandablePaymentOptionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_expandable_payment_option_item, parent, false)
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    companion object {
        const val VIEW_TYPE_PAYMENT_OPTION = 1
        const val VIEW_TYPE_DIVIDER = 2
        const val VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION = 3
    }
}
