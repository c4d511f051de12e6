/*
 * Binds one collapsible row of a RecyclerView list. The constructor looks up the header and body
 * views once, and the holder keeps the bound AccordionSnippetDataType1 in snippetData. A tap on
 * topContainer passes that data to the AccordionInteraction callback. setExpanded then switches
 * the chevron, the body container and the top separator between the open and closed looks.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

class AccordionSnippetType1VH(itemView: View, val interaction: AccordionInteraction) :
    RecyclerView.ViewHolder(itemView) {

    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)
    val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val container: LinearLayout = itemView.findViewById(R.id.container)
    val bottomSeparator: View = itemView.findViewById(R.id.bottomSeperator)
    val topSeparator: View = itemView.findViewById(R.id.topSeperator)
    val bottomContainerTitle: ZTextView = itemView.findViewById(R.id.bottomContainerTitle)
    val group: Group = itemView.findViewById(R.id.group)
    val topContainer: View = itemView.findViewById(R.id.topContainer)

    init {
        // The lambda reads snippetData when the row is tapped, not when the holder is built, so
        // the data must be assigned before a click; while it is null, a tap does nothing.
        topContainer.setOnClickListener {
            snippetData?.let {
                interaction.onAccordionSnippetType1ExpandClicked(it)
            }
        }
    }

    var snippetData: AccordionSnippetDataType1? = null

    /**
     * Only changes views and stores no state, so callers must pass the current value on each bind.
     * The top separator shows only when the row is expanded and the data has a header; for
     * example, an expanded row with no header hides it.
     */
    fun setExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            if (snippetData?.header != null) {
                topSeparator.visibility = View.VISIBLE
            } else {
                topSeparator.visibility = View.GONE
            }
            icon.setText(R.string.icon_font_chevron_up)
            container.visibility = View.VISIBLE
        } else {
            icon.setText(R.string.icon_font_chevron_down)
            topSeparator.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    interface AccordionInteraction {
        fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1)
    }
}
