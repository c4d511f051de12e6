/*
 * Renders one V3ImageTextSnippetDataType43 item as a card with a title, subtitles, background
 * image or Lottie, side images, an amount input field, a checkbox and an optional tip checkbox
 * whose reveal can be animated. setData stores the item in snippetData, and then each setup helper
 * binds one part of the card. The text watcher built in init reads prefixText and the limits in
 * snippetData on every edit, and it validates and reformats the amount. It also shows or clears an
 * error line and forwards outcomes to the optional interaction callback. Until setData has run,
 * snippetData is null, so validation falls back to a maximum of 9999 and a minimum of 1, and the
 * prefix is empty.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewResultListener
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginEditorActionHandler
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.LottieResultHandler
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.TipLimitData
import com.zomato.ui.lib.init.UiLibBridge
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Every child view is looked up once in init. The nullable fields are only reached through safe
 * calls, so binding still works if the inflated layout lacks one of those views. The interaction
 * and the imeActionEnabled flag are fixed at construction, and only a value of true for
 * imeActionEnabled turns on the Done action and its callbacks.
 */
class ZV3ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType43Interaction? = null,
    val imeActionEnabled: Boolean? = false,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType43> {

    /**
     * This is replaced on each setData and read later by the watcher, the error handling, the
     * keyboard footer handling and the animation callbacks. Because of this, those paths always
     * act on the most recently bound item.
     */
    var snippetData: V3ImageTextSnippetDataType43? = null
    /**
     * This is recomputed by setupTextfield. The watcher forces the field text to start with it,
     * and onKeyboardFooterAction strips it before saving. When it is empty, every string starts
     * with it, so the enforcement does nothing.
     */
    var prefixText: String = ""
    /**
     * US symbols keep the separators as comma and point whatever the device locale is.
     * DecimalFormat applies only the interval after the last grouping comma, so this pattern
     * groups in threes: 1234567 formats as "1,234,567".
     */
    val amountFormat: DecimalFormat =
        DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).apply {
            // setCommaSeperated only ever passes an Int, so this rounding mode has no effect on
            // the calls shown here.
            roundingMode = RoundingMode.FLOOR
        }

    val textInputField: ZTextInputField
    val titleView: ZTextView
    val bgImageView: ZRoundedImageView
    val bgLottieView: ZLottieAnimationView
    val subtitle1View: ZTextView
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val checkBox: ZCheckBox
    val tipCheckBox: ZCheckBox?
    val tipCheckBoxTitleView: StaticTextView?
    val tipCheckBoxLottieView: ZLottieAnimationView?
    val button: ZButton?
    val leftImageView: ZRoundedImageView?
    val topTitleView: StaticTextView?
    val topRightImageView: ZRoundedImageView?
    val bottomButton: ZButton?
    val subtitle4View: StaticTextView?
    val subtitle2LeftImageView: ZRoundedImageView?
    val bottomSeparator: ZSeparator?
    val tipCheckBoxListener = V3ImageTextType43CheckChangeListener(this, 1)
    /**
     * Both listeners are kept as fields so that binding can detach and reattach the same instance,
     * and so that onKeyboardFooterAction can invoke this one directly.
     */
    val checkBoxListener = V3ImageTextType43CheckChangeListener(this, 0)

    /**
     * setData shows or hides this container as a whole, independently of the text field's own
     * visibility.
     */
    val inputFieldsContainer: LinearLayout?

    init {
        // The layout must be inflated before any findViewById call below, or the non-null view
        // fields would fail to initialise.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_43, this)

        textInputField = findViewById(R.id.text_input_field_layout)
        titleView = findViewById(R.id.title)
        bgImageView = findViewById(R.id.bg_image)
        bgLottieView = findViewById(R.id.bg_lottie)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        checkBox = findViewById(R.id.check_box)
        tipCheckBox = findViewById(R.id.tip_check_box)
        tipCheckBoxTitleView = findViewById(R.id.tip_check_box_title)
        tipCheckBoxLottieView = findViewById(R.id.tip_check_box_lottie)
        button = findViewById(R.id.button)
        leftImageView = findViewById(R.id.left_image_view)
        topTitleView = findViewById(R.id.top_title_view)
        topRightImageView = findViewById(R.id.top_right_image_view)
        bottomButton = findViewById(R.id.bottom_button)
        topRightImageView?.apply {
            ViewUtils.setClickListenerWithData(this, ImageTextType43Getter(this@ZV3ImageTextSnippetType43, 3), V3ImageTextType43ClickListener(this@ZV3ImageTextSnippetType43, 6))
        }
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle2LeftImageView = findViewById(R.id.subtitle2_left_image_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        inputFieldsContainer = findViewById(R.id.input_fields_container)
        // The input uses centred text with symmetric vertical padding. Its end icon is hidden
        // because the field holds only a formatted amount.
        textInputField.apply {
            setEndIconVisible(false)
            setZTextViewType(23)
            editText!!.setPadding(0, ViewUtils.getDimensionPixelOffset(R.dimen.size_7, context), 0, ViewUtils.getDimensionPixelOffset(R.dimen.size_7, context))
            editText!!.gravity = Gravity.CENTER
            gravity = Gravity.CENTER
        }

        ViewUtils.setMarginsFromDimens(textInputField, right = R.dimen.sushi_spacing_pico, bottom = R.dimen.sushi_spacing_micro)

        // Each edit, including the setText calls made inside this watcher, runs onTextChanged
        // again. The code therefore relies on each rewrite reaching a stable text so the re-entry
        // stops.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the previous error first. An error raised later in this same
                // pass survives because showAmountError runs after this call.
                resetErrorState()

                // If the user deletes into the prefix, the text is reset to the bare prefix and
                // the cursor is moved to the end. The nested setText call re-enters this method
                // with a text that now passes the check.
                if (!"$s".startsWith(prefixText)) {
                    textInputField.editText!!.setText(prefixText)
                    Selection.setSelection(textInputField.editText!!.text, textInputField.editText!!.length())
                }
                if (s.isNullOrEmpty()) return

                val amountText = s.toString()
                // Splitting on the point separates the whole part from the fraction. For example,
                // "12.5" gives ["12", "5"], and text with no point gives a single element.
                val amount = amountText.split(".")
                var amountBeforeDecimal: String? = getListItemOrNull(0, amount) ?: amountText
                // Every non-digit is stripped, which removes the prefix and the grouping commas.
                // For example, a formatted text with digits "1,234" yields "1234" for parsing.
                amountBeforeDecimal = amountBeforeDecimal?.replace("[^0-9]".toRegex(), "")
                // The fraction is kept, with its point, only when something follows the point. So
                // "12." gives "" here and "12.5" gives ".5".
                val amountAfterDecimal = if ((getListItemOrNull(1, amount)?.length ?: 0) > 0) ".${getListItemOrNull(1, amount)}" else ""
                val netAmount = (amountBeforeDecimal ?: "") + amountAfterDecimal

                // Text that contains no digits at all shows the error line with no limit data, and
                // validation still runs afterwards.
                if (netAmount.isEmpty()) {
                    showAmountError(null)
                }

                // Passing false marks this as a typing event, so validation never fires the
                // keyboard-action callback from here.
                validateAmountInput(netAmount, amount, amountText, false)
            }
        }

        // The editor starts INVISIBLE, and only setupTextfield makes it visible once the bound
        // item has text field data.
        textInputField.editText!!.apply {
            visibility = INVISIBLE
            if (imeActionEnabled == true) {
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
            // Only digit keys are accepted from the keyboard. Point characters can still arrive
            // through setText, for example from the bound value text.
            keyListener = DigitsKeyListener.getInstance("0123456789")
            addTextChangedListener(textWatcher)
        }

        // Focus changes and, when enabled, editor actions are handled by helper objects bound to
        // this view.
        textInputField.editText!!.onFocusChangeListener = FocusDispatcher(this, 14)
        if (imeActionEnabled == true) {
            textInputField.editText!!.setOnEditorActionListener(LoginEditorActionHandler(this, 6))
        }

        titleView.apply {
            compoundDrawablePadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
        }
        ViewUtils.setClickListenerWithData(titleView, ImageTextType43Getter(this@ZV3ImageTextSnippetType43, 0), V3ImageTextType43ClickListener(this@ZV3ImageTextSnippetType43, 1))

        button?.setOnClickListener(V3ImageTextType43ClickListener(this@ZV3ImageTextSnippetType43, 2))
        ViewUtils.setClickListenerWithData(this@ZV3ImageTextSnippetType43, ImageTextType43Getter(this@ZV3ImageTextSnippetType43, 1), V3ImageTextType43ClickListener(this@ZV3ImageTextSnippetType43, 4))
        bottomButton?.let {
            ViewUtils.setClickListenerWithData(it, ImageTextType43Getter(this@ZV3ImageTextSnippetType43, 2), V3ImageTextType43ClickListener(this@ZV3ImageTextSnippetType43, 5))
        }

        // Both end and cancel swap the Lottie back for the real checkbox, so the checkbox still
        // appears if the animation is cut short.
        tipCheckBoxLottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                showTipCheckBoxAfterAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {
                showTipCheckBoxAfterAnimation()
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * SAVE commits the typed value and forces the checkbox into the checked state. Every other
     * action rebinds the field from snippetData, which discards unsaved edits, and only CANCEL
     * also notifies the interaction.
     */
    fun onKeyboardFooterAction(keyboardFooterPayload: KeyboardFooterPayload) {
        resetErrorState()
        if (keyboardFooterPayload.action == KeyboardFooterPayload.Action.SAVE) {
            var updatedText = textInputField.editText!!.text?.toString() ?: ""
            // This strips the text up to and including the whole prefix.
            if (prefixText.isNotEmpty() && updatedText.contains(prefixText)) {
                // For example, with prefix "Rs" and text "Rs120", the saved value is "120". Any
                // text in front of the first occurrence of the prefix is dropped as well.
                updatedText = updatedText.substring(updatedText.indexOf(prefixText) + prefixText.length)
            }
            // The stripped value is written back into the bound data so that a later
            // setupTextfield shows it behind the prefix.
            snippetData?.textField?.valueText?.text = updatedText
            // Setting isChecked to true fires the attached listener only when the state actually
            // changes. When the box is already checked, the listener is called by hand so a save
            // always runs the checked path once.
            if (!checkBox.isChecked) {
                checkBox.isChecked = true
            } else {
                checkBoxListener.onCheckedChanged(checkBox, true)
            }

            interaction?.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(snippetData, updatedText, keyboardFooterPayload)
        } else {
            setupTextfield(snippetData)
            if (keyboardFooterPayload.action == KeyboardFooterPayload.Action.CANCEL) {
                interaction?.onZV3ImageTextSnippetType43KeyboardCancel(snippetData)
            }
        }
    }

    /**
     * If no maximum limit data is bound, the cap is 9999.
     */
    private fun getMaxAmount(): Int {
        return snippetData?.textField?.maxValueLimitData?.amount ?: 9999
    }

    /**
     * The comparison stops the watcher loop. setText re-runs the watcher, which formats the same
     * number to the same string and therefore does not set it again.
     */
    private fun setCommaSeperated(amount: Int) {
        val formattedPrice = "\u20B9" + amountFormat.format(amount)
        if (formattedPrice != textInputField.editText!!.text.toString()) {
            textInputField.editText!!.setText(formattedPrice)
        }
    }

    /**
     * This clears everything showAmountError sets: it hides the error line, restores the normal
     * border, re-enables the checkbox if the item disables it on error, and reports that there is
     * no error.
     */
    fun resetErrorState() {
        subtitle3View.visibility = View.GONE
        applyBorderStyle(snippetData?.textField, false)
        if (snippetData?.checkbox?.disableOnErrorState == true) {
            this.checkBox.isEnabled = true
        }
        interaction?.onErrorStateChanged(false)
    }

    /**
     * When a positive character limit is configured, nothing is removed, and the length filter set
     * in setupTextfield governs length instead. Otherwise the last character is dropped and the
     * cursor is kept at the end.
     */
    fun removeLastCharacter(s: String) {
        if (snippetData?.textField?.maxValueLimitData?.maxValueCharLimit?.let { it > 0 } == true) return
        textInputField.apply {
            editText!!.setText("${s.substring(0, s.length - 1)}")
            Selection.setSelection(textInputField.editText!!.text, textInputField.editText!!.length())
        }
    }

    /**
     * The cases are checked in order. A parsed amount ending in a point, a fractional part, an
     * out-of-range amount, and otherwise a valid amount that is reformatted with grouping. The
     * result is reported to the interaction only for keyboard events, and only when
     * imeActionEnabled is true.
     */
    fun validateAmountInput(
        netAmount: String,
        amount: List<String>,
        amountText: String,
        isKeyboardPayloadEvent: Boolean
    ) {
        // netAmount still contains the point when a fraction is present, so "12.5" fails
        // toIntOrNull and that input goes to the unparsed branch below.
        val amountInt = netAmount.toIntOrNull()
        var isValidAmount = false
        if (amountInt != null) {
            when {
                amountText.last() == '.' -> {
                    if (amountText.length >= 3) {
                        // A '.' before the trailing one means a second decimal point was typed, so drop it
                        if (amountText.substring(0, amountText.length - 1).contains('.')) {
                            removeLastCharacter(amountText)
                        }
                    } else {
                        // A trailing point on text shorter than three characters, such as "5.", is
                        // removed outright.
                        removeLastCharacter(amountText)
                    }
                    isValidAmount = true
                }
                // This reads as (fraction length, or 0 when absent) > 0. Up to two fraction digits
                // are allowed, and a third is removed.
                getListItemOrNull(1, amount)?.length ?: 0 > 0 -> {
                    if ((getListItemOrNull(1, amount)?.length ?: 0) > 2) {
                        removeLastCharacter(amountText)
                    } else if (amountInt > getMaxAmount()) {
                        removeLastCharacter(amountText)
                        showAmountError(snippetData?.textField?.maxValueLimitData)
                        // The early return skips the keyboard callback at the end of the method,
                        // so an over-limit amount with a fraction reports nothing for a keyboard
                        // event.
                        return
                    }
                    isValidAmount = true
                }
                // The minimum defaults to 1, so an amount of 0 is out of range. For example, with
                // the cap at 9999, typing 5 after "1,234" makes the digits 12345. The last
                // character is removed, the nested watcher reformats the field to "1,234", and
                // then the maximum limit error is shown.
                amountInt > getMaxAmount() || amountInt < (snippetData?.textField?.minValueLimitData?.amount ?: 1) -> {
                    // The removal must come before showAmountError, because the nested watcher
                    // pass it triggers calls resetErrorState. The reverse order would hide the
                    // error straight away. The valid flag stays false here.
                    removeLastCharacter(amountText)
                    val error = if (amountInt > getMaxAmount()) {
                        snippetData?.textField?.maxValueLimitData
                    } else {
                        snippetData?.textField?.minValueLimitData
                    }
                    showAmountError(error)
                }
                else -> {
                    // An in-range whole amount is rewritten with grouping commas after the symbol
                    // literal, and the cursor is moved back to the end because setText resets it.
                    setCommaSeperated(amountInt)
                    Selection.setSelection(
                        textInputField.editText!!.text,
                        textInputField.editText!!.length()
                    )
                    isValidAmount = true
                }
            }
        } else {
            // Without a parsable amount, only a blank amount on a keyboard event counts as invalid
            when {
                amountText.lastOrNull() == '.' -> {
                    removeLastCharacter(amountText)
                    isValidAmount = true
                }

                // A blank amount on a keyboard event matches this empty branch, so isValidAmount
                // stays false.
                isKeyboardPayloadEvent && netAmount.isBlank() && amountText.toIntOrNull() == null -> {}
                else -> {
                    isValidAmount = true
                }
            }
        }
        if (isKeyboardPayloadEvent) {
            if (imeActionEnabled == true) {
                interaction?.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
                    isValidAmount
                )
            }

        }
    }

    /**
     * Handle border styling based on error state
     */
    fun applyBorderStyle(textFieldData: V3ImageTextSnippetDataType43.NumberInputTextData?, isError: Boolean) {
        // The error colour overrides any configured border. Otherwise the first configured colour
        // is used, falling back to the moderate border token.
        val borderColor = if (isError) {
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_ERROR)
        } else {
            ViewUtils.getColorFromData(context, textFieldData?.borderConfig?.colors?.firstOrNull()) ?: ViewUtils.getColorFromToken(
                context,
                ColorToken.COLOR_BORDER_MODERATE
            )
        }
        val fillColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        // Radius and width come from the bound border config in dp and are converted to pixels. If
        // absent, theme spacing dimensions are used.
        val radius = textFieldData?.borderConfig?.radius?.let { ViewUtils.floatDpToPx(it) }
            ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat()
        val width = textFieldData?.borderConfig?.width?.let { ViewUtils.floatDpToPxInt(it) }
            ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
        // Dash values are only taken when the border type carries DashedBorderData. Otherwise both
        // are null.
        val dashGap = (textFieldData?.borderConfig?.type?.borderData as? DashedBorderData)?.dashGap
        val dashWidth = (textFieldData?.borderConfig?.type?.borderData as? DashedBorderData)?.dashWidth
        ViewUtils.setRoundedBackground(
            textInputField.editText,
            fillColor,
            radius,
            borderColor,
            width,
            dashGap = dashGap,
            dashWidth = dashWidth
        )

    }

    /**
     * A null error passes null text to the error line. The border change and the tracking dispatch
     * run only if the line ends up visible after the text is set. The checkbox lock and the error
     * callback run either way.
     */
    fun showAmountError(error: TipLimitData?) {
        ViewUtils.setTextData(subtitle3View, ZTextData.create(
            11,
            error?.errorText,
            colorAttr = R.attr.themeColor700,
            colorResId = R.color.sushi_red_700
        ))
        if (subtitle3View.visibility == VISIBLE) {
            applyBorderStyle(snippetData?.textField, isError = true)
            AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(error)
        }
        if (snippetData?.checkbox?.disableOnErrorState == true) {
            this@ZV3ImageTextSnippetType43.checkBox.isEnabled = false
        }
        interaction?.onErrorStateChanged(true)
    }

    private fun setupBackground(data: V3ImageTextSnippetDataType43) {
        // Top and bottom radii fall back to cornerRadius, and then to 0. For example, cornerRadius
        // 8 with topCornerRadius 12 rounds the top with 12dp and the bottom with 8dp.
        val borderRadius = data.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: 0f
        val bgColor = data.bgColor
        val cardBgColor = ViewUtils.getColorFromData(context, bgColor)
        if (cardBgColor != null) {
            ViewUtils.setTopBottomRoundedBackground(
                this,
                (data.topCornerRadius?.let { ViewUtils.dpToPx(it) } ?: borderRadius).toFloat(),
                (data.bottomCornerRadius?.let { ViewUtils.dpToPx(it) } ?: borderRadius).toFloat(),
                cardBgColor
            )
        } else {
            // Without a resolvable background colour, any background left from an earlier bind is
            // cleared.
            background = null
        }
        ViewUtils.setRoundedCorners(0, borderRadius, bgImageView)
    }

    /**
     * The listener is detached before isChecked is restored from data, so binding never fires a
     * toggle callback. It is reattached only when checkbox data exists.
     */
    private fun setupCheckbox(data: V3ImageTextSnippetDataType43) {
        checkBox.apply {
            setOnCheckedChangeListener(null)
            data.checkbox?.let { checkboxData ->
                isEnabled = checkboxData.isEnabled ?: true
                visibility = View.VISIBLE
                isChecked = checkboxData.isChecked ?: false
                setOnCheckedChangeListener(checkBoxListener)

                val alignment = checkboxData.alignment ?: "center"
                gravity = ViewUtils.alignmentToGravity(alignment)
            } ?: run { visibility = View.GONE }
        }
    }

    /**
     * The prefix is updated first, because the setText calls below re-enter the watcher, which
     * checks the text against prefixText.
     */
    private fun setupTextfield(data: V3ImageTextSnippetDataType43?) {
        textInputField.apply {
            prefixText = data?.textField?.preTextfieldText?.text ?: ""
            data?.textField?.let { textFieldData ->
                // The length filter replaces the one of an earlier bind instead of stacking on it.
                editText?.apply { filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(snippetData?.textField?.maxValueLimitData?.maxValueCharLimit?.takeIf { it > 0 } ?: snippetData?.textField?.maxLength ?: 500) }
                isEnabled = textFieldData.isEnabled ?: true
                visibility = View.VISIBLE
                editText!!.visibility = View.VISIBLE
                editText!!.setText(prefixText)
                editText!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The text is set to the bare prefix and then to the prefix plus the stored value.
                // Each setText passes through the watcher, so a bound value is validated and
                // reformatted like typed input.
                editText!!.setText("${prefixText}${textFieldData.valueText?.text ?: ""}")
                Selection.setSelection(textInputField.editText!!.text, textInputField.editText!!.length())
                // Focus is cleared from both the editor and the layout, so a rebind does not leave
                // the keyboard target on this field.
                editText!!.clearFocus()
                clearFocus()
                gravity = ViewUtils.alignmentToGravity(textFieldData.alignment ?: "center")
            } ?: run { visibility = View.GONE
            }
        }
    }

    /**
     * The transition fades and resizes together over the configured duration, which defaults to
     * 1000 ms. The tip checkbox state changes made after the transition begins are what it
     * animates.
     */
    fun animateBottomContainer(
        zV3ImageTextSnippetType43: ZV3ImageTextSnippetType43,
        shouldCheckForChoiceInTips: Boolean
    ) {
        val bottomContainerDurationSeconds = 1 * 1000
        val animationDuration = snippetData?.bottomContainer?.animationData?.containerAnimationConfig?.duration?.toLong() ?: bottomContainerDurationSeconds.toLong()
        val transition = TransitionSet().apply {
            addTransition(Fade())
            addTransition(ChangeBounds())
            ordering = TransitionSet.ORDERING_TOGETHER
            interpolator = FastOutSlowInInterpolator()
            duration = animationDuration
        }
        val transitionWithListener = transition.addListener(getFadeInTransitionListener())
        // beginDelayedTransition animates the layout changes made after it in this frame. Without
        // a ViewGroup parent there is nothing to animate, so the checkbox is shown directly.
        val parentGroup = zV3ImageTextSnippetType43.parent as? ViewGroup
        if (parentGroup != null) {
            TransitionManager.beginDelayedTransition(parentGroup, transitionWithListener)
        } else {
            zV3ImageTextSnippetType43.showTipCheckBoxAfterAnimation()
        }
        zV3ImageTextSnippetType43.updateTipCheckBoxAnimation(true,
            shouldCheckForChoiceInTips
        )
        // bindTipCheckBox also marks the item as having shown the bottom animation, so a later
        // bind of the same data skips the transition.
        zV3ImageTextSnippetType43.bindTipCheckBox(shouldCheckForChoiceInTips, zV3ImageTextSnippetType43.snippetData?.tipCheckBoxData?.title)
    }

    /**
     * jumpDrawablesToCurrentState makes the checkbox show its checked state at once rather than
     * animating it. The interaction is told that the checkbox animation has been shown.
     */
    fun showTipCheckBoxAfterAnimation() {
        tipCheckBox?.jumpDrawablesToCurrentState()
        tipCheckBox?.visibility = VISIBLE
        tipCheckBoxLottieView?.visibility = GONE
        interaction?.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(true)
    }

    private fun getFadeInTransitionListener(): Transition.TransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {
            // If the Lottie is already running or is not visible, the checkbox is rebound and
            // revealed now. Otherwise the Lottie is started, and its end listener from init
            // performs the reveal.
            if ((tipCheckBoxLottieView?.isAnimating == true) || tipCheckBoxLottieView?.visibility != VISIBLE) {
                val bottomCheckBoxTitle = snippetData?.tipCheckBoxData?.title
                // A null isChecked counts as checked. Only an explicit false leaves the tip
                // checkbox unchecked.
                val shouldCheckForChoiceInTips = snippetData?.tipCheckBoxData?.isChecked != false
                bindTipCheckBox(shouldCheckForChoiceInTips, bottomCheckBoxTitle)
                showTipCheckBoxAfterAnimation()
            } else {
                tipCheckBoxLottieView.playAnimation()
            }
            interaction?.onZV3ImageTextSnippetType43BottomAnimationCompleted(snippetData?.identificationData?.id)
        }

        override fun onTransitionCancel(transition: Transition) {
            showTipCheckBoxAfterAnimation()
        }

        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    /**
     * Callbacks to the host. Three of them have default bodies, so implementers may omit them.
     */
    interface ZV3ImageTextSnippetType43Interaction {
        fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?)
        fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isEnabled: Boolean)
        fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)
        fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, identifier: String?)
        fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, identifier: String?)
        fun onPreferenceCheckBoxClick(isChecked: Boolean, itemData: ActionItemData?, data: V3ImageTextSnippetDataType43?)
        fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data: V3ImageTextSnippetDataType43?, loyaltyPoints: String?, keyboardFooterPayload: KeyboardFooterPayload?)
        fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)
        fun onErrorStateChanged(hasError: Boolean)
        fun onTopRightImageClicked(imageData: ImageData?)
        fun onBottomButtonClickHandled(item: ActionItemData?)
        fun onSnippetClicked(item: ActionItemData?)

        fun onZV3ImageTextSnippetType43BottomAnimationCompleted(identifier: String?){}

        fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation( value: Boolean){}

        /**
         * Returning false by default lets the tip checkbox Lottie play unless the host reports
         * that it was already shown.
         */
        fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
            return false
        }
    }

    companion object {}

    /**
     * A null item only clears snippetData and leaves every view as it was last bound.
     */
    override fun setData(item: V3ImageTextSnippetDataType43?) {
        snippetData = item
        item?.run {
            // The input container is visible unless shouldHideTextFieldContainer is exactly true.
            val shouldHideTextfieldContainer = item.shouldHideTextFieldContainer != true
            inputFieldsContainer?.visibility = if (shouldHideTextfieldContainer) View.VISIBLE else View.GONE
            ViewUtils.setTextData(subtitle3View, ZTextData.create(
                11,
                subtitle3Data,
                colorAttr = R.attr.themeColor700
            ))

            val zImageData = ZImageData.fromImageData(bgImage)
            ViewUtils.setImageData(bgImageView, zImageData, 1.7f)
            val animationData = bgImage?.animationData?.url
            // The background Lottie is loaded from its URL and played only when a non-empty URL
            // exists. Otherwise it is hidden so an earlier bind's animation does not linger.
            if (animationData.isNullOrEmpty().not()) {
                bgLottieView.visibility = VISIBLE
                bgLottieView.setAnimationFromUrl(animationData)
                bgLottieView.playAnimation()
            } else {
                bgLottieView.visibility = GONE
            }
            val title = ZTextData.create(
                33,
                titleData,
                colorResId = R.color.sushi_grey_900
            )
            ViewUtils.setTextData(titleView, title)
            val suffixIconCode = titleData?.suffixIcon?.code
            val prefixIconCode = titleData?.prefixIcon?.code
            // Icons are drawn inline in the text rather than as compound drawables. Both drawables
            // are cleared first so they do not appear twice. The icon colour falls back from
            // suffix to prefix to title colour to black.
            if (!suffixIconCode.isNullOrEmpty() || !prefixIconCode.isNullOrEmpty()) {
                titleView.run {
                    setTextDrawableStart(null)
                    setTextDrawableEnd(null)
                    val finalSpannableText = ViewUtils.applyIconsToText(
                        context,
                        text,
                        ViewUtils.getColorFromData(context, titleData?.color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                        suffixIconCode,
                        prefixIconCode,
                        textSize,
                        true,
                        intArrayOf(
                            ViewUtils.getColorFromData(context, titleData?.suffixIcon?.color)
                                ?: ViewUtils.getColorFromData(context, titleData?.prefixIcon?.color)
                                ?: ViewUtils.getColorFromData(context, titleData?.color)
                                ?: ContextCompat.getColor(context, R.color.sushi_black)
                        )
                    )
                    text = finalSpannableText
                }
            }

            val s1 = ZTextData.create(
                12,
                subtitle1Data,
                colorResId = R.color.sushi_grey_700
            )
            ViewUtils.setTextData(subtitle1View, s1)
            val s2 = ZTextData.create(
                13,
                subtitle2Data,
                colorResId = R.color.sushi_grey_900
            )
            ViewUtils.setTextData(subtitle2View, s2)

            setupTextfield(this)
            setupCheckbox(data = this)
            this@ZV3ImageTextSnippetType43.button?.updateVisibility(button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            // This means checked unless tipCheckBoxData.isChecked is explicitly false.
            val shouldCheckForChoiceInTips = if (item.tipCheckBoxData?.isChecked == null) true else item.tipCheckBoxData?.isChecked == true

            // The tip checkbox row is shown only when its title text is non-empty. Otherwise all
            // three tip views are hidden.
            val shouldShowTipsContainer = !item.tipCheckBoxData?.title?.text.isNullOrEmpty() == true
            if (shouldShowTipsContainer) {
                // The animated reveal runs only when bottom animation data exists and this item
                // has not already shown it. Posting delays it until the view has a chance to be
                // attached and given a parent.
                if (item.bottomContainer?.animationData != null && item.hasShownBottomContainerAnimation != true) {
                    try {
                        post {
                            animateBottomContainer(this@ZV3ImageTextSnippetType43, shouldCheckForChoiceInTips)
                        }
                    } catch (e: Exception) {
                        // If scheduling throws, the checkbox is bound without animation so the row
                        // is still usable.
                        updateTipCheckBoxAnimation(play = false, shouldChecked = shouldCheckForChoiceInTips)
                        bindTipCheckBox(shouldCheckForChoiceInTips, item.tipCheckBoxData?.title)
                    }
                } else {
                    updateTipCheckBoxAnimation(play = false, shouldChecked = shouldCheckForChoiceInTips)
                    bindTipCheckBox(shouldCheckForChoiceInTips, item.tipCheckBoxData?.title)
                }
            } else {
                tipCheckBoxTitleView?.visibility = GONE
                tipCheckBox?.visibility = GONE
                tipCheckBoxLottieView?.visibility = GONE
            }

            this@ZV3ImageTextSnippetType43.setupBackground(this)

            StaticViewBinder.bindTextData(
                topTitleView,
                ZTextData.create(35, toptitle)
            )

            ViewUtils.setImageDimensions(this@ZV3ImageTextSnippetType43.topRightImageView, item.topRightImage, R.dimen.size_42, R.dimen.size_42)
            this@ZV3ImageTextSnippetType43.topRightImageView?.let {
                ViewUtils.loadImageData(
                    it,
                    item.topRightImage,
                    null
                )
            }

            ViewUtils.setImageDimensions(this@ZV3ImageTextSnippetType43.leftImageView, item.leftImage, R.dimen.size_42, R.dimen.size_42)
            this@ZV3ImageTextSnippetType43.leftImageView?.let {
                ViewUtils.loadImageData(
                    it,
                    item.leftImage,
                    null
                )
            }

            // The icon tint is the first colour that resolves, from the prefix icon, then the
            // suffix icon, then the button colour, then the theme's themeColor500.
            this@ZV3ImageTextSnippetType43.bottomButton?.apply {
                updateVisibility(this@run.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                val snippetContext: Context? = this@ZV3ImageTextSnippetType43.context
                val tintColor = snippetContext?.let {
                    ViewUtils.resolveColor(it, this@run.bottomButton?.prefixIcon?.color)
                } ?: snippetContext?.let {
                    ViewUtils.resolveColor(it, this@run.bottomButton?.suffixIcon?.color)
                } ?: snippetContext?.let {
                    ViewUtils.resolveColor(it, this@run.bottomButton?.color)
                } ?: snippetContext?.let {
                    ThemeUtils.getThemeAttrColor(R.attr.themeColor500, it)
                }
                compoundDrawableTintList = tintColor?.let { ColorStateList.valueOf(it) }
            }

            // Tracking is sent only when isTracked is exactly false, so a null value sends
            // nothing. It also requires the bridge delegate to be set.
            if (this.isTracked == false) {
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(snippetData)
                }
            }
            ViewUtils.setImageDimensions(subtitle2LeftImageView, item.bottomLeftImage, R.dimen.size_42, R.dimen.size_42)

            subtitle2LeftImageView?.let {
                ViewUtils.loadImageData(it, item.bottomLeftImage, null)
            }
            val sT4 = ZTextData.create(35, subtitle4Data)
            StaticViewBinder.bindTextData(
                subtitle4View,
                sT4
            )
            // The separator is configured and shown only when the item supplies one, and it is
            // hidden otherwise.
            this@ZV3ImageTextSnippetType43.bottomSeparator?.apply {
                var divider = item.bottomSeparator
                if(divider!=null){
                    ViewUtils.setupSeparator(this,divider)
                    visibility = VISIBLE
                }
                else {
                    visibility = GONE
                }

            }

            // The text field border is reset to its non-error style on every bind, so an error
            // border from an earlier item does not carry over.
            applyBorderStyle(item.textField, isError = false)

            AccessibilityUtils.setAccessibilityHeading(this@ZV3ImageTextSnippetType43, true)
            AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, this@ZV3ImageTextSnippetType43)
            // The spoken description falls back from the explicit content description, to the
            // title text, to the top title text.
            AccessibilityUtils.setAccessibilityDescription(this@ZV3ImageTextSnippetType43, item.contentDescription?.accessibilityTextToRead ?: item.titleData?.text ?: item.toptitle?.text)

            AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, subtitle1View)
            AccessibilityUtils.setAccessibilityDescription(subtitle1View, item.subtitle1Data?.contentDescription?.accessibilityTextToRead ?: item.subtitle1Data?.text)
            AccessibilityUtils.setFocusableIfEnabled(subtitle1View, focusable = null)

            AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, subtitle2View)
            AccessibilityUtils.setAccessibilityDescription(subtitle2View, item.subtitle2Data?.contentDescription?.accessibilityTextToRead ?: item.subtitle2Data?.text)
            AccessibilityUtils.setFocusableIfEnabled(subtitle2View, focusable = null)

            AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, subtitle3View)
            AccessibilityUtils.setAccessibilityDescription(subtitle3View, item.subtitle3Data?.contentDescription?.accessibilityTextToRead ?: item.subtitle3Data?.text)
            AccessibilityUtils.setFocusableIfEnabled(this@ZV3ImageTextSnippetType43.subtitle3View, focusable = null)
        }
    }

    /**
     * The Lottie composition is fetched from the URL, and success and failure listeners are
     * attached to the same result.
     */
    private fun setLottieWithFailureListener(lottieUrl: String?) {
        val result = LottieCompositionFactory.fromUrl(tipCheckBoxLottieView?.context, lottieUrl)
        val resultListener = Ref.ObjectRef<LottieListener<LottieComposition>>()
        resultListener.element = ViewResultListener(this, 6) as LottieListener<LottieComposition>
        result.addFailureListener(LottieResultHandler(this, resultListener, result, 3))
        result.addListener(resultListener.element)
    }

    /**
     * The listener is detached before isChecked is set, so binding does not fire a toggle
     * callback, and then it is reattached. The title and the Lottie also get click handlers.
     */
    fun bindTipCheckBox(
        shouldCheckForChoiceInTips: Boolean,
        tipCheckBoxTitleText: TextData?
    ) {

        tipCheckBoxTitleView?.run {
            StaticViewBinder.bindTextData(
                this,
                ZTextData.create(
                    12,
                    tipCheckBoxTitleText,
                    colorResId = R.color.sushi_grey_600
                )
            )
        }
        val tipCheckbox = this@ZV3ImageTextSnippetType43.tipCheckBox
        tipCheckbox?.setOnCheckedChangeListener(null)
        tipCheckbox?.isChecked = shouldCheckForChoiceInTips

        tipCheckbox?.setOnCheckedChangeListener(tipCheckBoxListener)
        tipCheckBoxTitleView?.setOnClickListener(V3ImageTextType43ClickListener(this, 0))
        tipCheckBoxLottieView?.setOnClickListener(V3ImageTextType43ClickListener(this, 3))
        // This flag is what stops setData from replaying the bottom container animation for the
        // same data.
        snippetData?.hasShownBottomContainerAnimation = true

    }

    /**
     * The Lottie is shown in place of the checkbox only when play is requested, a URL exists, the
     * checkbox should be checked, and the interaction reports the animation as not yet shown. With
     * no interaction, that last check fails, so the plain checkbox is shown.
     */
    fun updateTipCheckBoxAnimation(play: Boolean, shouldChecked: Boolean) {
        val tipCheckBox = tipCheckBox
        val tipCheckBoxLottieView = tipCheckBoxLottieView
        if (play && snippetData?.tipCheckBoxData?.animationData?.url != null
            && interaction?.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation() == false
            && shouldChecked) {
            tipCheckBox?.visibility = View.INVISIBLE
            tipCheckBoxLottieView?.run {
                visibility = VISIBLE
                // The Lottie is rewound to its first frame so it starts from the beginning once
                // the composition loads.
                setFrame(0)
            }
            setLottieWithFailureListener(snippetData?.tipCheckBoxData?.animationData?.url)
        } else {
            tipCheckBoxLottieView?.visibility = GONE
            tipCheckBox?.visibility = View.VISIBLE
        }
    }

}
