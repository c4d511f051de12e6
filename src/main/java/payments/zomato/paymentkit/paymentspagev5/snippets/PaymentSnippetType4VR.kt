/*
 * Renderer for PaymentSnippetType4Data items: it registers that data class with SnippetRenderer
 * and, for each holder it creates, builds a PaymentSnippetType4View given the optional type-4
 * interaction, passing that view as both holder arguments.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PaymentSnippetType4VR(
    val interaction: PaymentSnippetType4View.PaymentSnippetType4Interaction? = null,
    partiallyVisibleHeightRatio: Int = 1
) : SnippetRenderer<PaymentSnippetType4Data>(
    PaymentSnippetType4Data::class.java,
    partiallyVisibleHeightRatio
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType4Data> {
        val view = PaymentSnippetType4View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
