/*
 * A form text field view that binds one TextFieldData to an inflated layout of title, subtitle,
 * input box, left icon box, clear icon, right icon, side button, progress bar and error text.
 * setData configures every part from the data and then loads the text through
 * setTextWithoutWatcher, which attaches textWatcher. From then on, each edit is written back into
 * currentData, drives the clear icon and side button, re-runs regex validation, refreshes error
 * colours, notifies interaction and recomputes end padding. currentData is shared and mutated by
 * the watcher, validate, postFocusDelayed and the public setters, while previousText holds the
 * text seen at the last bind. Errors are shown either by the field's own error
 * (shouldUseDefaultErrorView with no custom message) or by the separate errorTextView with red
 * stroke and hint colours.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginEditorActionHandler
import com.zomato.chatsdk.chatuikit.rv.viewholders.FocusChangeListener
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.handleIfAddressTagField
import com.zomato.ui.atomiclib.utils.rv.helper.BGLayoutViewHolder
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40TouchListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground

/**
 * interaction is read each time a click or edit happens, so replacing it later takes effect
 * without rebinding; filter, when given, is put first in the input filter array built in setData.
 * The setter's JvmName keeps it from clashing on the JVM with setInteraction below.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, @set:JvmName("setInteractionValue") var interaction: FormFieldInteraction? = null, private val filter: InputFilter? = null
) : FrameLayout(
    context, attrs, defStyleAttr
), BGLayoutViewHolder<TextFieldData> {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The JvmName on the getter and setter avoids JVM signature clashes with the explicit
     * getCurrentData and setCurrentData functions further down.
     */
    @get:JvmName("getCurrentDataValue")
    @set:JvmName("setCurrentDataValue")
    var currentData: TextFieldData? = null
    /**
     * Snapshot of the bound text taken in setData; the watcher marks isValueChanged only when the
     * trimmed edited text is non-empty and differs from it.
     */
    private var previousText: String? = null

    private val emptyString = ""
    private val allCapsInputType = "capitals"

    private val cornerRadius =
        getDimenPx(R.dimen.size_8, context).toFloat()

    private val paddingSmall: Int =
        getDimenPx(R.dimen.size_4, context)

    /**
     * Eight equal entries, so every radius handed to setRoundedBackground for the icon box is the
     * same size_8 value.
     */
    private val cornerRadii =
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )

    /**
     * Duration given to AnimationHelper.playShakeAnimation when showError shakes the error text.
     */
    private val SHAKE_DURATION = 400L

    /**
     * These colours are resolved once from the construction context and reused as fallbacks
     * whenever data gives no colour.
     */
    private val normalStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val focusedErrorColor = ContextCompat.getColor(context, R.color.sushi_red_700)
    private val errorColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    private val hintColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val textColor = context.getColorFromToken(ColorToken.COLOR_TEXT_DEFAULT)

    /**
     * Inflation attaches the layout to this view and must stay above the findViewById fields,
     * because Kotlin runs property initializers in declaration order and those lookups need the
     * inflated children.
     */
    @JvmField val inflatedView: View? = View.inflate(context, R.layout.form_field_textbox, this)
    val editTextField: ZTextInputField = findViewById(R.id.edit_text)
    private val endIconContainer: LinearLayout = findViewById(R.id.edit_text_end_icon_container)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val iconView: ZIconFontTextView = findViewById(R.id.icon)
    private val rightIconView: ZIconFontTextView = findViewById(R.id.right_icon)
    private val rightIconSeparator: View = findViewById(R.id.right_icon_separator)
    val progressBar: ProgressBar = findViewById(R.id.progressBar)
    val sideButton: ZButton = findViewById(R.id.side_button)
    private val errorTextView: ZTextView = findViewById(R.id.error_text)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle_tv)
    private val crossIconView: ZIconFontTextView = findViewById(R.id.cross_icon)
    private val iconContainer: FrameLayout = findViewById(R.id.icon_container)

    /**
     * Builds a five-state list where only the focused and enabled state gets focusedColor; every
     * other state, including the empty catch-all, gets color. Calling it with one argument yields
     * a single colour for all states, e.g. createStateColorList(red) keeps the stroke red whether
     * focused or not.
     */
    private fun createStateColorList(
        color: Int,
        focusedColor: Int = color,
    ): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_active),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(focusedColor, color, color, color, color)
        )
    }

    /**
     * Clears any visible error. In default-error mode it only turns off the field's built-in
     * error; otherwise it restores the normal grey stroke and placeholder hint colour, using
     * focusedBoxStrokeColor (falling back to textColor) for the focused state, and hides
     * errorTextView.
     */
    fun updateErrorState() {
        val data = currentData
        val errorTextView = errorTextView
        val showingDefaultError = data?.shouldUseDefaultErrorView == true
        if (showingDefaultError) {
            editTextField.isErrorEnabled = false
            editTextField.error = null
            errorTextView.visibility = View.GONE
        } else {
            val focusedStrokeColor = context?.resolveColor(currentData?.focusedBoxStrokeColor) ?: textColor
            val strokeColor = createStateColorList(normalStrokeColor, focusedStrokeColor)
            // This local hintColor shadows the field of the same name, which serves only as its
            // fallback.
            val hintColor = context?.resolveColor(currentData?.placeholder?.color) ?: hintColor
            val focusedHintColor =
                context?.resolveColor(currentData?.focusedBoxStrokeColor) ?: textColor
            val hintColors = createStateColorList(hintColor, focusedHintColor)
            with(editTextField) {
                defaultHintTextColor = hintColors
                defaultHintTextColor = null
                setHintTextColor(hintColors)
                setBoxStrokeColorStateList(strokeColor)
            }
            errorTextView.visibility = View.GONE
        }
    }

    /**
     * Wires the icon and button clicks. The clear icon empties the field through setText, so when
     * the watcher is attached that clear flows into currentData, validation and interaction like a
     * typed edit.
     */
    private fun setupBytes() {
        crossIconView.setOnClickListener { editTextField.editText!!.setText(emptyString) }
        crossIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.sushi_spacing_base, context).toFloat())
        AccessibilityUtils.setAccessibilityLabel(crossIconView, "CLEAR TEXT")
        iconContainer.setOnClickListener { interaction?.onIconContainerClicked(currentData) }
        rightIconView.setOnClickListener { interaction?.onRightIconClicked(currentData) }
        sideButton.setOnClickListener { interaction?.onSideButtonClicked(currentData) }
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.size_27, context).toFloat())
    }

    /**
     * A null message in default-error mode shows the field's built-in error using errorText, or
     * the formatted fallback string built from the placeholder text. Any non-null message, even in
     * default mode, takes the custom path: errorTextView is shown with red stroke and focused hint
     * colours.
     */
    fun showError(customErrorString: String?) {
        val data = currentData
        val showingDefaultError = data?.shouldUseDefaultErrorView == true
        val errorTextView = errorTextView
        if (showingDefaultError && customErrorString == null) {
            editTextField.isErrorEnabled = true
            val defaultString = currentData?.errorText?.text
                ?: resources.getString(
                    R.string.formfield_error_text, currentData?.placeholder?.text
                )
            editTextField.error = defaultString
            errorTextView.visibility = View.GONE
        } else {
            // A null or blank message leaves errorTextView with whatever text it already holds,
            // which setData set from errorText or the fallback string.
            if (customErrorString != null && customErrorString.isNotBlank()) {
                errorTextView.text = customErrorString
            }
            // Single-colour lists keep the stroke and focused hint red in every state, so focusing
            // the field does not hide the error.
            val strokeColor = createStateColorList(focusedErrorColor)
            val hintColor = createStateColorList(
                context?.resolveColor(currentData?.placeholder?.color) ?: normalStrokeColor
            )
            val hintFocusColor = createStateColorList(focusedErrorColor)
            with(editTextField) {
                defaultHintTextColor = hintColor
                defaultHintTextColor = null
                setHintTextColor(hintFocusColor)
                setBoxStrokeColorStateList(strokeColor)
            }

            errorTextView.visibility = View.VISIBLE
            if (currentData?.shouldShowShakeAnimation == true) {
                AnimationHelper.playShakeAnimation(errorTextView, SHAKE_DURATION)
            }
        }
    }

    /**
     * Replaces the field text without running textWatcher, so binding does not rewrite
     * currentData, re-validate or call interaction. A null text empties the field. The watcher is
     * re-attached at the end, which is also where it is first attached.
     */
    fun setTextWithoutWatcher(text: String?) {
        with(editTextField) {
            removeTextWatcher(textWatcher)
            // replaced is null when text is null (or the cast fails), and the field is then set
            // empty by the next step.
            val replaced = text?.let {
                editText!!.setText(SpannableStringBuilder(emptyString))
                (editText!!.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(it))
            }
            if (replaced == null) {
                editText!!.setText(SpannableStringBuilder(emptyString))
            }
            // Posted so the caret moves to the end after the new text has been applied.
            editText?.post { editText!!.setSelection(editText!!.length()) }
            setTextWatcher(textWatcher)
        }
    }

    /**
     * Runs from init before any data exists and sets the base text type, one line, text size and
     * the editor action handler. The bottom padding of both the edit text and the prefix view is
     * reduced by size_3.
     */
    private fun startSetupEditText() {
        editTextField.setZTextViewType(23)
        editTextField.setMaxLines(1)
        val editText = editTextField.editText
        editText!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.getTextSizeInPx(23, context.resources).toFloat()
        )
        // currentData is still null at this point; setData applies the IME action again from the
        // bound data.
        editTextField.setImeInputType(
            ZImeInputTypeData.fromValue(currentData?.imeAction) ?: ZImeInputTypeData.IME_ACTION_DONE
        )
        editText!!.setPadding(
            editText!!.paddingStart,
            editText!!.paddingTop,
            editText!!.paddingEnd,
            editText!!.paddingBottom - getDimenPx(R.dimen.size_3, context))
        // TextView keeps a single editor action listener, so a later setupFocusSearchForImeNext
        // call replaces this one.
        editText!!.setOnEditorActionListener(LoginEditorActionHandler(editText, 7))
        // the prefix view takes the paddings of the field itself
        editTextField.prefixTextView.setPadding(
            editTextField.paddingStart,
            editTextField.paddingTop,
            editTextField.paddingEnd,
            editTextField.paddingBottom - getDimenPx(R.dimen.size_3, context))
    }

    /**
     * Gives the left icon box a white fill with a grey border of sushi_spacing_pico width, using
     * the shared equal radii.
     */
    private fun setupContainerColor() {
        iconContainer.setRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Shows and styles the side button from rightButton, or hides it when there is none. Prefix
     * and suffix icon sizes are converted and written back into the button data itself, with
     * sushi_textsize_400 as the default.
     */
    private fun setupSideButton() {
        val data = currentData
        val sideButton = sideButton
        val button = data?.rightButton
        if (button != null) {
            sideButton.visibility = VISIBLE
            button.prefixIcon?.let { iconData ->
                val size = button.prefixIcon?.size
                iconData.size = if (size != null) {
                    CalvizoUiHelpers.convertIntegerValue(size)
                } else resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            }
            button.suffixIcon?.let { iconData ->
                val size = button.suffixIcon?.size
                iconData.size = if (size != null) {
                    CalvizoUiHelpers.convertIntegerValue(size)
                } else resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            }
            val text = button.text
            // Chooses the inner padding resource, for example micro for a button with text "Apply"
            // and femto for an icon-only button.
            val padding = if (!text.isNullOrEmpty()) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto
            ZButton.setButtonData(sideButton, button, padding)
            // Without a click action the press animator is removed, so the button gives no pressed
            // animation.
            if (button.clickAction == null) {
                sideButton.stateListAnimator = null
            }
            // This padding is always replaced further down, either by applyLayoutConfig or by
            // paddingSmall.
            sideButton.setPadding(
                cornerRadius.toInt(),
                cornerRadius.toInt(),
                cornerRadius.toInt(),
                cornerRadius.toInt()
            )
        } else {
            sideButton.visibility = View.GONE
        }
        val layoutConfig = currentData?.rightButtonLayoutConfigData
        if (layoutConfig != null) {
            sideButton.applyLayoutConfig(layoutConfig)
        } else {
            sideButton.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
        }
    }

    /**
     * Clears shouldConsumeFocus after 500 ms so rebinding the same data does not grab focus again.
     * currentData is read when the delay ends, so if other data was bound in the meantime, its
     * flag is the one cleared.
     */
    fun postFocusDelayed() {
        postDelayed({
            currentData?.shouldConsumeFocus = false
        }, 500L)
    }

    /**
     * Posted so measured widths exist after layout. The end padding becomes the largest of the end
     * icon box, the side button plus its right margin, the progress bar and the current end
     * padding. For example, widths 48, 60+8, 0 and a current padding of 16 give 68. Because the
     * current padding is one candidate, this padding never shrinks.
     */
    fun setupEdittextPadding() {
        post {
            val marginParams = sideButton.layoutParams as? ViewGroup.MarginLayoutParams
            val maxPadding = maxOf(
                endIconContainer.measuredWidth,
                sideButton.measuredWidth + (marginParams?.rightMargin ?: 0),
                progressBar.measuredWidth,
                editTextField.editText!!.paddingEnd
            )
            if (editTextField.editText!!.paddingEnd != maxPadding) {
                with(editTextField.editText!!) {
                    setPadding(paddingStart, paddingTop, maxPadding, paddingBottom)
                }
            }
        }
    }

    /**
     * On IME_ACTION_NEXT, moves focus to the view found in the given direction and consumes the
     * action; other actions return false so default handling runs.
     */
    fun setupFocusSearchForImeNext(direction: Int) {
        editTextField.editText!!.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                view.focusSearch(direction)?.requestFocus()
                true
            } else false
        }
    }

    /**
     * Checks the regex against the text stored in currentData (trimmed by the watcher), not the
     * live field. It returns true only when a regex exists and fails, after showing the error;
     * otherwise it clears the error and returns false. A null stored text is checked as empty,
     * which matchesRegex rejects.
     */
    fun validate(): Boolean {
        currentData?.validationRegex?.let {
            val text = Editable.Factory.getInstance().newEditable(currentData?.text?.text ?: "")
            if (!matchesRegex(it, text)) {
                showError(null)
                return true
            }
        }
        updateErrorState()
        return false
    }

    fun getCurrentData(): TextFieldData? = currentData

    fun getCurrentText(): CharSequence = editTextField.getInputText()

    fun getCurrentTextFieldData() = currentData

    fun getEditText(): ZTextInputField = editTextField

    /**
     * Only swaps the reference; nothing is re-rendered until setData runs.
     */
    fun setCurrentData(data: TextFieldData?) {
        currentData = data
    }

    fun setInteraction(interaction: FormFieldInteraction?) {
        this.interaction = interaction
    }

    /**
     * Runs after every property declared above it but before textWatcher is initialized, so
     * nothing called here may touch textWatcher.
     */
    init {
        startSetupEditText()

        crossIconView.setPadding(
            cornerRadius.toInt(),
            cornerRadius.toInt(),
            cornerRadius.toInt(),
            cornerRadius.toInt()
        )
        setupBytes()

        editTextField.setEditTextFocusListener(FocusDispatcher(this, 17))
    }

    /**
     * Only afterTextChanged does work, and it runs for typed edits and for the clear icon, never
     * for setTextWithoutWatcher.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun afterTextChanged(mutString: Editable?) {
            // The stored text is trimmed, so "  ab " is stored as "ab". When currentData has no
            // TextData yet, one is created, and isValueChanged is left as it was.
            val text = currentData?.text
            if (text != null) {
                text.text = mutString.toString().trim()
                currentData?.isValueChanged = !text.text.isNullOrEmpty() && text.text != previousText
            } else {
                currentData?.text = TextData(mutString.toString().trim())
            }

            // show hide cancel icon
            if (currentData?.isReadOnly == true) {
                // A read-only field never shows the clear icon. With a right button, the clear
                // icon and side button swap on isValueChanged; otherwise the clear icon appears
                // for any non-blank text.
                crossIconView.visibility = View.GONE
            } else if (currentData?.rightButton != null) {
                if (currentData?.isValueChanged == true) {
                    crossIconView.visibility = View.VISIBLE
                    sideButton.visibility = View.GONE
                } else {
                    crossIconView.visibility = View.GONE
                    sideButton.visibility = View.VISIBLE
                }
            } else if (mutString.isNullOrBlank().not()) {
                crossIconView.visibility = View.VISIBLE
            } else {
                crossIconView.visibility = View.GONE
            }

            // trigger regex when value changed
            currentData?.isValid =
                if (currentData?.validationRegex != null) matchesRegex(currentData?.validationRegex, mutString) else true

            // Runs after the unnumbered regex step has set isValid (true when there is no regex).
            // It always clears the error first, so an error stays visible only if the check below
            // re-shows it.
            updateErrorState()

            // interaction sees currentData after the text, isValid and isValueChanged have been
            // updated.
            currentData?.let { interaction?.handleFormField(it) }

            setupEdittextPadding()
            // For example, with regex "\d+" and showErrorStateOnRegexFail true, typing "1a" sets
            // isValid false and shows errorText. A null errorText text shows the built-in error in
            // default mode, or otherwise keeps the existing errorTextView text.
            if (currentData?.text?.text?.isNotBlank() == true &&
                currentData?.isValid != true &&
                currentData?.showErrorStateOnRegexFail == true
            ) showError(currentData?.errorText?.text)
        }
    }

    /**
     * A null argument is ignored and the previous binding stays. The text is loaded near the end
     * through setTextWithoutWatcher, so binding never counts as an edit.
     */
    override fun setData(data: TextFieldData?) {
        data ?: return
        currentData = data

        previousText = data.text?.text

        val title = data.title
        if (title != null) {
            titleView.setZTextData(ZTextData.create(23, title, textColorRes = R.color.sushi_grey_900))
        } else {
            titleView.visibility = View.GONE
        }

        val subtitle = data.subtitle
        if (subtitle != null) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.setZTextData(ZTextData.create(23, subtitle, textColorRes = R.color.sushi_grey_700))
        } else {
            subtitleView.visibility = View.GONE
        }

        // The fallback error message is the formatted formfield_error_text, filled with the
        // placeholder text, which may be null.
        val errorText = data.errorText ?: TextData(
            resources.getString(
                R.string.formfield_error_text, currentData?.placeholder?.text
            )
        )
        errorTextView.setZTextData(ZTextData.create(22, errorText, textColorRes = R.color.sushi_red_700))

        iconView.setIconData(data.iconData)
        // The icon box is shown only when iconData is present.
        iconContainer.visibility = if (currentData?.iconData != null) VISIBLE else GONE
        setupContainerColor()

        setupSideButton()

        // The constructor filter comes first, then AllCaps when inputType is exactly "capitals"
        // (the comparison is case-sensitive). The array is applied only in the non-inactive branch
        // and only when non-empty, so the field otherwise keeps its existing filters.
        val filters = ArrayList<InputFilter>()
        filter?.let {
            filters.add(it)
        }
        if (data.inputType.equals(allCapsInputType, false)) {
            filters.add(InputFilter.AllCaps())
        }

        val editText = editTextField.editText
        // Font choice follows text font, then placeholder font, then 23.
        val fontInt = data.text?.font?.let { ViewUtils2.getTextType(it) }
            ?: data.placeholder?.font?.let { ViewUtils2.getTextType(it) }
            ?: 23
        editText!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            editText!!.context.resources.getDimension(ZTextView.getTextSizeDimen(fontInt))
        )

        editTextField.setEditTextColor(context.getColorFromData(data.textColorData) ?: textColor)

        // Only a non-blank prefix is shown. Prefix colour falls back to sushi_grey_900, and the
        // prefix size follows prefix font, then text font, then placeholder font or 23. The
        // expanded hint is off while a prefix shows and on otherwise.
        val prefixString = currentData?.prefixText?.text
        if (prefixString != null && prefixString.isNotBlank()) {
            val prefixText = currentData?.prefixText
            editTextField.prefixText = prefixText?.text
            val color = editTextField.context?.resolveColor(prefixText?.color) ?: ContextCompat.getColor(
                editTextField.context,
                R.color.sushi_grey_900
            )
            editTextField.setPrefixTextColor(createStateColorList(color))
            val prefixTextSize = currentData?.prefixText?.font?.let {
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(ViewUtils2.getTextType(it))).toFloat()
            }

            val textSize = currentData?.text?.font?.let {
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(ViewUtils2.getTextType(it))).toFloat()
            } ?: context.resources.getDimension(
                ZTextView.getTextSizeDimen(currentData?.placeholder?.font?.let { ViewUtils2.getTextType(it) } ?: 23)
            )
            editTextField.prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixTextSize ?: textSize)
            editTextField.isExpandedHintEnabled = false
        } else editTextField.isExpandedHintEnabled = true

        // An inactive field is never editable, and its hint is the placeholder text, or empty and
        // disabled when there is none. Click listeners and input filters are not set in this
        // branch.
        if (data.isInactive == true) {
            editTextField.setEditable(false)
            data.placeholder?.let {
                it.text?.let { text ->
                    editTextField.hint = text
                    editTextField.isHintEnabled = true
                } ?: run {
                    editTextField.hint = ""
                    editTextField.isHintEnabled = false
                }
            } ?: run {
                editTextField.hint = ""
                editTextField.isHintEnabled = false
            }
        } else {
            inflatedView?.isHapticFeedbackEnabled = true
            when {
                // This branch covers a field with no click action that is not read-only. With
                // clickActionRequestFocus set, the field is non-editable and taps go to
                // SnippetClickListener; otherwise it is editable, and the clear icon hides only
                // when shouldShowEndIcon is exactly false.
                data.clickAction == null && data.isReadOnly != true -> {
                    if (data.clickActionRequestFocus != null) {
                        editTextField.hint = data.placeholder?.text ?: ""
                        editTextField.isHintEnabled = true
                        editTextField.setEditable(false)
                        editText!!.setOnClickListener(SnippetClickListener(editTextField, 3, data, this))
                        crossIconView.visibility = View.VISIBLE
                    } else {
                        editTextField.hint = data.placeholder?.text ?: ""
                        editTextField.isHintEnabled = true
                        editTextField.setEditable(true)
                        if (data.shouldShowEndIcon == false) {
                            crossIconView.visibility = View.GONE
                        } else {
                            crossIconView.visibility = View.VISIBLE
                        }
                    }
                    // Gravity follows the placeholder alignment when one is given, otherwise
                    // NO_GRAVITY.
                    editText!!.gravity =
                        if (currentData?.placeholder?.alignment.isNullOrEmpty().not()) {
                            getTextGravity(currentData?.placeholder?.alignment)
                        } else {
                            Gravity.NO_GRAVITY
                        }
                    editTextField.handleIfAddressTagField(data.inputType)
                }
                else -> {
                    // This branch runs when there is a click action or the field is read-only.
                    // Input type TYPE_NULL keeps the keyboard from opening, and the click and
                    // focus dispatchers are attached only for a click action on a field that is
                    // not read-only.
                    editTextField.setEditable(false)
                    editTextField.setInputType(InputType.TYPE_NULL)
                    editTextField.hint = data.placeholder?.text ?: ""
                    data.clickAction?.let {
                        if (data.isReadOnly != true) {
                            crossIconView.visibility = View.VISIBLE
                            editText!!.setOnClickListener(ClickDispatcher(3, this, it))
                            editText!!.onFocusChangeListener = FocusChangeListener(2, this, it)
                        } else {
                            crossIconView.visibility = View.GONE
                        }
                    }
                }
            }

            if (filters.isNotEmpty()) {
                editText!!.filters = filters.toTypedArray()
            }
        }

        // All caps is applied to the display in every branch, including inactive, unlike the
        // AllCaps input filter.
        editText!!.setAllCaps(data.inputType.equals(allCapsInputType, false))

        val leftIconImageCode = currentData?.leftIcon?.code
        // The left icon glyph is tinted with the icon colour, or the current text colour, through
        // a SRC_IN filter. Its default size is 90% of the text size, so a 40 px text size gives a
        // 36 px icon.
        editTextField.startIconDrawable =
            if (leftIconImageCode != null) {
                val size = currentData?.leftIcon?.size
                val iconColor = context.getColorFromData(currentData?.leftIcon?.color)
                val builder = IconFontDrawable.Builder(context)
                builder.setIconChar(leftIconImageCode)
                builder.drawable.setColor(iconColor ?: editText!!.currentTextColor)
                builder.setSize(size ?: (editText!!.textSize * 0.9).toInt())
                val drawable = builder.drawable
                drawable.colorFilter = PorterDuffColorFilter(
                    iconColor ?: editText!!.currentTextColor,
                    PorterDuff.Mode.SRC_IN
                )
                drawable
            } else null
        // help text padding
        if (currentData?.helpTextPadding != null) {
            // Each help padding side that is null keeps the edit text's current padding on that
            // side.
            editText.run {
                setPadding(
                    currentData?.helpTextPadding?.start ?: paddingStart,
                    currentData?.helpTextPadding?.top ?: paddingTop,
                    currentData?.helpTextPadding?.end ?: paddingEnd,
                    currentData?.helpTextPadding?.bottom ?: paddingBottom
                )
            }
        } else {
            editText.run {
                setPadding(
                    paddingStart, paddingTop, paddingEnd,
                    paddingBottom
                )
            }
        }

        // Requesting focus is paired with postFocusDelayed so the request happens once per data
        // object.
        if (data.shouldConsumeFocus == true) {
            editText!!.requestFocus()
            postFocusDelayed()
        } else {
            editText!!.clearFocus()
        }

        editTextField.setImeInputType(
            ZImeInputTypeData.fromValue(currentData?.imeAction) ?: ZImeInputTypeData.IME_ACTION_DONE
        )

        // Loads the text without the watcher and moves the caret to the end; this call also
        // attaches the watcher for later edits.
        setTextWithoutWatcher(data.text?.text)

        rightIconView.setZIconData(ZIconData.create(data.rightIconData))
        // The separator mirrors whatever visibility setZIconData just gave the right icon.
        rightIconSeparator.visibility = rightIconView.visibility

        // Movement is disabled only when disableMovementMethod and isInactive are both true.
        editText!!.movementMethod = if (data.disableMovementMethod == true && data.isInactive == true) {
            null
        } else ArrowKeyMovementMethod.getInstance()

        // Recomputed here because setupSideButton may have changed the side button's visibility
        // and padding.
        setupEdittextPadding()

        // Missing line limits default to one line each.
        editTextField.setMinLines(data.minLines ?: 1)
        editTextField.setMaxLines(data.maxLines ?: 1)

        // errorText colour, or red_500, drives both the error text and the error stroke.
        val errorColor = context?.resolveColor(currentData?.errorText?.color) ?: errorColor
        editTextField.setErrorTextColor(createStateColorList(errorColor))
        editTextField.setBoxStrokeErrorColor(createStateColorList(errorColor))
        // A non-null initialErrorText always goes through showError's custom path, even in
        // default-error mode, so "Invalid" appears in errorTextView with red colours; otherwise
        // any error is cleared.
        data.initialErrorText?.text?.let { showError(it) } ?: updateErrorState()

        editTextField.editText?.setOnTouchListener(ZV3ImageTextSnippetType40TouchListener(this, 2))
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * A read-only field intercepts every touch, so the field, icons and side button receive no
     * touch events at all.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (currentData?.isReadOnly == true) true else super.onInterceptTouchEvent(ev)
    }

    companion object Helpers {
        const val DEFAULT_INT_ZERO = 0

        /**
         * A null regex counts as a pass for any non-blank text. Blank text never matches, and a
         * null Editable always passes. For example, "\d+" accepts "12" and rejects "12a" and "  ".
         * An invalid pattern string throws when the Regex is built.
         */
        @JvmStatic
        fun matchesRegex(regex: String?, mutString: Editable?): Boolean {
            val pattern = regex?.let { Regex(it) }
            if (mutString != null && pattern != null && !mutString.isBlank()) {
                return pattern.matches(mutString)
            }
            return mutString == null || (!mutString.isBlank() && mutString.isNotEmpty())
        }
    }
}
