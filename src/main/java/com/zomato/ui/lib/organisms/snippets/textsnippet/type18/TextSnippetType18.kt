/*
 * Shows a vertical, full-width strip with a title and optional top and bottom separators, filled
 * from TextSnippetType18Data. The two init blocks run in the order they are declared. The first
 * inflates the layout into this view, and the second then finds the child views inside it. setData
 * shows or hides each separator depending on whether its config is present, and turns the title
 * into white text. It then sets a gradient background, or clears the background when no gradient
 * is given.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.ImageUtils

class TextSnippetType18 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), DataBindable<TextSnippetType18Data> {

    init {
        LayoutInflater.from(context).inflate(com.zomato.ui.lib.R.layout.text_snippet_type_18, this)
        // Width matches the parent and height wraps the content, whatever the parent asks for.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    val topSeparatorView: GenericSeparatorView
    val bottomSeparatorView: GenericSeparatorView
    val titleView: ZTextView

    /**
     * This block must stay below the inflating init block, because findViewById only finds
     * children once the layout has been inflated.
     */
    init {
        titleView = findViewById(com.zomato.ui.lib.R.id.title)
        topSeparatorView = findViewById(com.zomato.ui.lib.R.id.top_separator)
        bottomSeparatorView = findViewById(com.zomato.ui.lib.R.id.bottom_separator)
    }

    override fun setData(data: TextSnippetType18Data?) {
        // Null data returns early, so the view keeps whatever it showed from an earlier bind.
        if (data == null) return
        data.topSeparator?.let {
            topSeparatorView.visibility = View.VISIBLE
            topSeparatorView.setData(it.toSeparatorType())
        } ?: run {
            topSeparatorView.visibility = View.GONE
        }
        data.bottomSeparator?.let {
            bottomSeparatorView.visibility = View.VISIBLE
            bottomSeparatorView.setData(it.toSeparatorType())
        } ?: run {
            bottomSeparatorView.visibility = View.GONE
        }
        val textData = ZTextData.create(type = 33, text = data.titleData,
            colorResId = com.zomato.ui.lib.R.color.sushi_white)
        titleView.setTextData(textData)
        // The pixel size of sushi_spacing_femto is passed along with the gradient. Without a
        // gradient the background becomes null, and bgColor is never applied here.
        data.gradientColorData?.let {
            ImageUtils.setGradientBackground(this, it, getDimensionPixelSize(R.dimen.sushi_spacing_femto, context))
        } ?: run {
            background = null
        }
    }

    // Carries the separator's type, colour, background and gradient over to the separator view's data.
    private fun SnippetConfigSeparator.toSeparatorType(): SnippetConfigSeparatorType {
        return SnippetConfigSeparatorType(snippetConfigSeparatorType?.type, colorData = colorData,
            bgColor = bgColor, gradient = gradient)
    }
}
