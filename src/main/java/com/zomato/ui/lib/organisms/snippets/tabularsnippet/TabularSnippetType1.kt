/*
 * Shows a rounded card with a wrapping row of title and subtitle items, split by thin grey
 * separators, and a footer text below them. The constructor inflates the layout, finds the footer
 * and item container, and applies padding. setData then paints the background, sets the footer and
 * rebuilds the items.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TabularSnippetType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = defaultValue
) : LinearLayout(context, attributeSet, defStyle), DataBindable<ZTabularSnippetType1Data> {

    /**
     * Colours and sizes are resolved lazily, on first use, from the view's context.
     */
    private val teal100Color by lazy { ContextCompat.getColor(context, R.color.sushi_teal_100) }
    private val grey200Color by lazy { ContextCompat.getColor(context, R.color.sushi_grey_200) }
    private val cornerRadius by lazy { resources.getDimension(R.dimen.sushi_spacing_macro) }
    private val spacingPico by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) }

    private val footerView: ZTextView
    private val itemsLayout: FlexboxLayout

    init {
        inflate(context, R.layout.tabular_snippet_type1_layout, this)
        footerView = findViewById(R.id.footer)
        itemsLayout = findViewById(R.id.itemsLayout)
        // This holds a dimension resource id, not pixels, and is reused for three of the layout
        // config values.
        val padding = R.dimen.sushi_spacing_page_side
        orientation = VERTICAL
        ViewUtils.setLayoutConfig(
            this,
            LayoutConfigData(
                0,
                0,
                0,
                0,
                padding,
                R.dimen.sushi_spacing_between_large,
                padding,
                padding
            )
        )
    }

    /**
     * Builds a fresh separator that is spacingPico wide and as tall as its content, filled with
     * grey200.
     */
    private fun getSeparatorView(): View {
        return View(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                spacingPico,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(grey200Color)
        }
    }

    /**
     * Removes the old children first, so rebinding never stacks rows. Null items hide the
     * container, while an empty list leaves it visible but empty.
     */
    private fun setItemListData(data: ZTabularSnippetType1Data) = with(itemsLayout) {
        this.removeAllViews()
        data.items?.let {
            visibility = View.VISIBLE
            it.forEachIndexed { index, item ->
                val view = LayoutInflater.from(this@TabularSnippetType1.context).inflate(R.layout.tabular_snippet_type1_item, this, false)
                val titleTextView = view.findViewById<ZTextView>(R.id.item_title)
                val subtitleTextView = view.findViewById<ZTextView>(R.id.item_subtitle)
                ViewUtils.setTextData(titleTextView, item.titleData)
                ViewUtils.setTextData(subtitleTextView, item.subtitleData)
                addView(view)
                // Separators go only between items: three items give five children, item,
                // separator, item, separator, item.
                if (index < it.size - 1) {
                    addView(getSeparatorView())
                }
            }

        } ?: run {
            visibility = View.GONE
        }
    }

    override fun setData(data: ZTabularSnippetType1Data?) {
        // Null data returns early and leaves the previously bound content on screen.
        data ?: return
        // The background falls back to teal100 when bgColor is missing or cannot be resolved.
        ViewUtils.setRoundedBackground(
            ViewUtils.getColor(context, data.bgColor) ?: teal100Color,
            cornerRadius,
            this
        )
        ViewUtils.setTextData(footerView, data.footerSubtitle)
        setItemListData(data)
    }

    companion object {
        /**
         * This is the default defStyle passed to LinearLayout when callers give none.
         */
        const val defaultValue = 0
    }
}
