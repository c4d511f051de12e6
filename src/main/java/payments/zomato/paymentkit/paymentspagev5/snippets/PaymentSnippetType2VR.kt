package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders PaymentSnippetType2Data items; every view it creates shares the single interaction
 * passed here, which may be null so clicks go unreported.
 */
class PaymentSnippetType2VR(
    val interaction: PaymentSnippetType2View.Interaction? = null,
    partiallyVisibleHeightRatio: Int = 1
) : SnippetRenderer<PaymentSnippetType2Data>(
    PaymentSnippetType2Data::class.java,
    partiallyVisibleHeightRatio
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType2Data> {
        val view = PaymentSnippetType2View(parent.context, interactionListener = interaction)
        return DataViewHolder(view, view)
    }
}
