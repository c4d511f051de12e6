/*
 * Renders a wallet cart amount entry with three optional parts: a digits-only primary amount field
 * with quick-add pills, a bottom info banner, and a checkbox row that can expand into a second
 * amount field with a button. setData is the entry point. It stores the model, binds each section
 * in turn, and clears shouldNotUpdateInputFieldText at the end, so that flag only affects the one
 * pass it arrives with. The model is shared mutable state: pill taps write the summed amount into
 * textFieldData, toggleExpanded flips expandedContainerData.isExpanded, and validateAndShowError
 * writes isValid into the field data it checks. User events go to the optional
 * ZWalletCartInputViewInteraction, which each listener reads when the event happens.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.DashedUnderLineSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil

/**
 * Inflates its layout into itself as a vertical LinearLayout. The interaction can come from the
 * constructor, from the JvmField or from setInteraction. Listeners look it up at event time, so a
 * later assignment takes effect without rebinding.
 */
class ZWalletCartInputView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField
    var interaction: ZWalletCartInputViewInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZWalletCartInputData>, TextSnippetInteraction {
    /**
     * The bound model, replaced on each setData call. Listeners and helpers read it through safe
     * calls, so while it is null they do nothing or fall back to defaults.
     */
    @JvmField
    var data: ZWalletCartInputData? = null

    /**
     * Quick-add amount pills. setData registers this view as their interaction, so taps arrive at
     * onTextSnippetType17ItemClicked.
     */
    private val pillsContainer: TextSnippetType17
    /**
     * Primary amount field. It is nullable, so every access uses safe calls, and init restricts
     * its edit text to digits.
     */
    val inputLayout: TextInputLayout?
    val errorText: StaticTextView

    /**
     * Banner under the field, shown only when bottomContainerData is present. Its background is
     * cleared whenever it is hidden.
     */
    private val bottomContainer: LinearLayout
    private val bottomTitle: StaticTextView
    private val bottomImage: ZRoundedImageView

    // Input
    private val prefixText: ZTextView

    /**
     * Wraps the whole checkbox section and is hidden as a unit when checkboxContainerData is
     * absent.
     */
    private val parentContainer : LinearLayout
    /**
     * Tapping this row flips the expanded state. Its children, not the row background, take the
     * alpha from checkboxContainerData.
     */
    private val checkboxContainer: LinearLayout
    private val checkboxLeftImage: ZRoundedImageView
    private val checkboxTitle: ZTextView
    private val checkboxSubtitle: StaticTextView
    private val checkbox: ZCheckBox
    /**
     * Shown only while the section is expanded, in the place of the checkbox.
     */
    val rightButton: ZButton
    private val expandedContainer: LinearLayout
    /**
     * Secondary amount field. Its model text (expandedContainerData.textFieldData.text) also acts
     * as the threshold that validateAndShowError compares the primary amount against.
     */
    val expandedField: ZTextInputField
    private val topSeparator: ZSeparator
    val expandedErrorText : StaticTextView

    /**
     * Reports checkbox changes using the click action of the current model. setCheckboxData
     * detaches it while setting isChecked, so binding the model does not report a click.
     */
    private val checkboxListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ ->
            interaction?.onCheckboxClicked(data?.checkboxContainerData?.checkboxData?.clickActionData)
        }

    /**
     * Kept as a field so that setInputFieldText can detach it around a programmatic setText.
     */
    private val primaryTextWatcher: CartInputTextWatcher?

    private val secondaryTextWatcher: CartInputTextWatcher?

    companion object {
        const val DEFAULT_INT = 0

        // Shows an icon-font drawable at the end of this field, tinted when a color is given
        @JvmStatic
        fun TextInputEditText.setEndIcon(iconRes: Int?, iconColor: Int?) {
            // The icon is 90% of the text size, truncated. For example, 40 px text gives a 36 px
            // icon.
            val iconSize = (textSize * 0.9).toInt()
            // The existing drawables are read so that the start, top and bottom slots are kept and
            // only the end slot changes.
            val drawables = compoundDrawablesRelative
            var filter: PorterDuffColorFilter? = null
            var icon: IconFontDrawable? = null
            if (iconRes != null) {
                val builder = IconFontDrawable.Builder(context)
                builder.setText(builder.context.resources.getString(iconRes))
                builder.setSize(iconSize)
                val drawable = builder.drawable
                if (iconColor != null) {
                    filter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                }
                // A null filter leaves the icon untinted when no color is given.
                drawable.setColorFilter(filter)
                icon = drawable
            }
            // A null iconRes leaves icon null, which clears the end drawable.
            setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
        }

        // Focuses the layout's edit text and opens the soft keyboard
        @JvmStatic
        fun showKeyboard(layout: TextInputLayout?) {
            if (layout != null) {
                layout.editText?.requestFocus()
                // The safe cast and safe calls mean the keyboard is simply not requested when the
                // layout has no edit text or no service is returned.
                val manager = layout.editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(layout.editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    init {
        // Inflation attaches the layout to this view, so the findViewById calls below search this
        // view's own children.
        val view = inflate(context, R.layout.zwallet_cart_input_view, this)

        orientation = VERTICAL

        pillsContainer = view.findViewById(R.id.pills_container)

        inputLayout = view.findViewById(R.id.input_field)
        errorText = view.findViewById(R.id.error_text)

        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomTitle = view.findViewById(R.id.bottom_container_title)
        bottomImage = view.findViewById(R.id.bottom_container_image)

        prefixText = view.findViewById(R.id.prefix_text)

        checkboxContainer = view.findViewById(R.id.checkbox_container)
        checkboxLeftImage = view.findViewById(R.id.checkbox_container_left_image)
        checkboxTitle = view.findViewById(R.id.checkbox_container_title)
        checkboxSubtitle = view.findViewById(R.id.checkbox_container_subtitle)
        checkbox = view.findViewById(R.id.checkbox_container_checkbox)
        rightButton = view.findViewById(R.id.checkbox_container_right_button)
        expandedContainer = view.findViewById(R.id.checkbox_expanded_container)
        expandedField = view.findViewById(R.id.expanded_textfield)
        topSeparator = view.findViewById(R.id.checkbox_container_top_separator)
        parentContainer = view.findViewById(R.id.checkbox_parent_container)
        expandedErrorText = view.findViewById(R.id.expanded_error_text)

        // The numeric input type plus a digits-only key listener keep the primary field to 0-9, so
        // no sign, separator or decimal point can be typed.
        inputLayout?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        inputLayout?.editText?.keyListener = DigitsKeyListener.getInstance("0123456789")
        // Done action for the primary field. setupInputField sets the same action on the layout
        // each bind.
        inputLayout?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        inputLayout?.editText?.gravity = Gravity.START
        inputLayout?.editText?.background = null

        // Created once here. Its second argument is 1, and the expanded field's watcher below is
        // built with 0.
        primaryTextWatcher = CartInputTextWatcher(this, 1)

        inputLayout?.editText?.apply {
            // Removing before adding keeps the same watcher from being registered twice on this
            // edit text.
            primaryTextWatcher?.let { removeTextChangedListener(it) }
            primaryTextWatcher?.let { addTextChangedListener(it) }

            setOnClickListener {
                // The primary field always reports hasFocus = true, while the expanded field
                // reports its real focus. Both pass a no-op action.
                interaction?.onEditTextClicked(hasFocus = true, action = { /* No action */ })
            }
        }

        expandedField.editText?.setOnClickListener {
            interaction?.onEditTextClicked(hasFocus = expandedField.editText?.hasFocus() ?: false, action = { /* No action */ })
        }

        // The click forwards the button's clickAction from whatever model setData last stored, not
        // from one captured at construction.
        ViewUtils2.setClickListenerWithData(
            rightButton,
            { data?.checkboxContainerData?.expandedContainerData?.buttonData },
            View.OnClickListener {
                interaction?.onCheckboxContainerRightButtonClicked(data?.checkboxContainerData?.expandedContainerData?.buttonData?.clickAction)
            }
        )

        // Calls toggleExpanded with its defaults, so a tap flips isExpanded, passes
        // autoAddedToggle = true to updateExpandedVisibility and never hides the keyboard.
        checkboxContainer.setOnClickListener {
            toggleExpanded()
        }

        // The title gets the same toggle, so tapping the title text also expands or collapses the
        // section.
        checkboxTitle.setOnClickListener {
            toggleExpanded()
        }

        // Only the expanded field reports focus changes here. The primary field reports a focus
        // loss only from setupInputField, when it turns read-only while focused.
        expandedField.editText?.setOnFocusChangeListener { _, hasFocus -> interaction?.onFocusChange(hasFocus) }

        secondaryTextWatcher = CartInputTextWatcher(this, 0)

        expandedField.editText?.apply {
            secondaryTextWatcher?.let { removeTextChangedListener(it) }
            secondaryTextWatcher?.let { addTextChangedListener(it) }

            // Done hides the keyboard and consumes the event. Other actions return false, so
            // default handling continues.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ImageUtils.hideKeyboard(context, this@ZWalletCartInputView)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Shows the checkbox only when data exists. A null isChecked binds as unchecked, and a null
     * isDisabled leaves it enabled.
     */
    private fun setCheckboxData(data: CheckBoxData?) {

        val checkbox : ZCheckBox = checkbox

        if (data != null) {
            checkbox.visibility = View.VISIBLE
            // The listener is detached before setting isChecked so the bind does not reach
            // onCheckboxClicked, then reattached right after.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = data.isChecked ?: false
            checkbox.setOnCheckedChangeListener(checkboxListener)
            checkbox.isEnabled = data.isDisabled != true
        } else {
            checkbox.visibility = View.GONE
        }
    }

    /**
     * Sets every child of checkboxContainer to checkboxContainerData.alpha, or 1f when that is
     * null. For example, alpha 0.5 dims every child to half while the row's own background stays
     * opaque.
     */
    private fun setContainerAlpha(view: View) {
        val container = checkboxContainer
        for (index in 0 until container.childCount) {
            val child: View? = container.getChildAt(index)
            val alpha = data?.checkboxContainerData?.alpha
            val alphavalue = if (alpha != null && data !=null && data?.checkboxContainerData !=null) {alpha} else { 1f }
            child?.alpha = alphavalue
        }
    }

    /**
     * Binds the primary field from textFieldData, or hides the layout when it is null. The error
     * line is rebound and hidden, then validated against the model, and only after that is the
     * on-screen text replaced.
     */
    private fun setupInputField(data: TextFieldData?) {
        val inputLayout = inputLayout
        if (data != null) {
            inputLayout?.visibility = View.VISIBLE

            // Errors are shown through errorText, not through the layout's own error slot.
            inputLayout?.isErrorEnabled = false

            ViewUtils2.setTextData(
                prefixText,
                ZTextData.create(
                    typeIndex = 43,
                    textData = data.prefixText,
                    textColorRes = R.color.sushi_grey_900
                )
            )

            if (inputLayout != null) {
                val placeholder = data.placeholder

                inputLayout.editText?.hint = placeholder?.text

                // The unfocused hint color comes from the placeholder color. It falls back to the
                // quaternary text token when there is no context or resolveHintColor returns null.
                val defaultTextColor = inputLayout.context?.let { context: Context ->
                    ViewUtils2.resolveHintColor(context, placeholder?.color)
                } ?: ViewUtils2.getColorFromToken(inputLayout.context, ColorToken.COLOR_TEXT_QUATERNARY)

                val focusedTextColor =
                    ViewUtils2.getColorFromToken(inputLayout.context, ColorToken.COLOR_TEXT_PRIMARY)

                // A ColorStateList returns the color of the first state set that matches, so this
                // order matters. Focused and enabled gets the primary color, and every other case,
                // including the empty catch-all, gets the default color.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled) to focusedTextColor,
                    intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled) to defaultTextColor,
                    intArrayOf(android.R.attr.state_active) to defaultTextColor,
                    intArrayOf(-android.R.attr.state_enabled) to defaultTextColor,
                    intArrayOf() to defaultTextColor // Default state
                )

                val colorStateList = ColorStateList(
                    states.map { it.first }.toTypedArray(),
                    states.map { it.second }.toIntArray()
                )

                inputLayout.setDefaultHintTextColor(colorStateList)
            }

            inputLayout?.let { ViewUtils2.setImeAction(it, ZImeInputTypeData.IME_ACTION_DONE) }

            StaticViewBinder.bindTextData(
                errorText,
                ZTextData.create(
                    typeIndex = 13,
                    textData = data.errorText,
                    textColorRes = R.color.sushi_red_500
                )
            )
            // Hidden first. validateAndShowError below explicitly makes it visible only when
            // validation fails.
            errorText.visibility = View.GONE

            // Validates this.data.textFieldData, which is the same object as the data parameter
            // when called from setData. No auto-add flag is passed, so the non-regex path uses the
            // threshold comparison.
            validateAndShowError(errorText, this.data?.textFieldData, null)

            // When the flag is true, the on-screen text and cursor are left as they are.
            if (this.data?.shouldNotUpdateInputFieldText != true) {
                setInputFieldText(data.text?.text ?: "")
                moveCursorToEnd()
            }

            // Font sizes resolve to pixels through the text size type. Without a font, the size
            // falls back to 80 px, applied below with COMPLEX_UNIT_PX.
            val inputTextSize = this.data
                ?.textFieldData?.text?.font
                ?.let { ViewUtils2.getTextSizeType(it) }
                ?.let {
                    ZTextView.resolveDimensionOffset(
                        it,
                        context.resources
                    ).toFloat()
                }
                ?: 80f

            val prefixTextSize = this.data
                ?.textFieldData?.prefixText?.font
                ?.let { ViewUtils2.getTextSizeType(it) }
                ?.let {
                    ZTextView.resolveDimensionOffset(
                        it,
                        context.resources
                    ).toFloat()
                }
                ?: 80f

            inputLayout?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize)

            prefixText.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixTextSize)

            // A null isReadOnly means the field is editable.
            val isReadOnly = data.isReadOnly ?: false
            inputLayout?.editText?.isEnabled = !isReadOnly
            // Disabling a field that has focus reports the focus loss to the interaction, since
            // the primary field has no focus listener.
            if (isReadOnly && inputLayout != null && inputLayout.editText?.isFocused == true) {
                interaction?.onFocusChange(false)
            }
        } else {
            inputLayout?.visibility = View.GONE
        }
    }

    /**
     * Validates data's text, stores the result in data.isValid and updates errorText, then returns
     * true when the input is invalid. With a regex, only the regex decides. Otherwise the
     * remaining-amount or threshold comparison runs first, and the min and max limits can only
     * turn a pass into a fail.
     */
    fun validateAndShowError(errorText: StaticTextView, data: TextFieldData?, autoAddedAmount: Boolean?): Boolean {
        var valid = false
        val validationRegex = data?.validationRegex

        if (data != null && validationRegex != null) {
            // 1. First validate against Regex (can be done using Simple Text Watcher for textFields in general
            val text : Editable? = Editable.Factory.getInstance().newEditable(data.text?.text ?: "")

            // The pattern is compiled on every call, and an invalid pattern throws here.
            val regex = Regex(validationRegex)
            // Blank text is always invalid, since the else branch evaluates to false. Non-blank
            // text must match the whole pattern; for example, "^[0-9]+$" accepts "250" but rejects
            // "25a".
            valid = text?.let {
                if (!it.isBlank()) {
                    regex.matches(it)
                } else !(it.isBlank() || it.isEmpty())
            } ?: true
        } else {
            // 2. Validate against MinValueLimit and MaxValueLimit if Regex is null

            val text: String = data?.text?.text ?: ""
            // The parsed amount is converted with toInt, so any fraction is dropped before
            // comparing.
            val inputFieldValue = ZWalletUtil.parseAmount(text).toInt()

            if (autoAddedAmount == true) {
                // The remaining amount is the primary model's text. For example, checking 300
                // against a remaining 500 passes.
                val remainingValue = ZWalletUtil.parseAmount(this.data?.textFieldData?.text?.text ?: "").toInt()

                // Allow input to be Less than (or equal to) remaining amount
                valid = inputFieldValue <= remainingValue
            } else {
                // The threshold is the expanded field's model text. For example, 200 against a
                // threshold of 500 fails while the checkbox is checked and passes once it is
                // unchecked.
                val thresholdAmount = ZWalletUtil.parseAmount(
                    this.data?.checkboxContainerData?.expandedContainerData?.textFieldData?.text?.text ?: ""
                ).toInt()

                // Allow input to be More than (or equal to) threshold amount
                // Or allow it to be less than the threshold amount when the checkbox is unchecked
                valid = inputFieldValue >= thresholdAmount || !checkbox.isChecked
            }

            // Limits are converted with toInt before comparing. A missing limit is skipped.
            val zMinLimit = data?.minValueLimitData?.amount

            if (data != null && zMinLimit != null) {
                if (inputFieldValue < zMinLimit.toInt()) {
                    valid = false
                }
            }

            val zMaxLimit = data?.maxValueLimitData?.amount

            if (data != null && zMaxLimit != null) {
                if (inputFieldValue > zMaxLimit.toInt()) {
                    valid = false
                }
            }
        }

        // The result is stored on the field data itself, which mutates the bound model.
        data?.isValid = valid

        if (valid) {
            // On success, a placeholder in tertiary color takes the error line if one is set.
            // Otherwise the error line is hidden.
            val placeholderText = data?.errorPlaceHolderText?.text
            if (!placeholderText.isNullOrEmpty()) {
                StaticViewBinder.bindTextData(
                    errorText,
                    ZTextData.create(
                        typeIndex = 13,
                        textData = data?.errorPlaceHolderText,
                        defaultTextColorAttr = R.attr.color_text_tertiary
                    )
                )
            } else {
                errorText.visibility = View.GONE
            }
        } else {
            // Fallback ErrorText data
            val zErrorText = data?.errorText
            // The amount used to pick a message is parsed from the trimmed text, without the toInt
            // applied in the checks above.
            val text = data?.text?.text?.trim()
            val intValue = ZWalletUtil.parseAmount(text)
            var zErrorTextData: TextData? = null

            // The message is chosen in this order: the generic error when the amount exceeds the
            // remaining amount, then the generic error when it is below the threshold, then the
            // min or max limit's own error, and finally the generic error.
            if(autoAddedAmount == true) {
                val errorMessage = data?.errorText?.text
                if (errorMessage != null && errorMessage.isNotEmpty()) {
                    // For example, 600 entered against a remaining 500 selects errorText.
                    if (intValue > ZWalletUtil.parseAmount(this.data?.textFieldData?.text?.text ?: "").toInt()) {
                        zErrorTextData = data?.errorText
                    }
                }
            }
            if (zErrorTextData == null) {
                val errorMessage = data?.errorText?.text
                if (errorMessage != null && errorMessage.isNotEmpty()) {
                    // This runs whatever caused the failure, including a regex failure. For
                    // example, 50 with a threshold of 100 and a min of 75 shows the generic error,
                    // not the min error.
                    if (intValue < ZWalletUtil.parseAmount(
                            this.data?.checkboxContainerData?.expandedContainerData?.textFieldData?.text?.text ?: ""
                        ).toInt()) {
                        zErrorTextData = data?.errorText
                    }
                }
            }
            if(zErrorTextData == null) {
                // A missing minimum counts as 0 in this comparison.
                val minValue = data?.minValueLimitData?.amount?.toFloat() ?: 0f
                if (intValue < minValue) {
                    zErrorTextData = data?.minValueLimitData?.errorText
                } else {
                    val maxValue = data?.maxValueLimitData?.amount?.toFloat()
                    // A missing maximum never matches. When neither limit is crossed, the generic
                    // error is used, and it may be null.
                    if (maxValue != null && intValue > maxValue) {
                        zErrorTextData = data?.maxValueLimitData?.errorText
                    } else {
                        zErrorTextData = zErrorText
                    }
                }
            }

            StaticViewBinder.bindTextData(
                errorText,
                ZTextData.create(
                    typeIndex = 13,
                    textData = zErrorTextData,
                    textColorRes = R.color.sushi_red_500
                )
            )
            // Made visible on every failure, even when the chosen error data is null.
            errorText.visibility = View.VISIBLE
        }

        return !valid
    }


    /**
     * Expansion follows expandedContainerData.isExpanded. The one exception is when
     * shouldNotUpdateInputFieldText is true and the expanded field has focus while the primary
     * field does not: then it stays expanded. Expanded shows the container, button and field and
     * hides the checkbox; collapsed does the reverse.
     */
    fun updateExpandedVisibility(autoAddedToggle: Boolean?) {

        val expandable = data?.checkboxContainerData?.expandedContainerData?.isExpanded ?: false

        val isExpanded = if (data?.shouldNotUpdateInputFieldText != null) {
            if (data?.shouldNotUpdateInputFieldText == true) {

                // During a setData pass that keeps the text, a focused expanded field is not
                // collapsed, even if the model says collapsed.
                if (expandedField.hasFocus() && inputLayout != null && !(inputLayout?.hasFocus() ?: false) )  {
                    true
                } else {
                    expandable
                }
            } else {
                expandable
            }
        } else {
            expandable
        }

        expandedContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE

        checkbox.visibility = if (!isExpanded) View.VISIBLE else View.GONE

        rightButton.visibility = if (isExpanded) View.VISIBLE else View.GONE

        expandedField.visibility = if (isExpanded) View.VISIBLE else View.GONE

        if (isExpanded) {
            // Every expand turns editing back on. setData switches it off at the end of a bind
            // unless the flag was set.
            expandedField.setEditable(true)
            // true, which comes from toggleExpanded, hands showKeyboard to the interaction as the
            // action and prefills the threshold. null, which comes from setData, does neither.
            if (autoAddedToggle == true) {
                interaction?.onEditTextClicked(
                    hasFocus = expandedField.editText?.hasFocus(),
                    action = { showKeyboard(expandedField) }
                )
                // Prefills thresholdAmount as text, or empty text when it is null. This setText
                // goes through the expanded field's watcher.
                expandedField.editText?.setText(data?.checkboxContainerData?.thresholdAmount?.toString() ?: "")
            }
        }

        // The title is rebuilt after every visibility update.
        updateSelectableTitle()
    }

    /**
     * Builds the checkbox title by filling ${auto_add_amount} with the primary model text and
     * ${threshold_amount} with prefix plus threshold, then styles the threshold part. For example,
     * "Add ${auto_add_amount} under ${threshold_amount}" with text 200, prefix "+" and threshold
     * 100 gives "Add 200 under +100", with "+100" colored and dash-underlined.
     */
    fun updateSelectableTitle() {
        if (data != null && data?.checkboxContainerData != null  && data?.checkboxContainerData?.titleData != null) {
            val selectableTitle = data?.checkboxContainerData?.selectableTitle?.text ?: ""
            val title = data?.checkboxContainerData?.titleData?.text ?: ""

            // thresholdAmount takes priority; the selectable title's own text is used only when no
            // amount is set.
            val amount = data?.checkboxContainerData?.thresholdAmount?.toString() ?: selectableTitle

            val prevention = data?.checkboxContainerData?.selectableTitle?.prefixText ?:""

            val finalSelectableTitle = "$prevention$amount"

            var finalTitle = title

            // The placeholders are matched as literal strings, so a title without them passes
            // through unchanged.
            finalTitle = finalTitle.replace("\${auto_add_amount}", data?.textFieldData?.text?.text ?: "")
            finalTitle = finalTitle.replace("\${threshold_amount}", finalSelectableTitle)

            val spannableString = SpannableString(finalTitle)

            // onClick does nothing. The span only supplies the selectable title color and turns
            // off the default underline.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false // Ensure underline is not drawn by default
                    ds.color = ViewUtils2.resolveColor(context, data?.checkboxContainerData?.selectableTitle?.color)
                        ?: ViewUtils2.getColorFromAttr(R.attr.color_base_indigo_500, context)
                }
            }

            val selectableTitleText = finalSelectableTitle
            // indexOf finds the first occurrence, so an identical earlier substring gets the
            // styling. A result of -1 skips both spans.
            val startIndex = finalTitle.indexOf(selectableTitleText)

            // Calculate the end index based on the selectable title text length
            val endIndex = startIndex + selectableTitleText.length

            // The spans are only applied when the selectable title is present in the title
            if (data?.checkboxContainerData?.isDisabled != true && startIndex >= 0) {
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The value named cornerRadius becomes the gap between dashes in the config below.
                val cornerRadius = resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_between_small)
                val dashLength = resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_between)
                val dashThickness = context.resources.getDimension(com.zomato.ui.lib.R.dimen.border_stroke_width)
                val verticalOffset = resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_between_small)
                val dashColor = ViewUtils2.resolveColor(context, data?.checkboxContainerData?.selectableTitle?.color)
                    ?: ViewUtils2.getColorFromAttr(R.attr.themeColor500, context)
                val parentBackgroundColor = dashColor

                // Create DashedUnderlineConfig and apply to the ClickableSpan
                val config = DashedUnderlineConfig(
                    color = parentBackgroundColor,
                    dashLength = dashLength,
                    mOffsetY = verticalOffset,
                    strokeWidth = dashThickness,
                    dashGap = cornerRadius
                )

                // Covers the same range as the clickable span, so the dashed line takes the place
                // of the underline turned off in updateDrawState.
                spannableString.setSpan(DashedUnderLineSpan("",config), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }

            // Set the SpannableString to the checkbox title
            checkboxTitle.apply {
                text = spannableString
                // A ClickableSpan only receives touches when the TextView uses a link movement
                // method.
                movementMethod = LinkMovementMethod.getInstance() // To enable link clicking
            }

        }
    }
    /**
     * Moves the cursor to the end of the primary text, or to 0 when there is no text.
     */
    fun moveCursorToEnd() {
        inputLayout?.editText?.setSelection(inputLayout?.editText?.text?.length ?: 0)
    }

    /**
     * With newValue null, it flips isExpanded, counting null as false, so the first toggle
     * expands; a given value is set as is. When expandedContainerData is null the model is
     * unchanged, but visibility is still refreshed.
     */
    fun toggleExpanded(newValue: Boolean? = null, updateInputField: Boolean = false) {
        data?.checkboxContainerData?.expandedContainerData?.isExpanded =
            newValue ?: !(data?.checkboxContainerData?.expandedContainerData?.isExpanded ?: false)

        val shouldHideKeyboard = data?.checkboxContainerData?.expandedContainerData?.isExpanded == false
        // The keyboard is hidden only when collapsing and the caller passes updateInputField =
        // true.
        if (shouldHideKeyboard && updateInputField) {
            ImageUtils.hideKeyboard(context, this)
        }
        // Always passes true, so every toggle that ends expanded prefills the threshold and hands
        // showKeyboard to the interaction.
        updateExpandedVisibility(true)
    }


    // Public method to expose the current interaction
    fun getInteraction(): ZWalletCartInputViewInteraction? {
        return interaction
    }

    /**
     * Detaches the primary watcher around setText so programmatic text does not reach it. If the
     * watcher were null, no text would be set.
     */
    fun setInputFieldText(text: String) {
        val unitTextChangeListener = primaryTextWatcher

        unitTextChangeListener?.let { listener: TextWatcher ->
            inputLayout?.apply {
                editText?.apply {
                    removeTextChangedListener(listener)
                    setText(text)
                    addTextChangedListener(listener)
                }
            }
        }
    }

    // Method to update the interaction at runtime
    fun setInteraction(interaction: ZWalletCartInputViewInteraction?) {
        this.interaction = interaction
    }

    /**
     * Adds the tapped pill's value to the current primary model amount, truncates the sum to Int
     * and stores it back. For example, 150 plus a 100 pill gives "250". A null item adds 0, and a
     * NumberFormatException is logged and leaves the text empty.
     */
    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        data?.textFieldData?.text?.let { text ->
            val catchAmount = data?.textFieldData?.text?.text
            val pillAmount = item?.value ?: 0f
            val sum = try {
                (ZWalletUtil.parseAmount(catchAmount) + pillAmount).toInt().toString()
            } catch (exception: NumberFormatException) {
                AtomicUiKit.logException(exception)
                ""
            }
            // The model is written first, and the edit text is then set from the model. When
            // textFieldData.text is null, the model is not updated.
            text.text = sum
        }

        // Unlike setInputFieldText, this setText keeps the primary watcher attached, so the
        // watcher sees pill changes.
        inputLayout?.editText?.setText(data?.textFieldData?.text?.text)
        moveCursorToEnd()
    }

    /**
     * Stores the model even when it is null, but binds nothing in that case, leaving the previous
     * content on screen.
     */
    override fun setData(data: ZWalletCartInputData?) {
        this.data = data
        data ?: return

        // Limit default input field size if maxInputTextLength is provided
        val textLength = data.textFieldData?.maxTextLength
        // The length filter replaces any earlier filters. An empty array removes a limit left over
        // from a previous model.
        if (textLength != null) {
            inputLayout?.editText?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    textLength.toInt()
                )
            )
        } else {
            inputLayout?.editText?.filters = arrayOf<InputFilter>()
        }

        // this.data already holds the new model here, so the validation inside setupInputField
        // reads the new threshold.
        setupInputField(data.textFieldData)

        this.data.apply {
            val titledata = this?.pillsContainerData

            if (this != null && titledata != null) {
                pillsContainer.let {
                    // Registers this view so pill taps reach onTextSnippetType17ItemClicked.
                    it.interaction = this@ZWalletCartInputView
                    it.visibility = View.VISIBLE
                    it.gravity = Gravity.CENTER_HORIZONTAL
                    it.setData(
                        TextSnippetType17Data(titledata)
                    )
                }
            } else {
                pillsContainer.visibility = View.GONE
            }
        }

        this.data.apply {
            val bottomContainerData = this?.bottomContainerData

            if (this != null && bottomContainerData != null) {
                bottomContainer.visibility = View.VISIBLE
                StaticViewBinder.bindTextData(
                    bottomTitle,
                    ZTextData.create(
                        typeIndex = 12,
                        textData = bottomContainerData.titleData,
                        textColorRes = R.color.sushi_yellow_800
                    )
                )

                bottomImage.apply {
                    ViewUtils2.setImageSize(this, bottomContainerData.imageData, 1f, R.dimen.dimen_14)
                    ViewUtils2.setImageData(this, bottomContainerData.imageData, null)
                }

                bottomContainer.apply {
                    // Each of background color, radius, stroke color and stroke width falls back
                    // to a resource default. Radius and stroke width arrive in dp and are
                    // converted to px.
                    ViewUtils2.setRoundedBackground(view = this,
                        bgColor = ViewUtils2.resolveColor(context, bottomContainerData.bgColor)
                            ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_yellow_100),
                        radius = bottomContainerData.cornerRadius
                            ?.let { ViewUtils2.dpToPx(it).toFloat() } ?: context.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_8).toFloat(),
                        strokeColor = ViewUtils2.resolveColor(context, bottomContainerData.borderColor)
                            ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_yellow_300),
                        strokeWidth = bottomContainerData.strokeWidth
                            ?.let{ ViewUtils2.dpToPx(it) } ?: context.resources.getDimension(com.zomato.ui.lib.R.dimen.dimen_point_five).toInt()
                    )
                }
            } else {
                bottomContainer.visibility = View.GONE
                // Clearing the background removes the rounded background left by an earlier bind.
                bottomContainer.background = null
            }
        }

        this.data.apply {
            val checkboxContainerData = this?.checkboxContainerData
            if (this != null && checkboxContainerData != null) {
                parentContainer.visibility = View.VISIBLE

                ViewUtils2.setupSeparator(topSeparator, checkboxContainerData.separatorData, ColorToken.COLOR_BORDER_MODERATE)

                ViewUtils2.setTextData(
                    checkboxTitle,
                    ZTextData.create(
                        typeIndex = 43,
                        textData = checkboxContainerData.titleData,
                        defaultTextColorAttr = R.attr.color_text_primary
                    )
                )
                // A zero highlight color keeps a tinted highlight from appearing when the span
                // area is pressed.
                checkboxTitle.highlightColor = 0

                StaticViewBinder.bindTextData(
                    checkboxSubtitle,
                    ZTextData.create(
                        typeIndex = 23,
                        textData = checkboxContainerData.subtitleData,
                        defaultTextColorAttr = R.attr.color_text_error
                    )
                )

                // Replaces the plain text that setTextData just bound with the version that fills
                // in the placeholders and styles the threshold.
                updateSelectableTitle()
                ImageUtils.loadImage(
                    checkboxLeftImage,
                    checkboxContainerData.imageData
                )

                setCheckboxData(checkboxContainerData.checkboxData)

                expandedContainer.apply {

                    val expandedData = checkboxContainerData.expandedContainerData

                    // this is the non-null container, so only expandedData decides. The visibility
                    // set here is later overridden by updateExpandedVisibility.
                    if (this != null && expandedData != null) {
                        visibility = View.VISIBLE

                        val buttonData = expandedData.buttonData

                        ZButton.applyButtonDataDefault(rightButton, buttonData)

                        expandedField.apply {

                            val inputData = expandedData.textFieldData

                            if (inputData != null) {
                                visibility = View.VISIBLE

                                isErrorEnabled = false

                                ViewUtils2.setImeAction(this, ZImeInputTypeData.IME_ACTION_DONE)
                                setPrefixText(checkboxContainerData.expandedContainerData?.textFieldData?.prefixText?.text)
                                val textSize = checkboxContainerData.expandedContainerData?.textFieldData?.prefixText?.font?.let { ViewUtils2.getTextSizeType(it) }?.let {
                                    ZTextView.resolveDimensionOffset(
                                        it,
                                        expandedField.context.resources
                                    ) }

                                // When no font is given, this fallback goes through
                                // resolveDimensionOffset, unlike the fixed 80 px fallback of the
                                // primary field.
                                prefixTextView?.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    (textSize ?: ZTextView.resolveDimensionOffset(24, expandedField.context.resources)).toFloat()
                                )

                                val textLength = inputData.maxTextLength
                                if (textLength != null) {
                                    editText?.filters = arrayOf<InputFilter>(
                                        InputFilter.LengthFilter(
                                            textLength.toInt()
                                        )
                                    )
                                } else {
                                    editText?.filters = arrayOf<InputFilter>()
                                }

                                // Validated against its own model text, so in the non-regex path
                                // the threshold comparison compares the value with itself. Only
                                // the min and max limits can fail it there.
                                validateAndShowError(
                                    expandedErrorText,
                                    checkboxContainerData.expandedContainerData?.textFieldData,
                                    null
                                )

                            } else {
                                visibility = View.GONE
                            }
                        }
                    } else {
                        visibility = View.GONE
                    }
                }

                // Passes null, so a rebind never prefills the threshold or hands the keyboard
                // action to the interaction.
                updateExpandedVisibility(null)

                checkboxContainer.apply {
                    ViewUtils2.setRoundedBackground(view = this,
                        bgColor = ViewUtils2.resolveColor(context, checkboxContainerData.bgColor)
                            ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_red_050),
                        radius = checkboxContainerData.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                            ?: context.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_12).toFloat(),
                        strokeColor = ViewUtils2.resolveColor(context, checkboxContainerData.strokeColor)
                            ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_red_200),
                        strokeWidth = checkboxContainerData.strokeWidth?.let{ ViewUtils2.floatDpToPx(it) } ?: context.resources.getDimension(com.zomato.ui.lib.R.dimen.dimen_point_five).toInt()
                    )
                }
                // Dims the row's children by the model alpha.
                setContainerAlpha(checkboxContainer)

            } else {
                parentContainer.visibility = View.GONE
            }
        }

        // This runs after updateExpandedVisibility, so even an expanded field ends the bind
        // non-editable until the next expand. The primary field also loses its cursor and touch
        // focusability.
        if (data.shouldNotUpdateInputFieldText != true){
            inputLayout?.editText?.isCursorVisible = false
            inputLayout?.editText?.isFocusableInTouchMode = false
            expandedField.setEditable(false)
        }
        // The flag is reset on the shared model object, so the caller must set it again before
        // each setData that should keep the text.
        this.data?.shouldNotUpdateInputFieldText = null
    }

    /**
     * Callbacks for this view on top of FormFieldInteraction. handleClickAction and
     * handleKeyboardBackPressed keep the parent's default bodies, the other inherited methods are
     * redeclared abstract, and three view-specific callbacks are added.
     */
    interface ZWalletCartInputViewInteraction : FormFieldInteraction {
        override fun handleFormField(formField: FormFieldData)
        override fun onFocusChange(hasFocus: Boolean)
        override fun handleDropdownClick(action: ActionItemData?)
        override fun handleClickAction(actionItem: ActionItemData) = super.handleClickAction(actionItem)
        override fun updateButtonState(isValid: Boolean)
        override fun handleKeyboardBackPressed(formFieldData: FormFieldData) = super.handleKeyboardBackPressed(formFieldData)
        /**
         * action is passed for the implementer to run. updateExpandedVisibility passes
         * showKeyboard for the expanded field, and the field click listeners pass a no-op.
         */
        fun onEditTextClicked(hasFocus: Boolean?, action: (() -> Any)?)

        fun onCheckboxClicked(action: ActionItemData?)

        fun onCheckboxContainerRightButtonClicked(action: ActionItemData?)

    }
}
