/*
 * A vertical layout that inflates a title, three subtitles and a separator, and binds them from
 * TextSnippetType16Data. setData keeps the item, sets or clears the background, and gives each
 * text view a fixed type code and the secondary text colour. A click anywhere on the view is
 * tracked and reported to interaction together with the data held at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.lib.R

class TextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType16Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType16Data> {

    private val separatorView: ZSeparator
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val titleView: ZTextView

    init {
        inflate(context, R.layout.text_snippet_type_16, this)
        separatorView = findViewById(R.id.item_container_divider)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        titleView = findViewById(R.id.title)

        // These match-width, wrap-height params apply only until a parent sets its own.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL

        // Both lambdas read data when the click happens, so a click before any setData passes
        // null.
        ViewUtils2.setTrackedClickListener(
            this,
            { data },
            { interaction?.onSnippetInteraction(data, this@TextSnippetType16) }
        )

        subtitleView.compoundDrawablePadding = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    }

    /**
     * The JVM name is changed because the default setter, setData, would clash with the overriding
     * setData method below.
     */
    @set:JvmName("setDataValue")
    var data: TextSnippetType16Data? = null

    override fun setData(data: TextSnippetType16Data?) {
        // A null item returns early and leaves the previous data and view state as they were.
        val currentData = data ?: return
        this.data = currentData

        val bg = context.resolveColor(currentData.bgColor)

        // The background color is applied only when decoration is explicitly turned off
        (if (currentData.shouldUseDecoration == false) bg else null)?.let {
            setBackgroundColor(it)
        } ?: run {
            background = null
        }

        val titleZTextData = ZTextData.create(23, data.title, colorAttr = R.attr.color_text_secondary)
        titleView.setTextViewData(titleZTextData)
        titleView?.apply {
            // When the title or its alignment is missing, the title is centred horizontally.
            gravity = data.title?.alignment?.let { ViewUtils2.getTextGravity(it) } ?: Gravity.CENTER_HORIZONTAL
        }

        val subtitle1ZTextData = ZTextData.create(23, data.subtitle1, colorAttr = R.attr.color_text_secondary)
        subtitleView.setTextViewData(subtitle1ZTextData)

        val subtitle2ZTextData = ZTextData.create(33, data.subtitle2, colorAttr = R.attr.color_text_secondary)
        subtitle2View.setTextViewData(subtitle2ZTextData)

        val subtitle3ZTextData = ZTextData.create(22, data.subtitle3, colorAttr = R.attr.color_text_secondary)
        subtitle3View.setTextViewData(subtitle3ZTextData)

        // The separator shows whenever subtitle3 is non-null, whatever its text.
        data.subtitle3?.let { separatorView.visibility = View.VISIBLE } ?:  run {
            separatorView.visibility = View.GONE
        }
        // This runs after visibility is set. R.color.sushi_grey_100 is passed as the default
        // colour.
        ViewUtils2.setSeparatorData(separatorView, data.separator, defaultColorRes = R.color.sushi_grey_100)
    }
}
