/*
 * Inflates a tip pill layout into this FrameLayout and binds a ZTipPillViewData to it: the tip
 * text with a suffix icon, a subtitle, one top or bottom tag, the card's colors and radius, and a
 * custom amount input. setData stores the data in pillData and drives all binding. It styles
 * either the card input (cardTextInputField inside cardPillTextContainer) when customTipCard is
 * true, or the inline input (textInputField with a prefix and right button) otherwise. Each edit
 * in the inline field reruns validateTipInput, which switches the right button between its dismiss
 * and submit text and shows limit errors. Each edit in the card field is written into
 * pillData.customTipAmount and reported to tipToggleListener. pillData is shared mutable state
 * that the watchers and validation write into, and most methods do little until setData has
 * supplied it.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginEditorActionHandler
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.data.ztiptagview.ZTipTagContainerData

class ZTipPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the data last passed to setData. It is changed in place by the card watcher
     * (customTipAmount), by validateTipInput (rightButton.dismiss), by the visibility setters
     * (textfield.isVisible) and by setMostTippedAmount.
     */
    @JvmField
    var pillData: ZTipPillViewData? = null
    /**
     * Gets onCustomAmountChanged from the card field's watcher. It can be set through
     * setTipToggleClickListener or assigned directly.
     */
    @JvmField
    var tipToggleListener: TipPillListener? = null

    private val resources: Resources = context.resources
    /**
     * Corner radius in pixels, used by applyCardStyle and bindCardColors when pillData.tipRadius
     * is null.
     */
    private val defaultTipRadius: Float =
        resources.getDimension(R.dimen.sushi_spacing_extra)
    private val tipCard: MaterialCardView
    private val tipContainer: ConstraintLayout
    private val bottomTagText: ZTextView
    private val tagImage: ZRoundedImageView
    private val tagLayout: LinearLayout
    private val tagTitle: ZTextView
    private val topTagText: ZTextView
    /**
     * Public so callers can show, hide or measure the card's input row directly; customView
     * returns this same container.
     */
    val cardPillTextContainer: ConstraintLayout
    val cardTextInputField: ZTextInputField
    private val cardPrefixText: ZTextView
    private val rightButton: ZButton
    /**
     * Public container of the inline input. setInputVisibility resizes its width when it is shown.
     */
    val pillTextContainer: ConstraintLayout
    @JvmField
    val textInputField: ZTextInputField
    private val prefixText: ZTextView
    private val errorText: ZTextView
    private val subtitleView: StaticTextView

    init {
        // Attaching to this view puts the layout's children under it, so the findViewById calls
        // below resolve against this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.z_tip_pill_view, this, true)

        tipCard = findViewById(R.id.z_tip_pill_view_card)
        tipContainer = findViewById(R.id.z_tip_pill_view_container)
        bottomTagText = findViewById(R.id.ztip_tag_view_bottom_tag)
        tagImage = findViewById(R.id.ztip_tag_view_image)
        tagLayout = findViewById(R.id.ztip_tag_view_ll)
        tagTitle = findViewById(R.id.ztip_tag_view_title)
        topTagText = findViewById(R.id.ztip_tag_view_top_tag)
        pillTextContainer = findViewById(R.id.pill_text_container)
        textInputField = findViewById(R.id.text_input_field)
        prefixText = findViewById(R.id.prefix_text)
        rightButton = findViewById(R.id.right_button)
        errorText = findViewById(R.id.error_text)

        tipCard.setOnClickListener(ZTipPillViewClickListener(this, 0))

        AccessibilityUtils.setImportantForAccessibilityMode(934890, this)

        rightButton.setOnClickListener(ZTipPillViewClickListener(this, 1))

        // Every change in the inline field reruns validateTipInput, so the right button and the
        // error text follow the typed value key by key.
        textInputField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateTipInput()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        cardPillTextContainer = findViewById(R.id.card_pill_text_container)
        cardTextInputField = findViewById(R.id.card_text_input_field)
        cardPrefixText = findViewById(R.id.card_prefix_text)
        subtitleView = findViewById(R.id.ztip_subtitle)

        // Writes the trimmed card text into pillData before calling the listener, so the listener
        // already sees the new amount. If pillData is null, the listener is still called, with
        // null.
        cardTextInputField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pillData?.apply {
                    // Clearing the field stores an empty string, not null.
                    customTipAmount = cardTextInputField.editText?.text?.trim()?.toString() ?: ""
                }
                tipToggleListener?.onCustomAmountChanged(pillData)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        cardTextInputField.editText?.setOnEditorActionListener(
            LoginEditorActionHandler(this, 4)
        )

        cardTextInputField.setOnFocusChangeListener(
            ZTipPillViewFocusListener(this, 0)
        )

        // This assignment replaces any focus listener already set on the edit text. The wrapper
        // field keeps its own listener, registered just above.
        cardTextInputField.editText?.onFocusChangeListener =
            ZTipPillViewFocusListener(this, 1)

        setBackgroundResource(R.color.color_transparent)
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  SETUP
    // ═══════════════════════════════════════════════════════════════════════════

    fun setData(data: ZTipPillViewData?) {
        // The data is stored before the null check. Passing null clears pillData but leaves the
        // views showing whatever was bound before.
        this.pillData = data
        if (data == null) return

        // Accessibility
        val accessibilityText = if (data.textfield == null) {
            val title = data.topContainer?.title?.text ?: ""
            val tip = resources.getString(R.string.accessibility_tip)
            val text = data.text
            // A null isSelected counts as not selected.
            val selected = if (data.isSelected == true) {
                resources.getString(R.string.accessibility_selected)
            } else ""
            StringBuilder().append(title).append(tip).append(text).append(selected).toString()
        } else {
            resources.getString(R.string.accessibility_custom_tip)
        }
        AccessibilityUtils.setAccessibilityDescription(this, accessibilityText)

        // For a custom card that holds an amount, the title shows currency plus amount; otherwise
        // it shows the pill's text.
        val displayText = resolveDisplayText(data)
        bindSubtitle(data.suffixIconData, displayText)
        // setText fires the card field's TextWatcher, so binding also writes customTipAmount back
        // (trimmed) and calls onCustomAmountChanged.
        setCustomAmountText(data.customTipAmount ?: "")

        // Tip pill tag data
        ViewUtils2.setImageData(tagImage, data.imageData, 1f)
        // A non-blank subtitle shrinks the tag layout's bottom padding when a top tag or no tag is
        // shown.
        setupPTipPillTagData(!data.subtitle?.text.isNullOrBlank())

        // The custom card path styles only the card prefix and field. The inline right button's
        // visibility is left untouched.
        if (data.customTipCard == true) {
            applyTextStyles(data, cardPrefixText, cardTextInputField)
            // Restore an already entered custom amount
            if (!data.customTipAmount.isNullOrEmpty()) {
                // Re-binds the title with the amount and collapses the card input, so a restored
                // amount shows as text rather than as an open field.
                bindCustomTipCard(data)
            }
        } else {
            applyTextStyles(data, prefixText, textInputField)
            rightButton.updateVisibility(data.textfield?.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        }

        // This resets the stroke and background to fixed defaults, replacing colors from an
        // earlier bindCardColors. Call bindCardColors after setData to keep custom colors.
        applyCardStyle()
        // Runs last so the right button and error text match whatever is already in the inline
        // field once the new limits and button data are in place.
        validateTipInput()
    }

    /**
     * Updates only the data object. No view is refreshed, and nothing happens when pillData is
     * null.
     */
    fun setMostTippedAmount(amount: Double?) {
        pillData?.mostTippedAmount = amount
    }

    fun setTipTextColor(color: Int) {
        tagTitle.setTextColor(color)
    }

    fun setTipToggleClickListener(listener: TipPillListener?) {
        this.tipToggleListener = listener
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  CUSTOM TIP
    // ═══════════════════════════════════════════════════════════════════════════

    fun setCustomTipVisibility(visible: Boolean) {
        // The inline container is always hidden. The tip container and the card's input row are
        // shown alternately, so the tip text and the input never show together.
        pillTextContainer.visibility = GONE
        pillData?.textfield?.isVisible = visible

        // Keep the container's space if the flag is set, otherwise hide it completely
        if (pillData?.shouldMakeTipPillViewContainerInvisible == true) {
            // With the flag set, the tip container keeps its space while the input is open, so the
            // pill's size does not jump.
            tipContainer.visibility = if (visible) INVISIBLE else VISIBLE
        } else {
            tipContainer.visibility = if (visible) GONE else VISIBLE
        }

        cardPillTextContainer.visibility = if (visible) VISIBLE else GONE
    }

    /** The container of the custom tip's text field, which callers show or hide. */
    val customView: View
        get() = cardPillTextContainer

    /**
     * Reading this property moves focus and returns requestFocus's result. Only an explicit
     * customTipCard == false targets the inline field; null goes to the card field.
     */
    val focusOnTextField: Boolean
        get() = if (pillData?.customTipCard == false) textInputField.requestFocus()
        else cardTextInputField.requestFocus()

    /**
     * Only customTipCard == true takes the card path. A null flag takes the inline path here,
     * which differs from focusOnTextField.
     */
    fun setInputVisibility(visible: Boolean) {
        if (pillData?.customTipCard == true) {
            setCustomTipVisibility(visible)
        } else {
            cardPillTextContainer.visibility = GONE
            pillData?.textfield?.isVisible = visible
            pillTextContainer.visibility = if (visible) VISIBLE else GONE

            if (visible) {
                val pillContainer = pillTextContainer
                val parentWidth = resources.displayMetrics.widthPixels
                // Before the first measure, measuredWidth is 0, so half the screen width is used
                // as this pill's width.
                val pillContainerWidth = measuredWidth.takeIf { it != 0 } ?: (parentWidth / 2)
                val cardStartingMargin = resources
                    .getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 5
                // Worked example: a 1080 px screen, an unmeasured pill (540) and page side spacing
                // of 16 px (×5 = 80) give 1080 − 540 − 80 = 460 px for the input container.
                val expectedInputFieldWidth =
                    parentWidth - pillContainerWidth - cardStartingMargin
                val layoutParams = pillContainer.layoutParams
                // If the container has no layout params yet, the computed width is dropped.
                if (layoutParams != null) {
                    layoutParams.width = expectedInputFieldWidth
                }
                pillContainer.layoutParams = layoutParams
            }
        }
    }

    /**
     * setText puts the cursor at the start, so a non-empty amount gets its cursor moved to the
     * end. This also fires the card watcher.
     */
    fun setCustomAmountText(text: String) {
        with(cardTextInputField) {
            editText?.setText(text)
            if (text.isNotEmpty()) {
                editText?.setSelection(text.length)
            }
        }
    }

    /**
     * Rebinds the tip text with its suffix icon, collapses the custom input
     * and restores the custom amount.
     */
    fun bindCustomTipCard(data: ZTipPillViewData) {
        val displayText = resolveDisplayText(data)
        bindSubtitle(data.suffixIconData, displayText)
        setCustomTipVisibility(false)
        setCustomAmountText(data.customTipAmount ?: "")
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  VALIDATION
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Checks the typed amount against the tip limits and updates the right button
     * and the error text accordingly.
     */
    fun validateTipInput() {
        // Reads only the inline field, never the card field. Each limit is taken from its limit
        // data first, then the plain limit, then a default (1 and Int.MAX_VALUE). With min 10 and
        // max 500: "" gives the dismiss state, "5" disables the button and shows the min error,
        // "50" enables it, and "abc" or "0" disables it with no error.
        val textfield = pillData?.textfield
        val minTipAmount = textfield?.minTipLimitData?.amount
            ?: textfield?.minTipLimit
            ?: 1
        val maxTipAmount = textfield?.maxTipLimitData?.amount
            ?: textfield?.maxTipLimit
            ?: Int.MAX_VALUE
        val inputField = textInputField
        val errorText = this.errorText
        val text = inputField.editText?.text?.trim()?.toString() ?: ""

        // An empty field turns the button into an enabled dismiss action. The dismiss flag is
        // written into the data, and the text changes only when dismissText exists.
        if (text.isEmpty()) {
            // Empty field: switch the button to its dismiss state
            val defaultBtn = textfield?.rightButton
            defaultBtn?.dismiss = true
            defaultBtn?.dismissText?.let { rightButton.setText(it) }
            rightButton.isEnabled = true
            errorText.visibility = GONE
            return
        }

        // Zero fails isNonZero and goes to the else branch, which disables the button without
        // showing an error.
        if (text.isNumeric() && text.toDouble().isNonZero) {
            val buttonData = textfield?.rightButton
            buttonData?.dismiss = false
            rightButton.setText(buttonData?.text ?: "")

            val amount = text.toDouble()
            // Both bounds are inclusive, so exactly min or exactly max is accepted.
            val isValidInput = amount >= minTipAmount && amount <= maxTipAmount
            rightButton.isEnabled = isValidInput

            // The error shows only if some error text exists. Otherwise control falls through to
            // hide errorText, leaving the button disabled with no message.
            if (amount < minTipAmount) {
                val hasError = !textfield?.minTipLimitData?.errorText?.text.isNullOrEmpty()
                        || !textfield?.errorText?.text.isNullOrEmpty()
                if (hasError) {
                    errorText.visibility = VISIBLE
                    // A limit-specific error is preferred over the field's generic error text.
                    val limitData = textfield?.minTipLimitData?.errorText ?: textfield?.errorText
                    ViewUtils2.setTextData(
                        errorText,
                        ZTextData.create(
                            type = 20,
                            textData = limitData,
                            colorRes = R.color.sushi_red_500
                        )
                    )
                    // Returning here keeps the error visible instead of reaching the line that
                    // hides it.
                    return
                }
            }

            if (amount > maxTipAmount) {
                val hasError = !textfield?.maxTipLimitData?.errorText?.text.isNullOrEmpty()
                        || !textfield?.errorText?.text.isNullOrEmpty()
                if (hasError) {
                    errorText.visibility = VISIBLE
                    val limitData = textfield?.maxTipLimitData?.errorText ?: textfield?.errorText
                    ViewUtils2.setTextData(
                        errorText,
                        ZTextData.create(
                            type = 20,
                            textData = limitData,
                            colorRes = R.color.sushi_red_500
                        )
                    )
                    return
                }
            }

            errorText.visibility = GONE
        } else {
            // Non-numeric or zero input shows the submit text but keeps the button disabled.
            val buttonData = textfield?.rightButton
            buttonData?.dismiss = false
            rightButton.setText(buttonData?.text ?: "")
            rightButton.isEnabled = false
            errorText.visibility = GONE
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  STYLING / LAYOUT
    // ═══════════════════════════════════════════════════════════════════════════

    fun setAsEnlarged(isEnlarged: Boolean) {
        // Enlarged pills get half the top padding and a taller minimum height. A positive
        // pillData.height (in dp) overrides both the height and the minimum height.
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        if (isEnlarged) {
            setPadding(0, spacing / 2, 0, 0)
            tipContainer.minHeight = resources.getDimensionPixelSize(R.dimen.size_50)
        } else {
            setPadding(0, spacing, 0, 0)
            tipContainer.minHeight = resources.getDimensionPixelSize(R.dimen.size_44)
        }
        val params = tipContainer.layoutParams
        if (params != null) {
            // A null, zero or negative height falls back to wrap content; the minimum height set
            // above then still applies.
            if (pillData?.height != null && pillData!!.height!! > 0f) {
                val heightPx = pillData?.height?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = heightPx
                tipContainer.minHeight = heightPx
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tipContainer.layoutParams = params
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  HELPERS
    // ═══════════════════════════════════════════════════════════════════════════

    fun applyTextStyles(data: ZTipPillViewData, prefix: ZTextView?, field: ZTextInputField?) {
        // The prefix shows the currency. The field is limited to one line and uses the Done IME
        // action.
        prefix?.apply {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    type = 24,
                    text = data.currency,
                )
            )
        }
        field?.apply {
            setZTextViewType(24)
            setMaxLines(1)
            ViewUtils2.setInputType(this, data.textfield?.inputType)
            editText?.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Only the top padding is zeroed; the start, end and bottom padding are kept.
                setPadding(paddingStart, 0, paddingEnd, paddingBottom)
                // Earlier length filters are dropped on each bind; a new one is added only when
                // maxLength is set. It goes on the edit text directly, since the field's
                // addInputFilters would put back every filter it was given before.
                filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
                if (data.textfield?.maxLength != null)
                    filters += InputFilter.LengthFilter(data.textfield?.maxLength ?: 0)
            }
        }
    }

    /**
     * The labelled lambda is invoked at once, so radius is the tipRadius in dp converted to
     * pixels, or defaultTipRadius.
     */
    fun applyCardStyle() {
        val radius = data@{
            val r = pillData?.tipRadius
            if (r != null) ViewUtils2.dpToPx(r).toFloat() else defaultTipRadius
        }()
        val strokeColor = resources.getColor(R.color.sushi_grey_200)
        val bgColor = ViewUtils2.getColorFromToken(
            context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )
        // Uses a fixed grey stroke and the primary surface color, unlike bindCardColors, which
        // takes its colors from data.
        tipCard.setStrokeColor(strokeColor)
        tipCard.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        tipCard.setCardBackgroundColor(bgColor)
        tipCard.setRadius(radius)
    }

    /**
     * Binds the tag's title and then its padding and background. A solid background color wins,
     * then a gradient, and with neither the background is cleared. The first branch ends in
     * setPadding, so its let yields Unit and the elvis chain stops there.
     */
    fun styleTagView(
        textView: ZTextView?,
        data: ZTipTagContainerData?,
        top: Boolean,
        subTitle: Boolean,
    ) {
        ViewUtils2.setTextDataWithOptions(
            textView,
            ZTextData.create(
                type = 20,
                textData = data?.title,
                textColorAttr = R.attr.themeColor500
            )
        )

        // The title's font size in the data is respected; only without one is size_8 applied, in
        // raw pixels.
        if (data?.title?.font?.size == null) {
            textView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.size_8)
            )
        }

        textView?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            resources.getDimensionPixelOffset(
                if (!top) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_micro
            ),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            resources.getDimensionPixelOffset(
                if (top) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_micro
            )
        )

        val bgColorInt: Int? = ViewUtils2.getColorFromData(context, data?.bgColor)
        bgColorInt?.let {
            textView?.setBackgroundColor(it)
            textView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }
            ?: data?.gradientColorData?.let {
                textView?.apply {
                    ViewUtils2.setGradientBackground(this, it)
                    setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                }
            }
            ?: run {
                textView?.background = null
                textView?.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.dimen_0),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
            }

        // A top tag over a visible subtitle gets the smaller femto bottom padding, so the tag sits
        // closer to the subtitle.
        if (top) {
            tagLayout.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(
                    if (subTitle) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_macro
                )
            )
        } else {
            tagLayout.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
        }
    }

    /**
     * If both tags have text, the bottom tag wins and the top tag is hidden, so at most one tag is
     * visible.
     */
    private fun setupPTipPillTagData(isSubtitleVisible: Boolean) {
        val bottomText = pillData?.bottomContainer?.title?.text
        if (!bottomText.isNullOrEmpty()) {
            bottomTagText.visibility = android.view.View.VISIBLE
            topTagText.visibility = android.view.View.GONE
            styleTagView(bottomTagText, pillData?.bottomContainer, top = false, subTitle = false)
        } else {
            val topText = pillData?.topContainer?.title?.text
            if (!topText.isNullOrEmpty()) {
                topTagText.visibility = android.view.View.VISIBLE
                bottomTagText.visibility = android.view.View.GONE
                styleTagView(topTagText, pillData?.topContainer, top = true, subTitle = isSubtitleVisible)
            } else {
                // With no tag text, both tags are hidden, and the layout is padded like a top tag,
                // narrowed at the bottom when a subtitle shows.
                topTagText.visibility = android.view.View.GONE
                bottomTagText.visibility = android.view.View.GONE
                tagLayout.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    resources.getDimensionPixelOffset(
                        if (isSubtitleVisible) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_macro
                    )
                )
            }
        }
    }

    /**
     * Binds tagTitle with the display text, suffix icon and markdown settings from pillData, then
     * binds subtitleView from pillData.subtitle, limited to one line.
     */
    fun bindSubtitle(
        suffixIconData: IconData?,
        displayText: String?,
    ) {
        ViewUtils2.setTextDataWithOptions(
            tagTitle,
            ZTextData.create(
                type = 24,
                textData = TextData(
                    text = displayText,
                    suffixIcon = suffixIconData,
                    markDownVersion = pillData?.markDownVersion,
                    isMarkdown = pillData?.isMarkdown
                ),
                textColorAttr = R.attr.color_text_default
            )
        )

        val subtitleText = pillData?.subtitle?.text
        val subtitleColor = pillData?.subtitle?.color
        val subtitleFont = pillData?.subtitle?.font
        val textData = TextData(
            text = subtitleText,
            color = subtitleColor,
            font = subtitleFont,
            maxLines = 1
        )
        // The text type comes from the subtitle font when present, otherwise from a fixed type.
        StaticViewBinder.bindTextData(
            subtitleView,
            ZTextData.create(
                type = subtitleFont?.let { ViewUtils2.getTextViewType(it) }
                    ?: 10,
                textData = textData
            )
        )
    }

    /**
     * Applies the same stroke width and radius as applyCardStyle, but takes its colors from data,
     * falling back to theme attributes when a color can't be resolved. setData calls
     * applyCardStyle, which replaces these colors, so this must run after setData.
     */
    fun bindCardColors(
        cardBgColor: ColorData?,
        cardStrokeColor: ColorData?,
    ) {
        val radius = data@{
            val r = pillData?.tipRadius
            if (r != null) ViewUtils2.dpToPx(r).toFloat() else defaultTipRadius
        }()
        val bgColor = ViewUtils2.getColorFromData(context, cardBgColor)
            ?: ThemeUtils.getColorFromAttr(R.attr.themeColor050, context)
        val strokeColor = ViewUtils2.getColorFromData(context, cardStrokeColor)
            ?: ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)

        tipCard.setStrokeColor(strokeColor)
        tipCard.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        tipCard.setCardBackgroundColor(bgColor)
        tipCard.setRadius(radius)
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  INTERFACE
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Callbacks for tip pill interactions.
     */
    interface TipPillListener {
        /**
         * Within this class, only onCustomAmountChanged is called directly, from the card field's
         * watcher.
         */
        fun onTipToggled(data: ZTipPillViewData?, isSelected: Boolean)

        fun onTipSelected(data: ZTipPillViewData?, isSelected: Boolean)

        fun onCustomAmountChanged(data: ZTipPillViewData?)
        fun onTipSubmitted(data: ZTipPillViewData?)

        fun onTipEdited(data: ZTipPillViewData?)
        fun onTipCleared(data: ZTipPillViewData?)
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  COMPANION
    // ═══════════════════════════════════════════════════════════════════════════

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns the currency with the custom amount when the custom tip card has an amount,
         * otherwise the pill's own text.
         */
        fun resolveDisplayText(data: ZTipPillViewData): String? {
            // Currency "Rs" with amount "50" gives "Rs50 ", with a trailing space. A null currency
            // is appended as the text "null" by StringBuilder. A non-card pill, or one with no
            // amount, returns data.text.
            return if (data.customTipCard == true && !data.customTipAmount.isNullOrEmpty()) {
                StringBuilder().append(data.currency).append(data.customTipAmount).append(" ").toString()
            } else {
                data.text
            }
        }
    }
}
