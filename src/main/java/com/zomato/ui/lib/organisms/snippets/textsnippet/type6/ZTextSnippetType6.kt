/*
 * Renders a vertical text snippet: a title, two subtitles, a description cut to a character limit
 * with a see more or see less tail, and an optional boxed bottom section with a button. setData
 * stores the model in currentData before drawing, and the click listeners set up in init read that
 * field later, so taps report the model bound last. A tap on the description only hands the model
 * to Interaction; the text changes only when it is rendered again with a different isExpanded.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ZTextSnippetType6Data> {

    /**
     * Fallback cut-off used when the description's maxCharLimit is null.
     */
    private val defaultCharLimit = 250
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val bottomContainer: LinearLayout
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val rightButton: ZButton
    private val expandableDescription: ZTextView
    /**
     * Stays null until the first non-null bind, and until then both click listeners do nothing.
     */
    var currentData: ZTextSnippetType6Data? = null

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_6, this)
        val bottomContainer: LinearLayout = findViewById(R.id.bottom_container)
        val bottomSubtitle: ZTextView = findViewById(R.id.bottom_container_subtitle)
        val bottomTitle: ZTextView = findViewById(R.id.bottom_container_title)
        val expandableDescription: ZTextView = findViewById(R.id.expandableDescription)
        val rightButton: ZButton = findViewById(R.id.rightButton)
        val subtitle1: ZTextView = findViewById(R.id.subtitle1)
        this.subtitle1 = subtitle1
        val subtitle2: ZTextView = findViewById(R.id.subtitle2)
        this.subtitle2 = subtitle2
        val title: ZTextView = findViewById(R.id.title)
        this.title = title
        this.bottomContainer = bottomContainer
        this.bottomSubtitle = bottomSubtitle
        this.bottomTitle = bottomTitle
        this.expandableDescription = expandableDescription
        this.rightButton = rightButton
        orientation = VERTICAL
        ViewUtils.setRoundedBackgroundWithStroke(
            bottomContainer,
            resources.getColor(R.color.sushi_grey_050),
            resources.getDimension(R.dimen.sushi_corner_radius),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
            resources.getDimension(R.dimen.dimen_5),
            resources.getDimension(R.dimen.dimen_10)
        )
        expandableDescription?.setOnClickListener {
            interaction?.onExpandableTextClicked(currentData ?: return@setOnClickListener)
        }
        rightButton.setOnClickListener {
            // The tap is dropped if there is no model, no bottom container, no button data or no
            // click action.
            interaction?.onZTextSnippetType6ButtonClicked(currentData?.bottomContainer?.rightButtonData?.clickAction ?: return@setOnClickListener)
        }
    }

    fun renderExpandableText(data: ZTextData?, isExpanded: Boolean) {
        // if data is null, return
        if (data == null) {
            expandableDescription?.visibility = View.GONE
            return
        }
        // is the text short
        val charLimit = (data.maxCharLimit ?: defaultCharLimit)
        val charCount = data.text.length

        // Only text strictly shorter than the limit skips the action text: with the default 250, a
        // 249-character text is set as is, while a 250-character one gets see more after all 250
        // characters.
        if (charLimit > charCount) {
          ViewUtils.setTextData(expandableDescription, data)
            return
        }

        expandableDescription.visibility = View.VISIBLE

        // Text constants
        val dividerText = if (isExpanded) "" else resources.getString(R.string.expandable_text_delimiter)
        val actionText = resources.getString(if (isExpanded) R.string.see_less else R.string.see_more)

        // Length sets
        val actionTextLength = actionText.length

        // Get char Limit
        val modifiedCharLimit = (if (isExpanded) data.text.length else (data.maxCharLimit ?: charLimit))

        // Color to separate see less etc
        val color_text_default = R.attr.color_text_default

        // Given the length check above, this branch is reached only when the text is empty and the
        // limit is zero or less.
        if (data.text.isEmpty()) {
            expandableDescription.visibility = View.GONE
        } else {
            expandableDescription.visibility = View.VISIBLE
            val rawModifiedString: CharSequence = TextUtils.concat(
                data.text.subSequence(0, modifiedCharLimit),
                dividerText,
                " ",
                actionText
            )

            val modifiedString = SpannableString(rawModifiedString)
            val actionTextColor = ThemeUtils.getColorFromAttr(color_text_default, expandableDescription.context)

            // The action text is the last piece of the concatenation, so the final
            // actionTextLength characters are exactly see more or see less, and only they get the
            // theme's default text colour.
            modifiedString.setSpan(
                ForegroundColorSpan(actionTextColor),
                modifiedString.length - actionTextLength,
                modifiedString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
          ViewUtils.setTextData(expandableDescription, ZTextData.copyWithText(modifiedString, data))
        }
    }

    override fun setData(data: ZTextSnippetType6Data?) {
        // A null model is ignored, leaving the previous content and currentData in place.
        data ?: return
        this.currentData = data
        ViewUtils.setTextData(title, data.titleData)
        ViewUtils.setTextData(subtitle1, data.subtitle1Data)
        ViewUtils.setTextData(subtitle2, data.subtitle2Data)
        renderExpandableText(data.expandableDescription, data.isExpanded)
        val bottomContainer = data.bottomContainer
        // Without a bottom container the whole box is hidden; its children keep whatever they
        // showed before.
        bottomContainer?.let {
            this.bottomContainer.visibility = View.VISIBLE
            ViewUtils.setTextData(bottomTitle, it.titleData)
            ViewUtils.setTextData(bottomSubtitle, it.subtitle1Data)
            ZButton.applyButtonDataDefault(rightButton, it.rightButtonData)
        } ?: run { this.bottomContainer.visibility = View.GONE }

    }

  /**
   * Callbacks for the two taps wired in init; both are skipped when interaction is null.
   */
  interface Interaction {
    fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)
    fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
  }
}
