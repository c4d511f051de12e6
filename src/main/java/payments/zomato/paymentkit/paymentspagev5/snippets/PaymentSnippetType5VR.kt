/*
 * Registers PaymentSnippetType5View with the RecyclerView rendering machinery for
 * PaymentSnippetType5Data items, spanning columnSpan columns. Each new holder gets a fresh view
 * built with the shared interaction, and that view serves as both the item view and its binder.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PaymentSnippetType5VR(
    val interaction: PaymentSnippetType5View.PaymentSnippetType5Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<PaymentSnippetType5Data>(
    PaymentSnippetType5Data::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType5Data> {
        val view = PaymentSnippetType5View(ctx = parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
