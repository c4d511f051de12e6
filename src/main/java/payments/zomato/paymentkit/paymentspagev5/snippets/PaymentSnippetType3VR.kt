/*
 * Renderer that lets a SnippetRenderer-based list show PaymentSnippetType3Data items by building
 * one PaymentSnippetType3View per holder, wired to the optional interaction.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PaymentSnippetType3VR(
    val interaction: PaymentSnippetType3View.Interaction? = null,
    partiallyVisibleHeightRatio: Int = 1
) : SnippetRenderer<PaymentSnippetType3Data>(
    PaymentSnippetType3Data::class.java,
    partiallyVisibleHeightRatio
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PaymentSnippetType3Data> {
        val view = PaymentSnippetType3View(parent.context, interaction = interaction)
        // The new view is passed as both holder arguments; it is a FrameLayout that also
        // implements DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
