/*
 * Renders a form text field: inflates a layout holding a title, an error subtitle, an input field
 * and a reverse character counter, then configures them from a TextFieldData in setData. setData
 * binds the labels, builds the input filters, picks one of two layouts (a boxed reverse counter or
 * the input's own counter), applies IME action and line limits, and writes the bound text last. A
 * TextFieldWatcher installed by setData copies every edit back into the same TextFieldData and
 * reports it through interaction. It also recomputes the counter, text size, regex validity and
 * subtitle visibility. The main-thread handler is cleared when the view detaches.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * interaction receives the edited data and the valid or invalid button state from the watcher;
 * inputFilter, when given, is placed first in the filter list built by setData.
 */
class TextFieldSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldInteraction? = null,
    private val inputFilter: InputFilter?
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextFieldData> {
    val debounceMillis = 500L
    private var data: TextFieldData? = null
    private var sliderCard: SliderCardCallbacks? = null
    private val handler = Handler(Looper.getMainLooper())
    private val defaultText = ""
    /**
     * Matched as a substring of data.inputType, both to add an AllCaps filter and to set isAllCaps
     * on the edit text.
     */
    private val allCapsInputType = "capitals"
    /**
     * Property initializers run in declaration order, so the layout must be inflated into this
     * view here before the findViewById lookups below can find their children.
     */
    val contentView =
        View.inflate(context, R.layout.form_field_textfield, this)
    val inputField = findViewById<ZTextInputField>(R.id.edit_text)
    private val reverseCounterView = findViewById<ZTextView>(R.id.reverse_char_counter)
    private val titleView = findViewById<ZTextView>(R.id.title)
    private val subtitleView = findViewById<ZTextView>(R.id.subtitle)

    /**
     * Drops every pending callback or message on the main-thread handler so none runs after the
     * view has left the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Styles the counter container: colors come from data with grey and white fallbacks, and the
     * border and counter text turn red_700 only when maxLength is non-null and currentLength
     * exceeds it, e.g. max 10 and length 11 is red while length 10 is not. Padding comes from
     * layoutConfigData when present, otherwise nano, nano, 2×nano, 2×nano.
     */
    fun applyCounterStyle(container: View?, currentLength: Int, maxLength: Int?) {
        container?.let {
            val radiusDp = getDimenPixelOffset(R.dimen.sushi_spacing_base, it.context)
            val backgroundColor = it.context.getColorFromData(data?.bgColor)
                ?: ContextCompat.getColor(it.context, R.color.sushi_white)
            val normalBorderColor = it.context.getColorFromData(data?.borderColor)
                ?: ContextCompat.getColor(it.context, R.color.sushi_grey_300)
            val counterColor = it.context.getColorFromData(data?.counterTextColor)
                ?: ContextCompat.getColor(it.context, R.color.sushi_grey_400)

            // Every entry of the radius array is the same value, so all corners share one radius.
            it.setRoundedBackgroundWithBorder(
                backgroundColor,
                floatArrayOf(
                    radiusDp.toFloat(), radiusDp.toFloat(), radiusDp.toFloat(),
                    radiusDp.toFloat(), radiusDp.toFloat(), radiusDp.toFloat(),
                    radiusDp.toFloat(), radiusDp.toFloat()
                ),
                if (maxLength != null && currentLength > maxLength) ContextCompat.getColor(
                    it.context,
                    R.color.sushi_red_700
                ) else normalBorderColor,
                it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )

            val textColor = if (maxLength != null && currentLength > maxLength)
                ContextCompat.getColor(it.context, R.color.sushi_red_700) else counterColor
            reverseCounterView.setTextColor(textColor)

            // With no counterFont, the counter falls back to text view type 12.
            reverseCounterView.setTextViewType(
                data?.counterFont?.let { font -> getTextViewType(font) } ?: 12
            )
            val spacingNano = getDimenPixelOffset(R.dimen.sushi_spacing_nano, it.context)
            val layoutConfig = data?.layoutConfigData
            if (layoutConfig != null) {
                it.setPaddingRelative(
                    layoutConfig.paddingStart,
                    layoutConfig.paddingTop,
                    layoutConfig.paddingEnd,
                    layoutConfig.paddingBottom
                )
            } else {
                it.setPaddingRelative(
                    spacingNano,
                    spacingNano,
                    spacingNano * 2,
                    spacingNano * 2
                )
            }
        }
    }

    /**
     * Holds the TextFieldData given at install time and mutates it on each edit, but reads
     * textSize and shouldHideSubtitle from the snippet's current data, which a later setData may
     * have replaced.
     */
    private class TextFieldWatcher(
        private val data: TextFieldData,
        private val snippet: TextFieldSnippet
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null maxTextLength counts as 0. Below the limit only the remaining number is shown
            // (max 50, typed 20 gives "30"); at or over it the characters_left string gets zero or
            // a negative value (typed 52 gives -2).
            if (data.reverseCounterStyle) {
                val currentLength = s?.length ?: 0
                val maxLength = data.maxTextLength ?: 0
                snippet.reverseCounterView.text = if (currentLength < maxLength) {
                    (maxLength - currentLength).toString()
                } else {
                    snippet.context.getString(
                        R.string.characters_left,
                        maxLength - currentLength
                    )
                }
            }
            // The trimmed text is stored back into data, reusing its TextData when present, so
            // handleFormField sees the current input.
            val text = data.text
            if (text != null) {
                text.text = s.toString().trim()
            } else {
                data.text = TextData(s.toString().trim())
            }
            snippet.interaction?.handleFormField(data)

            // An explicit textSize in pixels always wins. Otherwise only a field whose maxLines is
            // 1 switches between dimension type 22 when empty and 23 when not; a null Editable
            // takes the 23 branch.
            val textSize = snippet.data?.textSize
            if (textSize != null) {
                snippet.inputField.editText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            } else {
                if (snippet.inputField.editText!!.maxLines == 1) {
                    if (s != null && s.toString().isEmpty()) {
                        snippet.inputField.editText!!.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ZTextView.Companion.resolveDimensionOffset(22, snippet.context.resources).toFloat()
                        )
                    } else {
                        snippet.inputField.editText!!.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ZTextView.Companion.resolveDimensionOffset(23, snippet.context.resources).toFloat()
                        )
                    }
                }
            }

            // Valid only when a validationRegex exists and the non-blank text matches it as a
            // whole. With no regex the input is always invalid, so the subtitle shows and the
            // button is disabled.
            val isValidInput = if (data.validationRegex != null) {
                val regex = data.validationRegex
                val patternInputRegex = if (regex != null) Regex(regex) else null
                s != null && patternInputRegex != null && !s.isBlank() && s.matches(
                    patternInputRegex
                )
            } else false
            val interaction = snippet.interaction
            val subtitleView = snippet.subtitleView
            if (isValidInput) {
                subtitleView.visibility = View.INVISIBLE
                interaction?.updateButtonState(true)
            } else {
                subtitleView.visibility = View.VISIBLE
                interaction?.updateButtonState(false)
            }
            // shouldHideSubtitle overrides the validation result and forces the subtitle to GONE.
            val originalVisibility = subtitleView.visibility
            subtitleView.visibility = if (snippet.data?.shouldHideSubtitle == true) {
                View.GONE
            } else {
                originalVisibility
            }
        }
    }

    /**
     * Clears the field, then appends the bound text and returns. If the data has no text, or the
     * editable is not a SpannableStringBuilder, the field is left empty.
     */
    fun updateEditText(data: TextFieldData?) {
        val modifiedText = data?.text?.text
        if (modifiedText != null) {
            inputField.editText!!.text = SpannableStringBuilder(defaultText)
            val spannableStringBuilder = inputField.editText!!.text as? SpannableStringBuilder
            if (spannableStringBuilder?.append(SpannableStringBuilder(modifiedText)) != null) return
        }
        inputField.editText!!.text = SpannableStringBuilder(defaultText)
    }

    /**
     * A null argument is ignored and keeps the previous binding. A missing title or errorText
     * hides that view, but a present one does not set its visibility here.
     */
    override fun setData(data: TextFieldData?) {
        if (data == null) return
        this.data = data
        data.title?.let {
            titleView.bindTextData(
                ZTextData.Companion.create(
                    type = 23,
                    text = it,
                    color = R.color.sushi_grey_900
                )
            )
        } ?: run { titleView.visibility = GONE }
        data.errorText?.let {
            subtitleView.bindTextData(
                ZTextData.Companion.create(
                    type = 21,
                    text = it,
                    color = R.color.sushi_red_600
                )
            )
        } ?: run { subtitleView.visibility = GONE }

        // Order of filters: the constructor filter, then AllCaps, then the mode's length filter.
        val combinedFilters = mutableListOf<InputFilter>()
        inputFilter?.let { combinedFilters.add(it) }
        if (data.inputType?.contains(allCapsInputType) == true) {
            combinedFilters.add(InputFilter.AllCaps())
        }

        // An inactive field only becomes non-editable. The counter, hint, filters and text size
        // setup below are skipped, but caps, watcher, IME and line settings after this block still
        // apply.
        if (data.isInactive == true) {
            inputField.setEditable(false)

        } else {
            contentView?.isHapticFeedbackEnabled = true
            // Reverse-counter mode: the hint prefers decoratedPlaceholderText, the input loses its
            // background and gets a fixed height, and the counter box is styled as if empty until
            // the watcher runs.
            if (data.reverseCounterStyle) {
                reverseCounterView?.visibility = VISIBLE
                inputField.setEditable(this.data?.isEditable ?: true)
                inputField.editText!!.hint = data.decoratedPlaceholderText
                    ?: data.placeholder?.text.orEmpty()
                inputField.editText!!.gravity = Gravity.NO_GRAVITY
                inputField.editText!!.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.Companion.resolveDimensionOffset(24, context.resources).toFloat()
                )
                inputField.editText!!.background = null

                inputField.editText?.apply {
                    layoutParams?.apply {
                        height = getDimenPixelOffset(R.dimen.size_75, context)
                    }
                }

                val currentLength = 0
                val container = contentView
                applyCounterStyle(container, currentLength, data.maxTextLength)
                inputField.isHintEnabled = false
                inputField?.isCounterEnabled = false
                // The length limit is enforced by TextFieldLengthFilter, which receives callbacks
                // built from this snippet and data.
                sliderCard = SliderCardCallbacks(this, data)
                data.maxTextLength?.let { combinedFilters.add(TextFieldLengthFilter(it, sliderCard)) }
            } else {
                reverseCounterView?.visibility = GONE
                inputField.setEditable(this.data?.isEditable ?: true)
                inputField.editText!!.hint = data.placeholder?.text.orEmpty()
                inputField.editText!!.gravity = Gravity.NO_GRAVITY
                inputField.setMaxLines(1)
                inputField.isHintEnabled = false

                // Standard mode uses the input's own counter. A hard LengthFilter is added only
                // when shouldExceedCharLimitAllowed is explicitly false; null or true lets text
                // run past the counter.
                if (data.maxTextLength != null) {
                    inputField.counterMaxLength = data.maxTextLength!!
                    inputField.isCounterEnabled = true
                    data.shouldExceedCharLimitAllowed?.let{ allowed ->
                        if(!allowed){
                            combinedFilters.add(InputFilter.LengthFilter(data.maxTextLength!!))
                        }
                    }
                } else {
                    inputField.isCounterEnabled = false
                }
            }
            // Filters are replaced only when there is at least one, so an empty list keeps
            // whatever filters the edit text already has.
            if (combinedFilters.isNotEmpty()) inputField.editText!!.filters = combinedFilters.toTypedArray()
        }
        // Applied for every bound data, including inactive fields that skipped the AllCaps filter.
        inputField.editText!!.isAllCaps =
            data.inputType?.contains(allCapsInputType) == true
        inputField.setTextWatcher(TextFieldWatcher(data, this))
        inputField.setEditTextFocusListener(FocusDispatcher(this, 18))
        // An imeAction that fromValue cannot map falls back to IME_ACTION_DONE, and a missing one
        // sets imeOptions to DONE directly.
        this.data?.imeAction?.let { imeAction ->
            inputField.setImeInputType(ZImeInputTypeData.fromValue(imeAction) ?: ZImeInputTypeData.IME_ACTION_DONE)
        } ?: run {
            inputField.editText!!.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // Runs for every mode after the branch above and sets the final line limit; a null
        // maxLines means unlimited.
        this.data?.maxLines?.toInt()?.let {
            inputField.setMaxLines(it)
        } ?: run {
            inputField.setMaxLines(Int.MAX_VALUE)
        }
        // Text is written last, so the filters and watcher configured above are already attached
        // when the bound text enters the field.
        updateEditText(data)
    }
}
