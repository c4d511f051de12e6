/*
 * A FrameLayout form input that inflates its own layout, is bound through setData with an
 * InputFieldSnippetData, and reports clicks, focus and edits to an optional FormFieldInteraction.
 * setData sets up the title, subtitle, padding, filters, line mode, existing text and right
 * button. It detaches the shared TextWatcher while it writes the text, then attaches it again. On
 * each edit, the watcher writes the trimmed text back into inputData, notifies the interaction,
 * and refreshes the counter, text colour, button colours and scroll shadows. updateCounter feeds
 * updateBorderState, which turns the border and counter red once the length reaches the maximum.
 * All listeners read inputData when they fire, so they act on whatever setData bound last.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.InputFormBinding2
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.resolveColorInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.updateLayoutConfig
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextLimitInputFilter
import com.zomato.ui.lib.organisms.snippets.textfield.TextLimitListener

/**
 * When defaultFilter is non-null it goes first in the filter list that setData builds. Every call
 * on interaction is null-safe, so a null interaction simply silences the callbacks.
 */
class InputFieldSnippet @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldInteraction? = null,
    private val defaultFilter: InputFilter?
) : FrameLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<InputFieldSnippetData> {

    companion object {
        /**
         * Used as the maximum length when maxTextLength is null, so the counter then reads "n/0".
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Used when the bound data gives no maxLines; with this value the field switches to multi-line
     * with 5 lines.
     */
    private val maxLinesDefault = 5
    /**
     * Length in milliseconds of the whole shake played when the text limit is hit.
     */
    private val animationDuration = 50L
    /**
     * The empty base that setData puts into the EditText before appending the bound text.
     */
    private val initialText = ""

    /**
     * Only setData assigns this. Callbacks and the watcher read it when they run, so a rebind
     * redirects them all to the new data.
     */
    var inputData: InputFieldSnippetData? = null
        private set
    val binding : InputFormBinding2
    /**
     * Kept as a field so setData can remove and re-add the same instance. This keeps text that
     * setData writes from being reported as a user edit, and stops listeners from stacking up
     * across rebinds.
     */
    private val textWatcher : TextWatcher

    init {
        // Inflated without attaching, then added by hand, so the binding wraps the inflated root
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.input_field_snippet, this, false)
        addView(view)
        binding = InputFormBinding2.bind(view)

        // Runs the same focus sequence as the EditText click and as shouldFocus in setData:
        // request focus, then report focus to the interaction.
        binding.etContainer.setOnClickListener {
            binding.editText.requestFocus()
            interaction?.onFocusChange(true)
            interaction?.onInputFieldFocused(inputData)
        }

        binding.editText.setOnClickListener {
            binding.editText.requestFocus()
            interaction?.onFocusChange(true)
            interaction?.onInputFieldFocused(inputData)
        }

        binding.rightButton.setOnClickListener {
            // The button's label is trimmed and sent as the clicked text. If the view is not a
            // ZButton or has no text, the click is ignored.
            val text = (it as? ZButton)?.text?.toString()?.trim() ?: return@setOnClickListener
            interaction?.onInputFieldButtonClick(inputData, text)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The stored text is trimmed, so "  ab " is saved as "ab". The counter below still
                // counts the untrimmed length of s.
                val text: String = s.toString().trim()
                inputData?.let {
                    // Report the value only once it differs from the initial one or was already edited
                    if(!(text == it.initialValue && !it.initialValueDirty)) {

                        // Once dirty, every later change is reported, even a return to the initial
                        // value. For example, with initialValue "abc", typing that leaves "abc" is
                        // skipped; "abcd" is reported and sets dirty; going back to "abc" is then
                        // reported too.
                        it.initialValueDirty = true
                        // Updates the existing TextData in place, otherwise creates one, so later
                        // counter checks see the new text.
                        if(it.text != null) {
                            it.text?.text = text
                        } else {
                            it.text = TextData(text)
                        }
                        // The same object goes to both callbacks; handleFormField accepts it as
                        // FormFieldData.
                        inputData?.let {data ->
                            interaction?.handleFormField(data)
                            interaction?.handleInputFormField(data)
                        }
                    }

                    // Visibility is recomputed from the text stored in inputData. That text is
                    // only refreshed when the report condition above passed.
                    val hintTextZTV = binding.tvCounter
                    hintTextZTV.visibility = counterVisibility(it)
                    if (hintTextZTV.isVisible) {
                        // The counter text is refreshed only when it is visible and a positive
                        // maximum length is set.
                        if ((it.maxTextLength ?: 0) > 0) {
                            updateCounter(s?.length ?: 0, it.maxTextLength ?: DEFAULT_INDEX)
                        }
                    }
                    // Empty text gets grey 200 and non-empty text gets black; the text size is 13
                    // in both cases.
                    var isEmptyText = text.isEmpty()
                    val editText = binding.editText
                    if(isEmptyText) {
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.getTextSizeInPx(13, context.resources).toFloat())
                        editText.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_200))
                    } else {
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.getTextSizeInPx(13, context.resources).toFloat())
                        editText.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
                    }
                    updateButtonColors()
                    updateScrollShadows(editText, binding.shadowTop, binding.shadowBottom)
                }
            }
        }

    }


    override fun setData(data: InputFieldSnippetData?) {
        // Null data is ignored, and the previous binding stays in place.
        data?: return
        inputData = data

        // shouldFocus is a one-shot flag. It is cleared after use, so a later rebind of the same
        // data does not take focus again.
        if(data.shouldFocus == true) {
            binding.editText.requestFocus()
            interaction?.onFocusChange(true)
            interaction?.onInputFieldFocused(inputData)
            data.shouldFocus = false
        }

        val padding = inputData?.padding
        // A padding config from the data replaces the default, which is base spacing on all four
        // sides.
        if (inputData != null && padding != null) {
            binding.clContainer.setLayoutConfig(padding.parsePaddingConfig())
        } else {
            val spacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            binding.clContainer.setPadding(spacing, spacing, spacing, spacing)
        }

        binding.title.setData(ZTextData.create(
            textSizeType = 23,
            text = data.title,
            colorResId = R.color.sushi_grey_900
        ))

        ZTextData.create(
            textSizeType = 11,
            text = data.subtitle,
            colorResId = R.color.sushi_grey_600
        ).also { binding.subtitle.setData(it) }

        binding.tvCounter.visibility = counterVisibility(inputData)
        // With no maxTextLength the maximum is 0, so even 0 characters meets 0 >= 0 and
        // updateBorderState takes its at-max branch here.
        updateCounter(data.text?.text?.length ?: 0, data.maxTextLength ?: DEFAULT_INDEX)

        // Filters end up in this order: defaultFilter, AllCaps, then the length-limit filter that
        // setupEditText appends to this same list.
        val inputFilters = ArrayList<InputFilter>()
        defaultFilter?.let {
            inputFilters.add(defaultFilter)
        }
        if(inputData?.textCaps == true){
            inputFilters.add(InputFilter.AllCaps())
        }

        val editText = binding.editText
        editText.removeTextChangedListener(textWatcher)
        // An inactive field shows no cursor and cannot take focus by touch. setupEditText is
        // skipped, so no hint, size, container config or limit filter is applied.
        if (inputData?.isInactive == true) {
            editText.isCursorVisible = false
            editText.isFocusableInTouchMode = false
        } else {
            editText.isCursorVisible = true
            editText.isFocusableInTouchMode = true
            // setupEditText must run before the filters are assigned, because it appends the limit
            // filter to inputFilters.
            setupEditText(inputFilters)

            // When the list is empty, the EditText keeps the filters it already has.
            if(inputFilters.isNotEmpty()) {
                editText.filters = inputFilters.toTypedArray()
            }
        }
        // The focus listener is replaced on every bind. It reports both gaining and losing focus,
        // and also passes the data on gaining focus.
        editText.setOnFocusChangeListener { _, hasFocus ->
            interaction?.onFocusChange(hasFocus)
            if (hasFocus) {
                interaction?.onInputFieldFocused(inputData)
            }
        }

        // The bound text is appended to an empty builder, so a Spanned value keeps its spans. If
        // the EditText's Editable is not a SpannableStringBuilder, nothing is appended.
        val mergedCharSequence = inputData?.text?.text
        if (mergedCharSequence != null) {
            editText.setText(SpannableStringBuilder(initialText))
            (editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(mergedCharSequence))
        } else {
            editText.setText(SpannableStringBuilder(initialText))
        }

        // The watcher is attached again only after the text is in place, so the setText above is
        // not reported.
        editText.addTextChangedListener(textWatcher)
        // Starts as single-line and switches to multi-line below only when maxLines is above 1.
        // For example, maxLines 1 stays single-line, while a null maxLines gives 5 lines.
        editText.isSingleLine = true
        editText.setHorizontallyScrolling(false)
        editText.maxLines = inputData?.maxLines ?: maxLinesDefault
        editText.isVerticalScrollBarEnabled = true

        if (editText.maxLines > 1) {
            // This sets only the multi-line flag, with no input class bits added.
            editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            editText.isSingleLine = false
            // Turning single-line off resets maxLines to unlimited, so the limit is set again.
            editText.maxLines = inputData?.maxLines ?: maxLinesDefault
        }

        editText.imeOptions = EditorInfo.IME_ACTION_NONE


        val buttonData = inputData?.rightButton
        with(binding.rightButton) {
            updateVisibility(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            // This padding is applied whether or not buttonData is present.
            val layoutConfig = LayoutConfigData(paddingEnd = R.dimen.sushi_spacing_base, paddingBottom = R.dimen.sushi_spacing_base)
            setLayoutConfig(layoutConfig)
        }
        // Sets the button colours from whatever text setData just wrote.
        updateButtonColors()
    }

    private fun setupEditText(filters: ArrayList<InputFilter>) {
        // Called only for active fields. It changes the caller's list by appending the
        // length-limit filter.
        binding.root.isHapticFeedbackEnabled = true

        val editText = binding.editText
        editText.isCursorVisible = true
        editText.isFocusableInTouchMode = true

        val hint = inputData?.hint?.text ?: ""
        editText.setHint(hint)

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.getTextSizeInPx(13, context.resources).toFloat())
        val buttonData = inputData?.rightButton
        val buttonContainer = binding.etContainer
        // Without a right button, the container gets the fixed height size_100 and either the
        // data's container config or default base/nano/macro padding.
        if (buttonData == null) {
            buttonContainer.layoutParams.height = getDimenPixelSize(R.dimen.size_100, context)
            editText.gravity = Gravity.NO_GRAVITY
             inputData?.etContainerLayoutConfig?.let {
                 buttonContainer.setLayoutConfig(it)
            } ?: run {
                 buttonContainer.setLayoutConfig(LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base,
                     paddingTop = R.dimen.sushi_spacing_nano,
                     paddingEnd = R.dimen.sushi_spacing_base,
                     paddingBottom = R.dimen.sushi_spacing_macro))
             }

        }

        editText.background = null
        inputData?.editTextPadding?.let { editText.setLayoutConfig(it.parsePaddingConfig()) }
        // This runs after the updateCounter call in setData, so every active bind starts with the
        // normal border until the next counter update.
        updateBorderState(buttonContainer, false)

        val listener = object : TextLimitListener {
            // Ten translationX keyframes (±15, ±10, ±6 pixels) play linearly within the shake
            // duration. The haptic pulse ignores the user's global haptic setting.
            override fun onTextLimitReached() {
                // Shake the counter and give haptic feedback when the limit is hit
                val animator = ObjectAnimator.ofFloat(
                    binding.tvCounter,
                    "translationX",
                    0.0f, 15.0f, -15.0f, 15.0f, -15.0f, 10.0f, -10.0f, 6.0f, -6.0f, 0.0f
                ).setDuration(animationDuration)
                animator.interpolator = LinearInterpolator()
                animator.start()
                binding.etContainer.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }

        // maxTextLength is converted to Int. The filter calls the listener above when input hits
        // the limit.
        inputData?.maxTextLength?.let { filters.add(TextLimitInputFilter(it.toInt(), listener)) }

        // Shadows follow the EditText's scroll position, recomputed on every scroll change in the
        // view tree.
        editText.viewTreeObserver.addOnScrollChangedListener {
            updateScrollShadows(binding.editText, binding.shadowTop, binding.shadowBottom)
        }
    }


    /**
     * Nothing is reset; the view keeps its state until the next setData.
     */
    override fun resetState() {

    }

    override fun releaseResources() {
    }

    /**
     * Callbacks this view sends out; every method takes the bound data or values derived from it.
     */
    interface FormFieldInteraction : UniversalRvData {
        fun onInputFieldButtonClick(data: InputFieldSnippetData?, buttonText: String)
        fun onFocusChange(value : Boolean)
        fun onInputFieldFocused(data: InputFieldSnippetData?)
        fun handleFormField(inputField: FormFieldData)
        fun handleInputFormField(inputFieldSnippetData: InputFieldSnippetData?)
    }

    fun updateScrollShadows(editText: EditText, shadowTop: View, shadowBottom: View) {
        // Shadows are shown only while content is scrolled out of view at that edge
        editText.layout?.let { layout ->
            val scrollY = editText.scrollY
            // Example: 300px of text in a 200px view gives maxScroll 100. At scrollY 0 the top
            // shadow is hidden and the bottom one is shown. When the text fits, maxScroll is 0 or
            // less, so at scrollY 0 neither shadow shows. A null layout skips everything.
            val maxScroll = layout.height - editText.height

            // Show or hide the top shadow based on scrollY
            shadowTop.setVisible(scrollY > 0)

            // Show or hide the bottom shadow based on scrollY
            shadowBottom.setVisible(scrollY < maxScroll)

            val isScrollable = scrollY > 0 || scrollY < maxScroll
            if (isScrollable) {
                // While the text can scroll, the parent is told not to intercept touches, so the
                // drag scrolls the EditText. Returning false leaves normal touch handling in
                // place.
                binding.editText.setOnTouchListener { v, _ ->
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    false
                }
            } else {
                binding.editText.setOnTouchListener { _, _ -> false }
            }
        }
    }

    fun hasText(): Boolean {
        // Whitespace-only text counts as empty.
        return !binding.editText.text?.trim().isNullOrEmpty()
    }

    fun updateBorderState(parent: View, isAtMax: Boolean) {
        // Uses the border radius from the data converted with toPx, otherwise base spacing.
        val radius = inputData?.inputBorder?.radius?.toPx()
            ?: ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_base)

        val bgColor = ContextCompat.getColor(parent.context, com.zomato.ui.lib.R.color.sushi_white)

        val cornerRadii = getCornerRadii(
            CornerRadiusData(isRounded = true), radius.toFloat()
        )

        val strokeColor = if (isAtMax) {
            ResourceUtils.getColor(R.color.sushi_red_700)
        } else {
            // Uses the first colour in inputBorder.colors, otherwise grey 200.
            parent.context.resolveColorInt(
                inputData?.inputBorder?.colors?.let { getListItemOrNull(0, it) }
            ) ?: ContextCompat.getColor(
                parent.context,
                com.zomato.ui.lib.R.color.sushi_grey_200
            )
        }

        val strokeWidth = inputData?.inputBorder?.width?.toPx()
            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        parent.setRoundedBackgroundWithBorder(bgColor, cornerRadii, strokeColor, strokeWidth, null, null)
        with(binding) {
            // The counter's layout config is applied again on every border update.
            tvCounter.updateLayoutConfig(inputData?.counterLayoutConfig)
            tvCounter.setTextColor(
                if (isAtMax) {
                    ResourceUtils.getColor(R.color.sushi_red_700)
                } else {
                    ResourceUtils.getColor(R.color.sushi_grey_800)
                }
            )
        }
    }


    /**
     * newText is a character count. Example: 50 with a maximum of 50 shows "50/50" and, since 50
     * >= 50, a red border and counter.
     */
    fun updateCounter(newText: Int, maxTextLength : Int) {
        with(binding) {
            tvCounter.text = newText.toString() + "/" + maxTextLength.toString()
            updateBorderState(etContainer, newText >= maxTextLength)
        }
    }

    fun updateButtonColors() {
        with(binding.rightButton) {
            // Each of the three properties switches on hasText: theme colour or grey 500 for the
            // text, green 050 or grey 050 for the fill, and green 700 or grey 300 for the stroke.
            val primaryColorResId = if (hasText()) {
                ThemeUtils.resolveColor(R.attr.themeColor500, context)
            } else {
                ResourceUtils.getColor(R.color.sushi_grey_500)
            }
            setButtonColor(primaryColorResId)

            val backgroundColor =  if (hasText()) {
                ResourceUtils.getColor(R.color.sushi_green_050)
            } else {
                ResourceUtils.getColor(R.color.sushi_grey_050)
            }
            setBackgroundColor(backgroundColor)

            val strokeColorRes = if (hasText()) {
                R.color.sushi_green_700
            } else {
                R.color.sushi_grey_300
            }
            strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_seven)
            setStrokeColorResource(strokeColorRes)
        }

    }

    /**
     * GONE when showCounter is not true. Otherwise VISIBLE only when the length is strictly above
     * minCharCountForCounter, else INVISIBLE, which keeps the space. With min 10, a length of 10
     * is invisible and 11 is visible. A null min becomes Int.MIN_VALUE, so the counter shows even
     * at 0 characters.
     */
    fun counterVisibility(data : InputFieldSnippetData?) : Int {
        val visibility = if (data?.showCounter == true) {
            val minCharCountForCounter = data.minCharCountForCounter ?: Int.MIN_VALUE
            val length = data.text?.text?.length ?: 0
            if (minCharCountForCounter < length) View.VISIBLE
            else View.INVISIBLE
        } else {
            View.GONE
        }
        return visibility
    }
}
