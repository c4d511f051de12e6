/*
 * Lays out a full-width horizontal row with one title-over-subtitle column per item from the bound
 * data. Equal-weight empty spacers sit between the columns, so the spare width is shared evenly
 * across the gaps. setData hands the item list to setItemsData, which drops every child and
 * rebuilds the row on each bind. Each column comes from getTextSnippetType18ItemView and is found
 * again by its title and subtitle ids before it is styled. The init block sets horizontal
 * orientation, which the zero-width weighted spacers need in order to grow sideways.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType19Data> {

    /**
     * Builds a vertical column whose subtitle sits a sushi_spacing_nano top margin below the
     * title. Both texts wrap their content.
     */
    private fun getTextSnippetType18ItemView(): LinearLayout {
        val layout = LinearLayout(context)
        layout.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL
        // The title is created first but is added only in the also block, right before the
        // subtitle, so the child order stays title then subtitle.
        val titleView = ZTextView(context).apply {
            id = R.id.title
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        ZTextView(context).apply {
            id = R.id.subtitle
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), 0, 0)
            }
        }.also {
            layout.addView(titleView)
            layout.addView(it)
        }
        return layout
    }

    /**
     * removeAllViews runs before the emptiness check, so a null or empty list leaves the row
     * blank. Three items give five children: item, space, item, space, item.
     */
    private fun setItemsData(list: List<TextSnippetType19Item>?) {
        removeAllViews()
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { index, item ->
                // Weighted spacer between items, not added after the last one
                val showDivider = !(index == list.size - 1)
                // A fresh Space is made on each pass because one view can have only one parent. It
                // is simply left unused for the last item.
                val space = Space(context)
                // Width 0 with weight 1 makes the spacers split whatever width the wrap-content
                // columns leave. With three items, each of the two spacers takes half of that
                // remainder.
                space.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                val itemView = getTextSnippetType18ItemView()
                // The lookups go by the ids set in getTextSnippetType18ItemView. The null checks
                // below skip styling if either id is missing.
                val titleView = itemView.findViewById<ZTextView>(R.id.title)
                val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
                if (titleView != null) {

                    ViewUtils.setZTextData(
                        titleView,
                        ZTextData.Companion.create(
                            type = 24,
                            data = item.titleData,
                            colorRes = R.color.sushi_grey_900
                        )
                    )
                }
                if (subtitleView != null) {

                    ViewUtils.setZTextData(
                        subtitleView,
                        ZTextData.Companion.create(
                            type = 11,
                            data = item.subtitleData,
                            colorRes = R.color.sushi_grey_900
                        )
                    )
                }
                this.addView(itemView)
                if (showDivider) {
                    this.addView(space)
                }
            }
        }
    }


    /**
     * A null data or a null horizontalItemsList leaves the row from the previous bind in place.
     * Only an empty list clears it.
     */
    override fun setData(data: TextSnippetType19Data?) {
        data ?: return
        data.horizontalItemsList?.let {
            setItemsData(it)
        }
    }

    init {
        // Full width is what gives the weighted spacers room to spread.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }


}
