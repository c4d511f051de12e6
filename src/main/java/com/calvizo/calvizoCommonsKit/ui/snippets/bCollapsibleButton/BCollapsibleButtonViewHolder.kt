/*
 * Binds collapsible-button rows in a recycler list, styling each row as a card and showing either
 * the expanded or the collapsed label for its item. A click listener is attached once when the
 * holder is created, and each tap reports whichever item setData bound most recently to the
 * optional CollapsibleItemClickListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BCollapsibleButtonViewHolder(itemView: View, val clickListener: CollapsibleItemClickListener?) : RecyclerView.ViewHolder(itemView), DataBindable<BCollapsibleButtonRendererData> {
    val buttonText = itemView.findViewById<ZTextView>(R.id.collapsibleButton)

    private var rendererData: BCollapsibleButtonRendererData? = null

    /**
     * The listener is set only once per holder and reads rendererData when the tap happens, so a
     * recycled holder reports its current item, and a tap does nothing after a null item was
     * bound.
     */
    init {
        itemView.setOnClickListener {
            rendererData?.let { clickListener?.onCollapsibleItemClicked(it) }
        }
    }

    /**
     * A null item clears rendererData but keeps the previous styling and text, because only the
     * let block touches the view.
     */
    override fun setData(item: BCollapsibleButtonRendererData?) {
        rendererData = item
        // The background and border colours fall back to sushi_white and sushi_grey_200 when
        // resolveColor returns null for the item's colour.
        rendererData?.let { data ->
            ViewUtils2.applyCardStyle(
                    itemView,
                    itemView.context.resolveColor(data.bgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_white),
                    ViewUtils2.getDimension(R.dimen.sushi_spacing_macro, itemView.context),
                    itemView.context.resolveColor(data.borderColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                    ViewUtils2.getDimension(R.dimen.sushi_spacing_pico, itemView.context),
            )
            // A null isExpanded counts as collapsed, so only an explicit true shows expandedText;
            // both labels use font size 22.
            if (data.isExpanded == true)
                buttonText.setTextData(data = ZTextData.create(textData = data.expandedText, fontSize = 22))
            else
                buttonText.setTextData(data = ZTextData.create(textData = data.collapsedText, fontSize = 22))
        }
    }
}
