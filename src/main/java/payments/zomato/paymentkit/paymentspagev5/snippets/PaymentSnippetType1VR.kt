package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders PaymentSnippetType1Data items; every view it creates shares the single interaction
 * passed here, which may be null so clicks go unreported.
 */
class PaymentSnippetType1VR(
    val interaction: PaymentSnippetType1View.PaymentSnippetType1Interaction? = null,
    partiallyVisibleHeightRatio: Int = 1
) : SnippetRenderer<PaymentSnippetType1Data>(
    PaymentSnippetType1Data::class.java,
    partiallyVisibleHeightRatio
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType1Data> {
        val view = PaymentSnippetType1View(parent.context, interaction = interaction)
        // The view is both the item view and the binder that receives data.
        return DataViewHolder(view, view)
    }
}
