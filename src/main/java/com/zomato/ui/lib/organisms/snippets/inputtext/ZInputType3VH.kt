/*
 * Lays out a horizontal row with a title on the left and a numeric input with an optional suffix
 * on the right, and keeps the typed amount formatted while writing a plain numeric copy back into
 * the bound data. Each edit goes through the companion onTextChanged, which shows or hides the
 * suffix, adds the prefix, regroups digits via setCommas and reports the normalized text through
 * Interaction.handleFormField. Every programmatic text change goes through setTextAndResize, which
 * detaches the shared textWatcher first so the change does not loop back into onTextChanged, then
 * picks the largest text type that fits. setData must run before formatting does anything, since
 * most steps read the data field.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.zomato.android.zcommons.otpBottomSheet.OtpTextWatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable
import com.zomato.ui.lib.utils.ImageUtils
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

/**
 * Implements DataBindable through setData and ViewRenderer through the attach and detach hooks; a
 * null interaction means form updates and focus callbacks are skipped.
 */
class ZInputType3VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZInputTextDataType3>, ViewRenderer {

    /**
     * Null until setData binds an item; while null, prefix, suffix, grouping and currency
     * formatting are all skipped.
     */
    @JvmField
    var data: ZInputTextDataType3? = null
    val titleView: ZTextView = ZTextView(context)
    /**
     * The editText!! calls throughout this class throw if the added TextInputEditText is not
     * exposed as the field's editText.
     */
    val inputField: ZTextInputField = ZTextInputField(context).apply { addView(TextInputEditText(context)) }
    val suffixView: ZTextView = ZTextView(context)
    /**
     * Used only as the fallback width margin in setTextAndResize when the field has not been
     * measured yet.
     */
    val pageSidePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned once in init; setTextAndResize returns early if it is null.
     */
    val textWatcher: OtpTextWatcher?
    interface Interaction : FormFieldInteraction {
        fun onEditButtonClick(actionItemData: ActionItemData?)

        fun onZInputType3TimerEnd(actionItemData: ActionItemData?)

        fun changeZInputType4BottomButtonState(isEnabled: Boolean)
        
