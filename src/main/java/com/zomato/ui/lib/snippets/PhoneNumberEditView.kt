/*
 * Shows an editable phone number field with an optional "+code" prefix, a clear icon, a subtitle
 * and an error line, and keeps a bound PhoneNumberData in step with what the user types. setData
 * binds the data: it seeds the request object and input map, prepares the error and subtitle
 * texts, sets editability and filters, installs a text watcher and then writes the stored number
 * into the field. Each text change passes through that watcher. The watcher writes the trimmed
 * text back into the data's value, request object and input map, resets the error styling,
 * recomputes validity and notifies the listener. showErrorText and applyStrokeColors switch the
 * field between an error colour set and a normal one, both built by buildColorStateList.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.PhoneNumberDataStateInfo
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40TouchListener
import com.zomato.ui.lib.utils.AnimationHelper

class PhoneNumberEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Listener? = null,
    private val filter: InputFilter? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PhoneNumberData> {

    /**
     * The bound data, set only through setData; a null argument there returns early and leaves the
     * previous binding in place.
     */
    var data: PhoneNumberData? = null
        private set

    private val DEFAULT_TEXT = ""
    private val COUNTRY_CODE_PREFIX = "+"
    private val PREFIX_ICON_CODE = "e92d"
    /**
     * Shake duration in milliseconds for the error text in showErrorText.
     */
    private val animationDuration = 400L

    var size = ViewUtils2.getDimen(R.dimen.size22, context)
    private val rootView: View
    val textInputField: ZTextInputField
    private val errorText: ZTextView
    private val subtitleText: ZTextView
    private val crossIcon: ZIconFontTextView
    /**
     * Applied as padding on all four sides of the clear icon in init.
     */
    private val padding = ViewUtils2.getDimen(R.dimen.size_8, context)
    val colorGrey300 = resources.getColor(R.color.sushi_grey_300)
    val colorGrey400 = resources.getColor(R.color.sushi_grey_400)
    val colorRed700 = resources.getColor(R.color.sushi_red_700)

    interface Listener {
        // Called from the text watcher after every text change, once the data already holds the
        // trimmed number, its validity flag and the updated request object.
        fun onTextChanged2(data: PhoneNumberData)
        fun onValueChanged(data: PhoneNumberData)
        fun onFocusChanged(focused: Boolean)
    }

    @JvmField
    val touchHandler = PhoneNumberClickListener(this, 0)

    init {
        rootView = inflate(context, R.layout.phone_number_edit_view, this)
        textInputField = rootView.findViewById(R.id.edit_text)
        errorText = rootView.findViewById(R.id.error_text)
        subtitleText = rootView.findViewById(R.id.subtitle)
        // Numeric input only; the IME action set below is later replaced by setupEditText from the
        // bound data.
        textInputField.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        crossIcon = rootView.findViewById(R.id.cross_icon)
        textInputField.zTextViewType = 23
        textInputField.maxLines = 1
        // Uses the same style type 23 size as the prefix in updateCountryPrefix, so the number and
        // the country code render at one size.
        textInputField.editText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.getTextSizeInPx(23, context.resources).toFloat()
        )
        textInputField.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        crossIcon.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
        crossIcon.setOnClickListener(PhoneNumberClickListener(this, 1))
        crossIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils2.getDimen(R.dimen.dimen_13, context).toFloat())
        AccessibilityUtils.setAccessibilityDescription(
            crossIcon,
            crossIcon.resources.getString(R.string.accessibility_cross_clear)
        )
        textInputField.setEditTextFocusListener(
            FocusDispatcher(
                this, 21
            )
        )
    }

    /**
     * Runs only for data that is not inactive (see setData). The hint reads this.data rather than
     * the parameter, but setData assigns this.data first, so both are the same object. An
     * imeAction that ZImeInputTypeData.fromValue cannot map falls back to IME_ACTION_DONE.
     */
    private fun setupEditText(data: PhoneNumberData) {
        rootView.isHapticFeedbackEnabled = true
        textInputField.isHintEnabled = true
        if (data.isReadOnly == true)
            textInputField.setEditable(false)
        else
            textInputField.setEditable(true)
        textInputField.hint = this.data?.helpText?.text
        textInputField.editText?.gravity = Gravity.NO_GRAVITY
        textInputField.maxLines = 1
        val inputTypeData = ZImeInputTypeData.fromValue(data.imeAction)
        textInputField.setImeInputType(
            inputTypeData ?: ZImeInputTypeData.IME_ACTION_DONE
        )
    }

    /**
     * True when either countryCodeChangeable or enableCountryPicker is true; null flags count as
     * false.
     */
    private fun canPickCountryCode(): Boolean {
        if (data?.countryCodeChangeable == true || (data?.enableCountryPicker == true))
            return true
        return false
    }

    /**
     * Normal styling: stroke and hint are grey (300 for the stroke, 400 for the hint) until
     * focused. When focused they take focusedBoxStrokeColor from the data, or the surface-inverse
     * token colour if that is absent. Flag 0b1100 makes buildColorStateList really use that
     * focused colour. Hiding the error line here is how hideError and every text change clear an
     * error.
     */
    private fun applyStrokeColors() {
        val focusedColor = context?.let {
            (ViewUtils2.getColorFromData(
                it,
                data?.focusedBoxStrokeColor
            ) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_INVERSE))
        } ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_INVERSE)
        val enabled = buildColorStateList(this, colorGrey300, focusedColor, 0b1100)

        val hintFocusedColor = context?.let {
            (ViewUtils2.getColorFromData(
                it,
                data?.focusedBoxStrokeColor
            ) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_INVERSE))
        } ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_INVERSE)
        val hintColorState = buildColorStateList(this, colorGrey400, hintFocusedColor, 0b1100)
        textInputField.setDefaultHintTextColor(hintColorState)
        textInputField.setDefaultHintTextColor(null)
        textInputField.setHintTextColor(hintColorState)
        textInputField.setBoxStrokeColorStateList(enabled)
        errorText.visibility = GONE
    }

    /** Clears a shown error: the stroke and hint colours go back to normal and the error text hides. */
    fun hideError() = applyStrokeColors()

    /**
     * Shows the prefix only for a non-zero ISD code; a null code is treated as 0 and hides it. For
     * code 91 the prefix reads "+91". The picker icon is set only when canPickCountryCode allows
     * it and is cleared otherwise, so a rebind with different flags keeps no stale icon.
     */
    fun updateCountryPrefix() {
        val isdCode = data?.countryIsdCode ?: 0
        if (isdCode != 0) {
            textInputField.prefixTextView.visibility = VISIBLE
            textInputField.prefixTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.getTextSizeInPx(23, context.resources).toFloat()
            )
            textInputField.prefixText = COUNTRY_CODE_PREFIX + data?.countryIsdCode
            textInputField.prefixTextView.setTextColor(
                ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_TEXT_PRIMARY
                )
            )
            if (canPickCountryCode()) {
                ViewUtils2.setIcon(
                    textInputField.prefixTextView,
                    IconData(code = PREFIX_ICON_CODE)
                )
            } else {
                ViewUtils2.setIcon(textInputField.prefixTextView, null)
            }
        } else {
            textInputField.prefixTextView.visibility = GONE
        }
    }

    /**
     * With null errorData, the message is the formfield_error_text resource formatted with the
     * help text. All three colour lists use flag 0b1110, so the passed active colour 0 never
     * appears and the stroke and hint stay red 700 in every state. Shows the error line and shakes
     * it for animationDuration.
     */
    fun showErrorText(errorData: TextData?) {
        val errorText = errorData ?: TextData(
            resources.getString(
                R.string.formfield_error_text,
                data?.helpText?.text
            )
        )
        val errorTextData = ZTextData.Companion.create(
            type = 22,
            textData = errorText,
            colorId = R.color.sushi_red_700
        )
        ViewUtils2.setTextData(this.errorText, errorTextData)

        val colorError = buildColorStateList(this, colorRed700, 0, 0b1110)
        val colorHint = buildColorStateList(this, colorGrey300, 0, 0b1110)
        val colorHintFocused = buildColorStateList(this, colorRed700, 0, 0b1110)

        textInputField.setDefaultHintTextColor(colorHint)
        textInputField.setDefaultHintTextColor(null)
        textInputField.setHintTextColor(colorHintFocused)
        textInputField.setBoxStrokeColorStateList(colorError)
        this.errorText.visibility = VISIBLE
        AnimationHelper.playShakeAnimation(
            target = this.errorText,
            duration = animationDuration
        )
    }

    /**
     * The order of steps matters here. The request object and input map are seeded from the stored
     * value before the watcher exists. The watcher is installed before the stored number is
     * written into the field. The prefix and its touch handling are updated last from the new
     * data.
     */
    override fun setData(data: PhoneNumberData?) {
        this.data = data ?: return
        // A fresh PhoneNumberDataStateInfo for each bind, holding the number and ISD code; the
        // watcher below keeps its phoneNumber current.
        data.requestObject = PhoneNumberDataStateInfo()
        data.requestObject?.phoneNumber = this.data?.value?.text
        data.requestObject?.countryIsdCode = this.data?.countryIsdCode
        this.data?.inputData?.put("phone_number", this.data?.value?.text)
        this.data?.inputData?.put("country_isd_code", this.data?.countryIsdCode)
        // Fallback order for the message is initialErrorText, then errorText, then the formatted
        // default; here it is only written into the error view.
        val errorData = data.initialErrorText ?: data.errorText ?: TextData(
            resources.getString(R.string.formfield_error_text, this.data?.helpText?.text)
        )
        val errorTextData = ZTextData.Companion.create(
            type = 22,
            textData = errorData,
            colorId = R.color.sushi_red_700
        )
        ViewUtils2.setTextData(this.errorText, errorTextData)
        val subtitleTextData = ZTextData.Companion.create(
            type = 11,
            textData = this.data?.subtitle,
            colorId = R.color.sushi_grey_600
        )
        ViewUtils2.setTextData(subtitleText, subtitleTextData)
        // An initial error is displayed straight away on bind.
        if (data.initialErrorText != null) {
            showErrorText(data.initialErrorText)
        }
        // Only the constructor's filter, if any, is applied, and only for data that is not
        // inactive.
        val stackedFilters = mutableListOf<InputFilter>()
        filter?.let { stackedFilters.add(it) }
        // Inactive data is made non-editable and skips setupEditText, so its hint and IME action
        // are not configured.
        if (data.isInactive == true) {
            textInputField.setEditable(false)
        } else {
            setupEditText(data)
            if (stackedFilters.isNotEmpty()) {
                textInputField.editText?.filters = stackedFilters.toTypedArray()
            }
        }
        textInputField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Works on the data captured by this setData call. The clear icon's final visibility
            // comes from the second check below: it shows only when the field is not read-only and
            // the text is not blank. For example, "98" on editable data shows it, while an empty
            // field or any read-only data hides it.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    if (this@PhoneNumberEditView.data?.isReadOnly != true) {
                        crossIcon.visibility = GONE
                    } else {
                        crossIcon.visibility = VISIBLE
                    }
                } else {
                    crossIcon.visibility = VISIBLE
                }
                // Stores the trimmed text, creating a TextData when value is null; " 98 " is
                // stored as "98".
                data.value?.let {
                    it.text = s.toString().trim()
                } ?: {
                    data.value = TextData(s.toString().trim())
                }()
                data.requestObject?.phoneNumber = s.toString().trim()
                data.inputData?.put("phone_number", s.toString().trim())
                // Resets to normal styling first. A pending initial error is then shown once and
                // cleared, so it lasts only until the next change, when applyStrokeColors removes
                // it.
                applyStrokeColors()
                if (this@PhoneNumberEditView.data?.initialErrorText != null) {
                    showErrorText(this@PhoneNumberEditView.data?.initialErrorText)
                    this@PhoneNumberEditView.data?.initialErrorText = null
                }
                // Without a validationRegex the input always counts as valid; otherwise the
                // untrimmed text is checked by isValidInput.
                data.isValid = data.validationRegex?.let { regex ->
                    isValidInput(
                        regex,
                        s
                    )
                } ?: true
                if (!(this@PhoneNumberEditView.data?.isReadOnly == true) && !s.isNullOrBlank()) {
                    crossIcon.visibility = VISIBLE
                } else {
                    crossIcon.visibility = GONE
                }

                listener?.onTextChanged2(
                    data
                )
            }

        })
        // Writes the stored number, or DEFAULT_TEXT when there is none, after the watcher has been
        // set.
        data.value?.text?.let { phoneNumber ->
            textInputField.editText?.text =
                SpannableStringBuilder(phoneNumber)
        } ?: { textInputField.editText?.text = SpannableStringBuilder(DEFAULT_TEXT) }()
        updateCountryPrefix()
        // When the code can be picked, the prefix becomes clickable and focusable and gets a touch
        // listener. Otherwise the listener is removed and the prefix is made inert, so a rebind
        // with different flags keeps none of the old behaviour.
        if (canPickCountryCode()) {
            textInputField.prefixTextView.apply {
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                setOnTouchListener(ZV3ImageTextSnippetType40TouchListener(this@PhoneNumberEditView, 4))
            }
        } else {
            textInputField.prefixTextView.apply {
                setOnTouchListener(null)
                isFocusable = false
                isClickable = false
                isFocusableInTouchMode = false
            }
        }
    }

    companion object {
        @JvmField
        val stableVersion = 0

        /**
         * Builds five state sets; a ColorStateList takes the first set that matches, so the empty
         * set placed last acts as the fallback. Only focused-and-enabled can differ;
         * unfocused-enabled, active, disabled and the fallback all get normalColor. For example,
         * 0b1100 leaves the 2-bit clear, so focus shows activeColor, while 0b1110 sets it, so
         * every state is normalColor.
         */
        fun buildColorStateList(
            view: View,
            normalColor: Int,
            activeColor: Int,
            states: Int,
        ): ColorStateList {
            // When bit 2 of states is set, the focused state uses the normal color as well
            val i = if (states and 2 != 0) normalColor else activeColor
            return ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_active),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(i, normalColor, normalColor, normalColor, normalColor)
            )
        }

        /**
         * A non-null regex with non-blank input must match the whole input, not just a substring;
         * for example, "\d{10}" with "12345" returns false. Blank or empty input is invalid
         * whether or not a regex is given, while null input counts as valid.
         */
        fun isValidInput(regex: String?, input: Editable?): Boolean {
            val regexCompiled = regex?.toRegex()
            return when {
                input != null && regexCompiled != null && !input.isBlank() -> regexCompiled.matches(
                    input
                )
                input != null -> !input.isBlank() && !input.isEmpty()
                else -> true
            }
        }
    }
}
