/*
 * Shows a bank-selection list in a RecyclerView, turning each BankViewItem into one of four row
 * kinds. ListAdapter diffs each submitted list with BankOptionsDiffCallback. getItemViewType maps
 * the item's subtype to a view-type number, and onCreateViewHolder turns that number into a
 * holder. onBindViewHolder then picks the bind path from the holder's class and casts the item at
 * the same position to the matching subtype. Row taps go to the listeners held by the
 * BankOptionsCallbacks passed in.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.banksv2.BankOptionsCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItemCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.ui.setTextWithColor

class BankOptionsAdapter(val listener: BankOptionsCallbacks) :
    ListAdapter<BankViewItem, RecyclerView.ViewHolder>(BankOptionsDiffCallback()) {

    /**
     * These numbers must match the branches in onCreateViewHolder. Because BankViewItem is sealed,
     * this when covers every subtype without an else, so a new subtype will not compile here until
     * it gets a number.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BankViewItem.HeaderItem -> 1
        is BankViewItem.BankOptionItem -> 3
        is BankViewItem.DividerItem -> 2
        is BankViewItem.BankImageOptionItem -> 4
    }

    /**
     * Any number outside 1 to 4 throws, but getItemViewType only returns those four.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> TextHeaderViewHolder.create(
                parent
            )
            3 -> PaymentOptionViewHolder.create(
                parent
            )
            2 -> DividerViewHolder.create(parent)
            4 -> {
                ImageItemCallbacks.create(parent)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    /**
     * The casts rely on each holder class being paired with exactly one item subtype. For example,
     * a DividerViewHolder only comes from view type 2, which only a DividerItem yields.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHeaderViewHolder -> {
                holder.bind(
                    (getItem(position) as BankViewItem.HeaderItem).textHeader,
                    listener.headerHandler
                )
            }
            is PaymentOptionViewHolder -> {
                holder.bind(
                    (getItem(position) as BankViewItem.BankOptionItem).option,
                    listener.paymentOptionListener
                )
            }
            is DividerViewHolder -> {
                holder.bind((getItem(position) as BankViewItem.DividerItem).divider)
            }
            is ImageItemCallbacks -> {
                val item = (getItem(position) as BankViewItem.BankImageOptionItem).option
                val imageItemClickListener = listener.imageItemListener
                // When the item has no image URL, the logo view is hidden instead of loaded.
                item.imageUrl?.let { imgUrl ->
                    ViewUtils2.loadImage(
                        holder.optionLogo.value,
                        ZImageData.fromImageData(ImageData(imgUrl)),
                        null
                    )
                } ?: run {
                    holder.optionLogo.value.visibility = View.GONE
                }

                holder.title.value.setTextWithColor(item.name, null)

                // The click lambda captures this row's item. Setting it on every bind replaces the
                // listener left from the holder's previous item.
                holder.container.value.setOnClickListener {
                    imageItemClickListener.onImageClick(item)
                }
            }
        }
    }

    /**
     * Takes taps on the right icon of a section header ("Popular banks", "All banks"). Bank
     * headers carry no action of their own, so a tap changes nothing.
     */
    class HeaderHandler : TextHeaderViewHolder.TextHeaderClickListener {
        override fun onClick(textHeader: TextHeader) {
            // no-op: bank section headers have nothing to open
        }
    }
}
