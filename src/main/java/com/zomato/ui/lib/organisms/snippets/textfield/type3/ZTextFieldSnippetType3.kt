/*
 * Keeps a currency amount field. A text watcher protects a fixed pre-text, strips non-digits to
 * parse the number, and undoes keystrokes that break the dot, two-digit fraction or min/max rules
 * by cutting the last character. Whole numbers are reformatted with grouping and a rupee sign.
 * Each accepted edit cancels pending work on the shared main-thread handler and posts a
 * TaskRunnable after 300 ms, so only the last edit in a burst reaches it. setData detaches the
 * watcher while it rewrites the text, and TextFieldClickListener works on the same views and
 * handler.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ZTextFieldSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactionListener: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<TextFieldSnippetType3Data> {

    /**
     * editText, inputLayout and button are public fields so TextFieldClickListener can change
     * their visibility and icon mode.
     */
    @JvmField
    val editText: TextInputEditText
    @JvmField
    val inputLayout: TextInputLayout
    @JvmField
    val button: ZButton
    /**
     * The watcher and the click listener share this one handler; removeCallbacksAndMessages(null)
     * on it clears only posts made through it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Set by setData; maxAmount and minAmount fall back to the companion defaults when this field
     * or those values are null.
     */
    @JvmField
    var data: TextFieldSnippetType3Data? = null
    val interaction: InteractionListener? get() = null

    /**
     * Prefix the field must always start with; it is empty when the bound data has none.
     */
    private var preText: String = ""

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

        // Every setText in this method, including those in removeLastCharacter and
        // setCommaSeperated, runs onTextChanged again on the new text while the watcher is
        // attached, so each correction is checked once more.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val currentEntry = s.toString()

            // adding a check to prevent user from removing the pre-text

            if (!currentEntry.startsWith(preText)) {
                // Deleting into the prefix restores only the prefix, so any typed digits are
                // dropped as well.
                editText.setText(preText)
                Selection.setSelection(editText.text, editText.length())
            }

            // keep the Text Field trailing icon disabled till user has not typed anything
            if (!s.isNullOrEmpty()) {
                val userInput = s.toString()
                // Example: "₹1,234.5" splits into "₹1,234" and "5"; the first part is stripped to
                // "1234" and the fraction appended, giving 1234.5. Input with no digits, such as
                // "₹", parses to null.
                val parts = userInput.split('.')
                val beforeDecimal: String = getListItemOrNull(0, parts) ?: userInput
                val beforeDecimalNumeric: Double? =
                    beforeDecimal.replace("[^0-9]".toRegex(), "").plus(
                        if ((getListItemOrNull(1, parts)?.length ?: 0) > 0) "." + getListItemOrNull(1, parts) else ""
                    )?.toDoubleOrNull()

                if (beforeDecimalNumeric != null) {
                    // The clear icon is switched on only while the icon is visible, which setData
                    // ties to isEndIconEnabled.
                    if (inputLayout.endIconMode != TextInputLayout.END_ICON_CLEAR_TEXT && inputLayout.isEndIconVisible) {
                        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                    }

                    val lastEntry = userInput.lastOrNull()
                    // Example: "5." (length 2) is cut back to "5", but "₹5." (length 3) is kept;
                    // "1.2." is cut because the text before the last dot already has a dot.
                    if (lastEntry == '.') {
                        // A trailing '.' is removed on a too short entry or when a '.' is already present

                        val tempString = userInput.substring(0, userInput.length - 1)

                        if (tempString.contains('.'))
                            removeLastCharacter(userInput)
                        else if (userInput.length < 3)
                            removeLastCharacter(userInput)
                    } else {
                        if ((getListItemOrNull(1, parts)?.length ?: 0) > 0) { //If decimalAmount part exists

                            // If, entering more than 2 decimalAmount digits than that is also not allowed
                            if ((getListItemOrNull(1, parts)?.length ?: 0) > 2) {
                                // Example: "₹12.345" has a three-digit fraction, so the 5 is
                                // removed.
                                removeLastCharacter(userInput)
                            } else {
                                // If, the user still has some decimalAmount digits remaining
                                // If the current beforeDecimalNumeric value is above the max amount, then remove it.
                                val maxAmount = data?.maxAmount ?: MAX_AMOUNT_DEFAULT
                                // The comparison includes the fraction, so with the default max of
                                // 100000, "₹99,999.5" passes and "₹100,000.5" is cut back.
                                if (beforeDecimalNumeric > maxAmount) {
                                    removeLastCharacter(userInput)
                                } else {
                                    // Fractional entries are not reformatted, so the grouping
                                    // stays as it was when the dot was typed.
                                    handler.removeCallbacksAndMessages(null)
                                    handler.postDelayed(
                                        TaskRunnable(
                                            this@ZTextFieldSnippetType3,
                                            s.toString()
                                        ), HANDLER_BINDING_DELAY
                                    )
                                }
                            }
                        } else {
                            val maxAmount = data?.maxAmount ?: MAX_AMOUNT_DEFAULT
                            val minAmount = data?.minAmount ?: MIN_AMOUNT_DEFAULT

                            // If the current beforeDecimalNumeric value is above the max amount, or below the min amount with no further digit able to reach it, then remove it.
                            if (beforeDecimalNumeric > maxAmount || (beforeDecimalNumeric < minAmount && beforeDecimalNumeric * 10 > maxAmount)) {
                                // With the defaults 1 and 100000, only values over 100000 are cut,
                                // because a value below 1 is 0 and 0 * 10 never exceeds the max.
                                // With minAmount 50000, entering 20000 is cut because one more
                                // digit would give 200000.
                                removeLastCharacter(userInput)
                            } else {
                                // Writes "₹" plus the grouped number, which replaces whatever
                                // prefix characters were typed.
                                setCommaSeperated(beforeDecimalNumeric)
                                Selection.setSelection(editText.text, editText.length())
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(
                                    TaskRunnable(
                                        this@ZTextFieldSnippetType3,
                                        s.toString()
                                    ), HANDLER_BINDING_DELAY
                                )
                            }
                        }
                    }
                } else {
                    val lastEntry = userInput.lastOrNull()
                    if (lastEntry == '.') {
                        // Without any digit, a typed dot is removed, so a fraction cannot start
                        // before a number.
                        removeLastCharacter(userInput)
                    } else {
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(
                            TaskRunnable(
                                this@ZTextFieldSnippetType3,
                                s.toString()
                            ), HANDLER_BINDING_DELAY
                        )
                    }
                    inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                }
            } else {
                inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
    }

    /**
     * Expects a non-empty string; every caller passes text whose last keystroke failed a check.
     */
    private fun removeLastCharacter(userInput: String) {
        val currentText: String = userInput.substring(0, userInput.length - 1)
        editText.setText(currentText)
        Selection.setSelection(editText.text, editText.length())
    }

    /**
     * Java's DecimalFormat uses only the group size after the last comma, three here, so 12345
     * becomes "12,345". FLOOR truncates beyond two fraction digits instead of rounding, and
     * Locale.US fixes the dot and comma.
     */
    private val decimalFormat = DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance(Locale.US))
        .apply {
            roundingMode = RoundingMode.FLOOR
        }

    init {
        // Inflate the layout and get the views
        View.inflate(context, R.layout.layout_text_field_type_3, this)
        button = findViewById(R.id.button)
        editText = findViewById(R.id.text_input_field)
        inputLayout = findViewById(R.id.text_input_field_layout)


        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)


        inputLayout.setEndIconVisible(true)
        // The field stays hidden behind the button until the button's click reveals it.
        editText.visibility = INVISIBLE
        button.visibility = VISIBLE

        // Only digits and the format's decimal separator, a dot, can be typed; the comma and rupee
        // sign come only from formatting.
        editText.keyListener =
            DigitsKeyListener.getInstance(DIGIT_SET + decimalFormat.decimalFormatSymbols.decimalSeparator)

        // Index 0 selects the reveal path in TextFieldClickListener and index 1 selects the
        // clearing path.
        button.setOnClickListener(TextFieldClickListener(this, 0))
        inputLayout.setEndIconOnClickListener(TextFieldClickListener(this, 1))
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending debounced posts so none of them runs after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setCommaSeperated(amount: Double) {
        val value = "₹${decimalFormat.format(amount)}"
        // The equality check ends the loop: the watcher, run again by setText, formats the same
        // value, finds it unchanged and does not set it again.
        if(value!=editText.text.toString()) editText.setText(value)
    }

    /**
     * Rebinds a possibly reused view. The watcher is removed first so writing the bound text
     * neither validates nor posts a TaskRunnable, and it is added back only as the last step.
     */
    override fun setData(item: TextFieldSnippetType3Data?) {
        data = item

        // Temporarily disabling the text changed listener
        editText.removeTextChangedListener(textWatcher)

        val isEndIconVisibleBool = item?.isEndIconEnabled ?: false
        inputLayout.setEndIconVisible(isEndIconVisibleBool)

        ZButton.applyButtonDataDefault(button, item?.buttonData)

        ViewUtils2.setRoundedBackground(
            editText,
            bgColor = ContextCompat.getColor(context, R.color.blur_view_background),
            radius = resources.getDimension(R.dimen.size_100),
            strokeColor = resources.getColor(R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // preText is updated before any text is written, so the prefix check uses the new value
        // once the watcher is reattached.
        preText = item?.pre_textfieldText?.text ?: ""
        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)

        val value = item?.textField
        if (value !== null) {
            editText.visibility = View.VISIBLE
            // When titleData or its text is null, only the pre-text is shown.
            val currentEntry = preText + (value.titleData?.text ?: "")

            editText.setText(currentEntry)
        } else {
            editText.visibility = View.INVISIBLE
            editText.setText(preText)
        }

        // Puts the cursor at the end so typing continues after the prefix and the bound value.
        Selection.setSelection(editText.text, editText.length())

        val resources = editText.context.resources
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewModelSupplier.resolveDimensionOffset(ZTextView.Companion, 34, resources).toFloat()
        )
        editText.addTextChangedListener(textWatcher)
    }

    companion object {
        /**
         * Delay in milliseconds that TextFieldClickListener uses when posting after a clear.
         */
        const val defaultValue: Int = 0
        private const val MAX_AMOUNT_DEFAULT = 100000L
        private const val MIN_AMOUNT_DEFAULT = 1L
        /**
         * Debounce window in milliseconds for posts made by the watcher.
         */
        private const val HANDLER_BINDING_DELAY = 300L
        private const val DIGIT_SET = "0123456789"
    }
}
