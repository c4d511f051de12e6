package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renderer for PaymentSnippetType5Data rows. columnSpan sets the grid span and defaults to 1.
 */
class PaymentSnippetType5VR(
    val interaction: PaymentSnippetType5Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer(
    dataType = PaymentSnippetType5Data::class.java,
    spanSize = columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder gets the same interaction, and each view passes that interaction's events
        // up.
        val view = PaymentSnippetType5View(ctx = parent.context, interaction = interaction)
        return DataViewHolder<PaymentSnippetType5Data, PaymentSnippetType5View>(view, view)
    }
}
