/*
 * Shows a checkbox row with a title and subtitle, bound from CheckBoxSnippetType4Data. setData
 * stores the data and builds the title first. A title longer than its character limit is cut and
 * gets a coloured read-more suffix. setData then styles and wires the checkbox. expandTitle
 * redraws the title in full. Taps on the row, the title and the checkbox go to
 * ZCheckboxType4ClickListener with different integer codes. Checked changes go to
 * CheckedChangeHandler. Both are given this view.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class ZCheckboxType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType4Data> {

    interface Interaction {
        fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)
    }

    @JvmField
    var data: CheckBoxSnippetType4Data? = null
    val checkBox: ZCheckBox
    val title: ZTextView
    val subtitle: ZTextView

    /**
     * The child views must be found before setData runs. setTitle later replaces the title's
     * listener here, depending on whether the title is shown cut or in full.
     */
    init {
        View.inflate(context, R.layout.checkbox_snippet_type_4, this)
        checkBox = findViewById(R.id.checkbox)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        title.setOnClickListener(ZCheckboxType4ClickListener(this, 1))
        setOnClickListener(ZCheckboxType4ClickListener(this, 3))
    }

    /**
     * Stays null until setData receives non-null data.
     */
    val dataId: String?
        get() = data?.id

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun expandTitle(view: ZCheckboxType4Snippet) {
            // Passing true skips the cut, so the whole title is drawn and its listener is reset to
            // code 1.
            view.setTitle(true)
        }
    }

    private fun setCheckBoxButtonTint(data: ColorData?) {
        val ctx = context
        val colorInt = data?.let { getColorFromData(ctx, it) } ?: getColorFromAttr(R.attr.themeColor500, ctx)
        // An empty state array matches every state, so the checkbox gets one colour whether
        // checked or not. The theme colour is the fallback when no colour data is given.
        val colorStateList = ColorStateList(arrayOf(IntArray(0)), intArrayOf(colorInt))
        checkBox.buttonTintList = colorStateList
    }

    private fun setTitle(shouldFocus: Boolean) {
        val titleData = data?.titleData
        val text = titleData?.text
        // The full text is shown when there is no text or no limit, when the limit already covers
        // the text, or when expansion is asked for. For example, a limit of 80 on a 60-character
        // title shows all 60, while a 120-character title takes the else branch.
        if (text.isNullOrEmpty() || titleData?.maxCharLimit == null || titleData.maxCharLimit!! >= titleData.text!!.length || shouldFocus) {
            // Once the full title is shown there is nothing left to expand, so the title's toggle
            // listener is set in place of the expand listener.
            title.setOnClickListener(ZCheckboxType4ClickListener(this, 1))
            val finalTitleData = ZTextData.Companion.create(12, data?.titleData)
            ViewUtils2.setTextData(title, finalTitleData)
        } else {
            val readMoreText = titleData.suffixButton?.text ?: resources.getString(R.string.read_more_all_small)
            val readMoreTextColor = getColorFromData(context, titleData.suffixButton?.color) ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
            val finalTitleData = ZTextData.Companion.create(12, titleData)
            val ctaSeparatorTitle = resources.getString(R.string.expandable_text_delimiter)

            if (finalTitleData.text.isEmpty()) {
                title.visibility = View.GONE
            } else {
                title.visibility = View.VISIBLE
                // Cut the title at its character limit and append the read-more suffix in its own colour
                val updatedData = ZTextData.Companion.copyWithText(
                    TextUtils.concat(finalTitleData.text.subSequence(0, titleData.maxCharLimit!!), ctaSeparatorTitle, " ", readMoreText),
                    finalTitleData
                )
                ViewUtils2.setTextData(title, updatedData)
                // The span covers the last readMoreText.length characters, which is the suffix
                // appended last. For example, 80 kept characters plus the delimiter, a space and a
                // 9-character suffix colour only those final 9.
                val spannableString = SpannableStringBuilder(title.text)
                spannableString.setSpan(
                    ForegroundColorSpan(readMoreTextColor),
                    spannableString.length - readMoreText.length,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                title.text = spannableString
            }
            // A cut title gets code 0 on tap, which is different from the code 1 set once the text
            // is complete.
            title.setOnClickListener(ZCheckboxType4ClickListener(this, 0))
        }
        // The layout config is applied after either branch has set the text.
        ViewUtils2.applyLayoutConfig(title, data?.titleLayoutConfigData)
        val subtitleData = data?.subTitleData
        if (subtitleData != null) {
            val finalSubtitleData = ZTextData.Companion.create(12, subtitleData)
            ViewUtils2.setTextData(subtitle, finalSubtitleData)
        } else {
            subtitle.visibility = View.GONE
        }
    }

    override fun setData(data: CheckBoxSnippetType4Data?) {
        // Null data leaves the previously bound views and data unchanged.
        if (data == null) {
            return
        }
        this.data = data
        setTitle(false)
        val checkBoxData = data.checkBoxData
        if (checkBoxData != null) {
            checkBox.visibility = View.VISIBLE
            setCheckBoxButtonTint(checkBoxData.color)
            checkBox.setOnClickListener(ZCheckboxType4ClickListener(this, 2))
            // Clearing the listener first means that restoring the stored checked state does not
            // fire the old handler. The handler is attached again afterwards with the new data.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.setChecked(data.checkBoxData?.isChecked == true)
            checkBox.setOnCheckedChangeListener(CheckedChangeHandler(6, data, this))
            // Only size "mini" shrinks the box to 75% on both axes. Any other value, or null,
            // keeps full size.
            checkBox.scaleX = if (checkBoxData.size == "mini") 0.75f else 1f
            checkBox.scaleY = if (checkBoxData.size == "mini") 0.75f else 1f
        } else {
            checkBox.visibility = View.GONE
        }
        // The layout config and margins are applied even when the checkbox is hidden.
        ViewUtils2.applyLayoutConfig(checkBox, data.checkboxLayoutConfigData)
        ViewUtils2.setMargins(checkBox, data.checkboxLayoutConfigData)
    }
}
