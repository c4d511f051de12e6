/*
 * RecyclerView row that shows a divider. create inflates the payments_divider layout without
 * attaching it, and bind styles the inner divider frame from a SectionDivider. The height comes
 * from the divider's size enum and the start and end margins come from sideMargins. The frame's
 * existing layoutParams are changed in place and then assigned back.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.lazyView

class DividerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object{
        fun create(parent: ViewGroup) =
            DividerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payments_divider, parent, false))
    }

    /**
     * Looked up by id inside the inflated row.
     */
    private val divider by lazyView<FrameLayout>(R.id.divider, view)

    fun bind(sectionDivider: SectionDivider) {
        // Each branch writes the matching enum's own size as pixels, so REGULAR gives a height of
        // 12 px and FAT gives 20 px.
        when(sectionDivider.size){
            DividerSize.THIN -> divider.layoutParams.height = DividerSize.THIN.size
            DividerSize.REGULAR -> divider.layoutParams.height = DividerSize.REGULAR.size
            DividerSize.FAT ->  divider.layoutParams.height = DividerSize.FAT.size

        }

        // A null sideMargins counts as false here and gets the sushi_spacing_femto margins; only
        // an explicit true gets the page-side margins.
        if (sectionDivider.sideMargins == true) {
            val params = (divider.layoutParams as ViewGroup.MarginLayoutParams)
            params.setMarginStart(itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))
            params.setMarginEnd(itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))
            // Reassigning layoutParams makes the view lay out again, so the height and margin
            // changes made above take effect.
            divider.layoutParams = params
        }
        else{
            val params = (divider.layoutParams as ViewGroup.MarginLayoutParams)
            params.setMarginStart(itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
            params.setMarginEnd(itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
            divider.layoutParams = params
        }
    }
}