        fun onDetailPageAnimationCompleted()
    }
    companion object {
        const val zero = 0  
        @JvmStatic
        fun onTextChanged(vh: ZInputType3VH, s: String) {
            val length = s.length
            val suffixView = vh.suffixView
            val data = vh.data?.suffixTextData?.text
            // The suffix is shown only when there is input and the suffix text is non-empty.
            if (length > 0 && data != null && data.length > 0) {
                suffixView.setText(vh.data?.suffixTextData?.text)
                suffixView.visibility = View.VISIBLE
            } else
                suffixView.visibility = View.GONE
            val prefixText = vh.data?.prefixText?.takeIf {
                it.text.isNotEmpty()
            }
            if (prefixText != null) {
                val prefix = prefixText.text.toString()
                // Input that is only the prefix clears the field and returns before data.text is
                // updated in this call.
                if (s == prefix) {
                    vh.inputField.editText!!.setText("")
                    return
                }
                if (s.isNotEmpty() && !s.contains(prefixText.text)) {
                    vh.setTextAndResize(prefix + s)
                }
            }
            // A null disableGrouping counts as grouping enabled.
            if (vh.data?.disableGrouping != true) vh.setCommas(s)
            vh.data?.let {
                // Stores the normalized number, not the displayed text, before handing the item to
                // the interaction.
                it.text = vh.normalizeInput(s)
                vh.interaction?.handleFormField(it)
            }
        }
    }
    init {
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        orientation = HORIZONTAL
        // The title takes 40% of the row and the input container the remaining 60%.
        titleView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.4f) 
        val inputFieldContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.6f) 
        }
        // Weight 1 lets the input fill the container while the suffix keeps its own width at the
        // end.
        inputField.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) 
        suffixView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Accepts digits, '.' and the locale's decimal separator, so either can be typed.
        inputField.editText!!.keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSeparator")
        inputField.editText!!.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField.editText!!.gravity = Gravity.END or Gravity.BOTTOM
        inputField.editText!!.background = null
        titleView.gravity = Gravity.CENTER_VERTICAL
        gravity = Gravity.BOTTOM
        // Mode 2 of the watcher hands each change to onTextChanged.
        textWatcher = OtpTextWatcher(this, 2)
        inputField.setTextWatcher(textWatcher)
        addView(titleView)
        inputField.editText!!.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )
        inputFieldContainer.addView(inputField)
        inputFieldContainer.addView(suffixView)
        inputFieldContainer.gravity = Gravity.END or Gravity.BOTTOM
        suffixView.gravity = Gravity.END
        suffixView.visibility = View.GONE

        addView(inputFieldContainer)
        inputField.requestFocus()
        // Posted 100 ms after focus is requested; a detach before then cancels it.
        val runnable = SnippetActionRunnable(this,19)
        handler.postDelayed(runnable, 100)

    }

    private fun setCommas(s: String?) {
        if (s.isNullOrEmpty()) {
            return
        }
        val lastChar = s.lastOrNull()
        // A trailing decimal separator is kept as typed, because formatting the number would
        // remove it.
        if (lastChar == data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator) {
            setTextAndResize(s)
            return
        }
        try {
            var formattedString = ""
            val prefixText = data?.prefixText?.text?.toString().nullToEmpty()
            // Keep a trailing decimal point or zeros that formatting would drop
            val decimalAddition = when {
                s.endsWith(".") -> "."
                s.endsWith(".0") -> ".0"
                s.endsWith(".00") -> ".00"
                else -> ""
            }
            val source = normalizeInput(s)
            data?.currencyFormatter?.let {
                formattedString = it.format(BigDecimal(source))
                // If formatting leaves nothing beyond the prefix, the field is cleared instead of
                // showing a bare prefix.
                if ("$prefixText$formattedString$decimalAddition" == prefixText) {
                    setTextAndResize("")
                } else {
                    setTextAndResize("$prefixText$formattedString$decimalAddition")
                }
            }
        } catch (ex: NumberFormatException) {
            setTextAndResize("")
        }
    }

    /**
     * Example with default symbols: "$1,234.5" loses the comma, then the "$", giving "1234.5".
     * Grouping separators are removed before the decimal separator becomes '.', so with ',' as the
     * decimal separator, "12,5" becomes "12.5".
     */
    fun normalizeInput(s: String): String {
        var source = s.trim()
        if (data?.disableGrouping != true) {
            source = source.filter {
                it != (data?.currencyFormatter?.decimalFormatSymbols?.groupingSeparator ?: ',')
            }
        }
        source = source.replace("[^0-9.,]".toRegex(), "")
        source = source.replace(data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.', '.')
        data?.prefixText?.text?.let {
            source = source.removePrefix(it)
        }
        return source
    }

    fun setTextAndResize(s: String?) {
        val textWatcher = textWatcher ?: return
        val textInputField = inputField
        // Setting text with the watcher attached would call onTextChanged again and loop through
        // setCommas.
        textInputField.removeTextWatcher(textWatcher)
        textInputField.editText!!.setText(s)
        textInputField.setTextWatcher(this.textWatcher!!)
        if (!s.isNullOrBlank()) {
            var maxWidth = textInputField.width
            if (maxWidth == 0) {
                // Before layout the width is 0, so half the screen width minus the page padding is
                // used instead.
                maxWidth = ViewUtils2.getScreenWidth(context) / 2 - pageSidePadding
            }
            // Worked example with the default 49: startIndex = (49 / 10) * 10 + 1 = 41, so types
            // 41 up to 50 are measured.
            val maxSize = data?.subtitle2Data?.type ?: 49
            var startIndex = ((maxSize / 10) * 10) + 1
            // Grow the text type from the lowest of its group until the text fills the available width
            var textWidth = ImageUtils.getTextBounds(
                s,
                ZTextView.getTextSizeInPx(startIndex, context.resources).toFloat(),
                ImageUtils.getTypeface(context, maxSize)
            ).width()
            var currentSize = startIndex
            // The loop can end at maxSize + 1, which the next line caps at maxSize.
            while (textWidth < maxWidth && currentSize <= maxSize) {
                currentSize++
                textWidth = ImageUtils.getTextBounds(
                    s,
                    ZTextView.getTextSizeInPx(currentSize, context.resources).toFloat(),
                    ImageUtils.getTypeface(context, maxSize)
                ).width()
            }
            var fontSize = if (currentSize > maxSize) maxSize else currentSize
            // If the last measured size overflows, one step smaller is used, but never below
            // startIndex.
            if (textWidth > maxWidth) {
                fontSize--
            }
            if (fontSize < startIndex) {
                fontSize = startIndex
            }
            textInputField.setZTextViewType(fontSize)
            // The suffix gets the same type so it matches the input text.
            suffixView.setTextViewType(fontSize)
        }
        // Puts the caret at the end after every rewrite, including when the text is empty.
        textInputField.editText!!.setSelection(textInputField.editText!!.text?.length ?: 0)
    }

    override fun onAttachToWindow() {

    }

    override fun onDetachFromWindow() {
        // Removes the pending delayed runnable so it does not run after detach.
        handler.removeCallbacksAndMessages(null)
        if (inputField.editText!!.isFocused) {
            interaction?.onFocusChange(false)
        }
    }

    override fun setData(item: ZInputTextDataType3?) {
        // A null item is ignored and the previously bound data stays.
        item ?: return
        data = item
        val inputFilter = item.inputFilter
        val textInputField = inputField
        if (inputFilter != null) {
            // Replaces every existing filter on the field with this single filter.
            textInputField.editText!!.filters = arrayOf(inputFilter)
        }
        ViewUtils2.setTextData(titleView, item.titleData)
        if (data?.subtitle2Data?.text.isNullOrEmpty()) {
            textInputField.editText!!.hint = data?.placeHolderData?.text
            // With no value, the placeholder is shown as a hint and the empty text is set without
            // triggering onTextChanged.
            textInputField.setZTextViewType(data?.placeHolderData?.type ?: 49)
            ViewUtils2.getColorFromData(context, data?.hintColor)?.let { textInputField.editText?.setHintTextColor(it) }
            setTextAndResize("")
        } else {
            // The watcher stays attached here, so this text goes through onTextChanged. Converting
            // '.' to the locale's decimal separator lets normalizeInput read it back correctly.
            textInputField.editText!!.setText(
                data?.subtitle2Data?.text.toString()
                    .replace(
                        '.',
                        data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.'
                    )
            )
        }
    }
}
