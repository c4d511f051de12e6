/*
 * Renders AccordionSnippetDataType16 as a view. setData binds the texts, the arrow icon and the
 * separator, sets the arrow's rotation and then rebuilds the item rows. A tap on the accordion
 * title or the arrow calls toggleExpanded. That method flips isExpanded on the bound data's own
 * Accordion object, so the expanded state stays with the data across rebinds.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.atom.staticviews.bindZIconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applySeparator
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

class ZAccordionSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType16> {

    /**
     * Held so toggleExpanded can reach the accordion. It stays null until setData runs, and a
     * toggle then changes no data but still turns the arrow to 0 and hides the items.
     */
    var snippetData: AccordionSnippetDataType16? = null

    init {
        View.inflate(context, R.layout.accordion_snippet_type_16, this)
    }

    /**
     * These initializers run after the first init block, so the children they look up already
     * exist. Placing them above that block would make the lookups fail.
     */
    val titleView: StaticTextView = findViewById(R.id.title)
    val subtitleView: StaticTextView = findViewById(R.id.subtitle)
    val arrowIcon: StaticIconView = findViewById(R.id.accordion_icon)
    val accordionTitleView: StaticTextView = findViewById(R.id.accordion_title)
    val itemContainer: LinearLayout = findViewById(R.id.item_container)
    val bottomSeparator: ZSeparator = findViewById(R.id.bottom_container_separator)
    val topLabelView: StaticTextView = findViewById(R.id.top_label)

    init {
        accordionTitleView.setOnClickListener { toggleExpanded() }
        arrowIcon.setOnClickListener { toggleExpanded() }
    }

    /**
     * Rebuilds every row from scratch on each call. The container is hidden unless isExpanded is
     * exactly true, so null data, a null accordion or a null flag all leave it collapsed.
     */
    private fun setupItems(data: AccordionSnippetDataType16?) {
        itemContainer.removeAllViews()
        itemContainer.visibility = if (data?.accordion?.isExpanded == true) View.VISIBLE else View.GONE
        if (data == null) {
            return
        }
        // Each subtitle gets one row inflated from accordion_snippet_type_11_item, and a null
        // subtitlesList adds none.
        data.accordion?.subtitlesList?.forEachIndexed { index, item ->
            val itemView = View.inflate(context, R.layout.accordion_snippet_type_11_item, null)
            itemView.findViewById<ZTextView>(R.id.accordion_item_title)?.let { titleView ->
                titleView.setTextData(
                    ZTextData.create(
                        textData = item.title,
                        textSize = 23
                    )
                )
                // Spaces the title text from its compound drawables.
                titleView.compoundDrawablePadding = titleView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                titleView.setMargins(R.dimen.sushi_spacing_femto)
            }
            itemContainer.addView(itemView)
            // Only rows after the first get a top margin. For example, three subtitles put margins
            // on rows 1 and 2, so the list starts flush.
            if (index > DEFAULT_INDEX) {
                itemView.setMargins(top = R.dimen.sushi_spacing_base)
            }
        }
    }

    fun animateArrow(isExpanded: Boolean?) {
        arrowIcon.clearAnimation()
        // The angle is absolute, not relative: -180 when expanded and 0 otherwise, with null
        // counted as collapsed. Calling this again with the same state therefore leaves the arrow
        // where it is.
        val rotation = if (isExpanded == true) -180f else 0f
        arrowIcon.animate()?.rotation(rotation)?.setDuration(200L)?.start()
    }

    /**
     * The flag is flipped in place, so null becomes true. With no accordion nothing is stored, and
     * the view falls to the collapsed state.
     */
    fun toggleExpanded() {
        snippetData?.accordion?.let { accordion ->
            accordion.isExpanded = snippetData?.accordion?.isExpanded != true
        }
        // Read after the flip, so the arrow and the container follow the new state.
        val isExpanded = snippetData?.accordion?.isExpanded
        animateArrow(isExpanded)
        if (snippetData?.accordion?.isExpanded == true) {
            itemContainer.show()
        } else {
            itemContainer.hide()
        }
    }

    /**
     * snippetData is set first because the separator and arrow steps read from it.
     */
    override fun setData(data: AccordionSnippetDataType16?) {
        snippetData = data
        titleView.bindTextData(
            ZTextData.create(textData = data?.titleData, textSize = 22)
        )
        subtitleView.bindTextData(
            ZTextData.create(textData = data?.subtitleData, textSize = 22)
        )
        topLabelView.bindTextData(
            ZTextData.create(textData = data?.topLabel, textSize = 22)
        )
        accordionTitleView.bindTextData(
            ZTextData.create(textData = data?.accordion?.title, textSize = 22)
        )

        bindZIconData(
            arrowIcon,
            ZIconData.create(iconData = data?.accordion?.suffixIcon)
        )

        // When no separator is given, null is passed through to applySeparator.
        bottomSeparator.applySeparator(snippetData?.bottomSeparator)
        // Turns the arrow to the stored state, so a rebound view keeps the orientation set before.
        animateArrow(snippetData?.accordion?.isExpanded)
        // Runs last and sets the container's visibility from the same flag as the arrow.
        setupItems(data)
    }

    private companion object {
        /**
         * The index of the first row, the one that gets no top margin.
         */
        const val DEFAULT_INDEX = 0
    }
}
