/*
 * Shows a type 3 multiline text snippet. The constructor inflates the layout and hooks up the
 * button. setData then fills the title, image, left icon and button from a
 * MultilineTextSnippetDataType3 and rebuilds a vertical stack of subtitle texts. The last bound
 * data is kept so that a button click can report it to the optional Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class MultilineTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType3> {

    /**
     * Views are looked up lazily on first use, which works only after the inflate in init has
     * added the layout as children.
     */
    val verticalLinearLayout by lazy { findViewById<LinearLayout>(R.id.verticalSubtitlesLL) }
    /**
     * Only setData writes this. The button click handler reads it.
     */
    var data: MultilineTextSnippetDataType3? = null
        private set
    val image by lazy { findViewById<ZRoundedImageView>(R.id.image) }
    val title by lazy { findViewById<ZTextView>(R.id.title) }
    val leftIcon by lazy { findViewById<ZIconFontTextView>(R.id.left_icon) }
    val button by lazy { findViewById<ZButton>(R.id.button) }

    init {
        inflate(context, R.layout.layout_multi_line_text_snippet_type_3, this)
        // The click lambda reads data at tap time, so it reports whatever setData bound last, or
        // null before any bind.
        ViewUtils2.setOnClickWithData(
            button,
            { data?.button },
            { interaction?.onMultilineTextSnippetType3ButtonClicked(data) }
        )
    }

    override fun setData(data: MultilineTextSnippetDataType3?) {
        // A null item is ignored, and the previous content and data stay shown.
        data ?: return
        this.data = data
        ViewUtils2.setTextData(title, ZTextData.create(23, data.titleData))
        ViewUtils2.setImageData(image,data.imageData,1f)
        ViewUtils2.setIconData(leftIcon, data.leftIcon)
        ZButton.applyButtonDataDefault(button, data.button)
        title.gravity = ViewUtils2.getGravityForAlignment(data.titleData?.alignment)

        // A null or empty list falls through to the Elvis branch and hides the container.
        data.verticalSubtitles?.takeIf { it.isNotEmpty() }?.run {
            verticalLinearLayout.context?.let { context ->
                verticalLinearLayout.visibility = View.VISIBLE
                val sushiGrey600 = R.color.sushi_grey_600
                // The view is reused across binds, so the old rows are cleared first; otherwise
                // subtitles from earlier items would pile up.
                verticalLinearLayout.removeAllViews()
                for (item in this) {
                    // Each item adds two children: the text view, then this empty padded layout.
                    // Three subtitles therefore give six children.
                    val subtitleLl = LinearLayout(context)
                    subtitleLl.orientation = LinearLayout.VERTICAL
                    subtitleLl.gravity = Gravity.CENTER_VERTICAL
                    val subtext = ZTextView(context)
                    // Markdown is parsed only when isMarkdown is exactly 1. Any other value uses
                    // the raw text.
                    val text =
                        if (item.isMarkdown == 1) ViewUtils2.parseMarkdown(
                            context,
                            item.text
                        ) else item.text
                    // The text colour is passed as the grey resource, and the text is capped at
                    // three lines.
                    ViewUtils2.setTextData(subtext, ZTextData.create(
                       21,
                       item,
                        textColorResId = sushiGrey600,
                        text = text,
                        maxLines = 3,
                    ))
                    verticalLinearLayout.addView(subtext)
                    // This cast succeeds only after addView, because a vertical LinearLayout gives
                    // a child without params its default LinearLayout.LayoutParams when the child
                    // is added. Before that, layoutParams is null and the margin would be skipped.
                    subtext.layoutParams = (subtext.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        // adds slight top spacing for separation between two vertical texts
                        topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    }
                    // adds slight bottom spacing(nano) below each vertical text(including the last) and separates the vertical texts from remaining content of the snippet. The top spacing exists(macro)
                    subtitleLl.setPadding(
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                        0,
                        0
                    )
                    verticalLinearLayout.addView(subtitleLl)
                }
            }
        } ?: run { verticalLinearLayout.visibility = View.GONE }
    }

    /**
     * The host implements this to handle the button tap; it receives the currently bound data.
     */
    interface Interaction {
        fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?)
    }

    companion object
}
