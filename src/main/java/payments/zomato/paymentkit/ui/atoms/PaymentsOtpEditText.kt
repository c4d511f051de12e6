/*
 * Builds an OTP entry row in which one invisible input field receives every keystroke and up to
 * six display-only fields mirror its digits. initViews inflates the layout, styles the fields and
 * attaches the watcher, editor listener and length filter to the hidden field. Typing then flows
 * through afterTextChanged, which copies the newest digit into the matching display field, masks
 * the earlier ones and clears the later ones. When the length reaches maxLength, or the keyboard's
 * done action fires, notifyOtpChanged reads the otp getter and reports each distinct complete code
 * once. setMaxLength rebuilds everything through initViews.
 */
package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout.BOX_BACKGROUND_NONE
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R

/**
 * OTP Field with masking functionality. It has a hidden TextView on which the text is entered,
 * which then masks and displays the text on the visible text fields.
 */
open class PaymentsOtpEditText: LinearLayout {

    /**
     * onOtpChanged gets the raw hidden-field text on every length change. onOtpComplete gets only
     * a code whose length equals maxLength, or a code of six or more digits.
     */
    interface OtpListener {
        fun onOtpComplete(otp: String)
        fun onOtpChanged(otp: String)
    }

    /**
     * maxLength stays at 0 here, so initViews hides the fourth to sixth fields.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Property initializers run before a secondary constructor's body, so maxLength is still 0
        // here and this always sets 6.
        maxLength = if (maxLength < 4 || maxLength > 6) 6 else maxLength
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        maxLength = if (maxLength < 4 || maxLength > 6) 6 else maxLength
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        maxLength = if (maxLength < 4 || maxLength > 6) 6 else maxLength
        initViews()
    }

    /**
     * Number of digits expected. It decides which display fields are visible, the hidden field's
     * length filter and when a code counts as complete.
     */
    private var maxLength = 0

    /**
     * Created as nulls and cast to non-null. Every slot is filled by initViews, which each
     * constructor calls before any other code reads the array.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val otpFields = arrayOfNulls<ZTextInputField>(6) as Array<ZTextInputField>
    /**
     * The field that actually receives input; its text is what the otp getter reads.
     */
    lateinit var otpInputField: ZTextInputField
    private var otpListener: OtpListener? = null
    /**
     * Last code passed to onOtpComplete, used to avoid reporting the same code twice.
     */
    private var lastOtp: String? = null
    @JvmField
    var popupWindow: PopupWindow? = null
    @JvmField
    var messageView: TextView? = null
    /**
     * Runs the delayed unmasking on the looper of the thread that created the view.
     */
    private val handler = Handler()

    /**
     * Fills otpFields and otpInputField, so it must run before any other member uses them. It also
     * inflates the layout into this view.
     */
    fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.payments_payements_custom_otp_view, this, true)

        otpInputField = findViewById(R.id.et0)
        otpFields[DEFAULT_INDEX] = findViewById(R.id.et1)
        otpFields[1] = findViewById(R.id.et2)
        otpFields[2] = findViewById(R.id.et3)
        otpFields[3] = findViewById(R.id.et4)
        otpFields[4] = findViewById(R.id.et5)
        otpFields[5] = findViewById(R.id.et6)

        // The hidden field stays focusable but draws its text transparent, with no cursor or box,
        // so the user sees only the display fields.
        otpInputField.apply{
            this.isHintEnabled = false
            this.editText!!.isFocusable = true
            this.editText!!.isCursorVisible = false
            this.editText!!.setTextColor(ResourceUtils.getColorFromContext(otpInputField.context, android.R.color.transparent))
            this.boxBackgroundMode = BOX_BACKGROUND_NONE
            this.setBoxStrokeColor(
                ResourceUtils.getColorFromContext(
                    otpInputField.context,
                    R.color.color_transparent
                )
            )
        }
        otpFields[DEFAULT_INDEX].editText!!.setTextColor(ViewUtils2.getColor(context, ColorToken.COLOR_TEXT_DEFAULT))
        otpFields[1].editText!!.setTextColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT))
        otpFields[2].editText!!.setTextColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT))
        otpFields[3].editText!!.setTextColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT))
        otpFields[4].editText!!.setTextColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT))
        otpFields[5].editText!!.setTextColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT))

        otpFields[DEFAULT_INDEX].isHintEnabled = false
        otpFields[1].isHintEnabled = false
        otpFields[2].isHintEnabled = false
        otpFields[3].isHintEnabled = false
        otpFields[4].isHintEnabled = false
        otpFields[5].isHintEnabled = false

        otpFields[DEFAULT_INDEX].editText!!.isCursorVisible = false
        otpFields[1].editText!!.isCursorVisible = false
        otpFields[2].editText!!.isCursorVisible = false
        otpFields[3].editText!!.isCursorVisible = false
        otpFields[4].editText!!.isCursorVisible = false
        otpFields[5].editText!!.isCursorVisible = false

        // Display fields cannot take focus, so keystrokes keep going to the hidden field.
        otpFields[DEFAULT_INDEX].editText!!.isFocusable = false
        otpFields[1].editText!!.isFocusable = false
        otpFields[2].editText!!.isFocusable = false
        otpFields[3].editText!!.isFocusable = false
        otpFields[4].editText!!.isFocusable = false
        otpFields[5].editText!!.isFocusable = false

        val padding = this.resources.getDimensionPixelOffset(R.dimen.dimen_7)
        otpFields[DEFAULT_INDEX].editText!!.setPadding(0, padding, 0, padding)
        otpFields[1].editText!!.setPadding(0, padding, 0, padding)
        otpFields[2].editText!!.setPadding(0, padding, 0, padding)
        otpFields[3].editText!!.setPadding(0, padding, 0, padding)
        otpFields[4].editText!!.setPadding(0, padding, 0, padding)
        otpFields[5].editText!!.setPadding(0, padding, 0, padding)

        otpFields[DEFAULT_INDEX].editText!!.setBackgroundResource(android.R.color.transparent)
        otpFields[1].editText!!.setBackgroundResource(android.R.color.transparent)
        otpFields[2].editText!!.setBackgroundResource(android.R.color.transparent)
        otpFields[3].editText!!.setBackgroundResource(android.R.color.transparent)
        otpFields[4].editText!!.setBackgroundResource(android.R.color.transparent)
        otpFields[5].editText!!.setBackgroundResource(android.R.color.transparent)

        otpFields[DEFAULT_INDEX].editText!!.gravity = Gravity.CENTER
        otpFields[1].editText!!.gravity = Gravity.CENTER
        otpFields[2].editText!!.gravity = Gravity.CENTER
        otpFields[3].editText!!.gravity = Gravity.CENTER
        otpFields[4].editText!!.gravity = Gravity.CENTER
        otpFields[5].editText!!.gravity = Gravity.CENTER

        // Fields 0 to 2 are always visible. For example, maxLength 4 hides the fifth and sixth
        // fields.
        otpFields[3].visibility = if (maxLength < 4) View.GONE else View.VISIBLE
        otpFields[4].visibility = if (maxLength < 5) View.GONE else View.VISIBLE
        otpFields[5].visibility = if (maxLength < 6) View.GONE else View.VISIBLE

        otpInputField.editText!!.inputType = InputType.TYPE_CLASS_NUMBER

        // Limit maximum length of text
        var inputFilters = otpInputField.editText!!.filters
        // The existing filters are copied into a longer array, and AllCaps plus a length filter
        // are appended. With maxLength 6, a seventh digit is rejected before the watcher sees it.
        inputFilters = arrayOfNulls<InputFilter>(inputFilters.size + 2)
        run {
            System.arraycopy(otpInputField.editText!!.filters, 0, inputFilters, 0, otpInputField.editText!!.filters.size)
            inputFilters[inputFilters.size - 2] = InputFilter.AllCaps()
            inputFilters[inputFilters.size - 1] = InputFilter.LengthFilter(maxLength)
        }
        otpInputField.editText!!.filters = inputFilters
        otpInputField.editText!!.setBackgroundResource(android.R.color.transparent)
        otpInputField.editText!!.addTextChangedListener(textWatcher)
        otpInputField.editText!!.setOnEditorActionListener(editorActionListener)
        otpInputField.editText!!.setTextIsSelectable(true)
        otpInputField.setOnLongClickListener(OtpPasteLongClickListener(this))

        // Index 0 means only the first field gets the darker stroke at start.
        updateFieldBackgrounds(0)
    }


    /**
     * Fields at indices up to and including filledIndex get the darker stroke. With two digits
     * typed, fields 0, 1 and 2 are darkened, so the next empty field is highlighted too.
     */
    fun updateFieldBackgrounds(filledIndex: Int) {
        for (i in otpFields.indices) {
            if (i <= filledIndex)
                otpFields[i].background = resources.getDrawable(R.drawable.payments_button_grey_stroke, context.theme)
            else
                otpFields[i].background = resources.getDrawable(R.drawable.payments_button_grey_light_stroke, context.theme)
        }
    }

    /**
     * Each read of this getter builds a new watcher with its own lastLength. initViews reads it
     * once per call.
     */
    private val textWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do before text is changed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do as text is changed
            }

            private var lastLength = 0

            override fun afterTextChanged(editable: Editable?) {
                val chars = editable.toString()
                val length = chars.length
                // A change that keeps the same length, such as replacing a selected digit with
                // another, is skipped entirely.
                if (lastLength == length) {
                    return
                }

                // The lookahead splits between characters, so "123" becomes ["1", "2", "3"].
                val text = chars.split("(?!^)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // break every character in the text

                otpListener?.onOtpChanged(chars)
                // Passing the length rather than length - 1 also highlights the next empty field.
                updateFieldBackgrounds((length))
                // Only the newest digit is written, into the field at index length - 1. Fields
                // after it are cleared, so deleting digits empties them. For example, length 3
                // with maxLength 4 fills the third field, clears the fourth to sixth and does not
                // notify.
                when (length) {
                    0 -> {
                        resetField(otpFields[0])
                        resetField(otpFields[1])
                        resetField(otpFields[2])
                        resetField(otpFields[3])
                        resetField(otpFields[4])
                        resetField(otpFields[5])
                    }
                    1 -> { // Filling first id field
                        otpFields[DEFAULT_INDEX].editText!!.setText(text[0])
                        maskPreviousAndFocus(otpFields[DEFAULT_INDEX], length)
                        resetField(otpFields[1])
                        resetField(otpFields[2])
                        resetField(otpFields[3])
                        resetField(otpFields[4])
                        resetField(otpFields[5])
                        // Completion is reported only when the typed length equals maxLength.
                        if(maxLength == 1) {
                            notifyOtpChanged()
                        }
                    }
                    2 -> { // Filling second id field
                        otpFields[1].editText!!.setText(text[1])
                        maskPreviousAndFocus(otpFields[1], length)
                        resetField(otpFields[2])
                        resetField(otpFields[3])
                        resetField(otpFields[4])
                        resetField(otpFields[5])
                        if (maxLength == 2) {
                            notifyOtpChanged()
                        }
                    }
                    3 -> { // Filling third id field
                        otpFields[2].editText!!.setText(text[2])
                        maskPreviousAndFocus(otpFields[2], length)
                        resetField(otpFields[3])
                        resetField(otpFields[4])
                        resetField(otpFields[5])
                        if (maxLength == 3) {
                            notifyOtpChanged()
                        }
                    }
                    4 -> {
                        otpFields[3].editText!!.setText(text[3])
                        maskPreviousAndFocus(otpFields[3], length)
                        resetField(otpFields[4])
                        resetField(otpFields[5])
                        if (maxLength == 4) {
                            notifyOtpChanged()
                        }
                    }
                    5 -> {
                        otpFields[4].editText!!.setText(text[4])
                        maskPreviousAndFocus(otpFields[4], length)
                        resetField(otpFields[5])
                        if (maxLength == 5) {
                            notifyOtpChanged()
                        }
                    }
                    6 -> {
                        otpFields[5].editText!!.setText(text[5])
                        maskPreviousAndFocus(otpFields[5], length)
                        // Six is the last field, so reaching it always attempts completion
                        // whatever maxLength is.
                        notifyOtpChanged()
                    }
                    else -> {
                    }
                }
                // Recorded after handling so the next call can detect an unchanged length.
                lastLength = length
            }
        }

    /**
     * Done forces a completion check. Returning true only for next consumes that action, while
     * done and other actions are left to the default handling.
     */
    private val editorActionListener: TextView.OnEditorActionListener
        get() = TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // OTP Complete, change if required
                    notifyOtpChanged()
                }
                return@OnEditorActionListener actionId == EditorInfo.IME_ACTION_NEXT
            }

    /**
     * Whenever a text field is filled,
     * the previous text fields need to be masked
     * and the latest one is shown unmasked after a short delay
     *
     * @param textField Field which was just filled
     */
    private fun maskPreviousAndFocus(textField: ZTextInputField?, len: Int) {
        // Cancels any pending unmask, so an earlier field that was just masked is not unmasked
        // later by a stale callback.
        handler.removeCallbacksAndMessages(null)
        // Mask previous text fields
        for (i in 0 until len - 1) {
            this.otpFields[i].editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Show the latest field unmasked after a delay
        handler.postDelayed({
            textField!!.editText!!.transformationMethod = SingleLineTransformationMethod.getInstance()
        }, 400)

    }

    /**
     * Clears a text field's text and mask and sets its input type to numbers.
     *
     * @param textField Text field which needs to be updated
     */
    private fun resetField(textField: ZTextInputField?) {
        // Clearing the text and the transformation lets the field be refilled later without
        // keeping an old mask.
        textField!!.editText!!.setText("")
        textField.editText!!.inputType = InputType.TYPE_CLASS_NUMBER
        textField.editText!!.transformationMethod = SingleLineTransformationMethod.getInstance()
    }

    /** Just recreate the entire OtpEditText with the new length.  */
    fun setMaxLength(maxLength: Int) {
        // initViews runs again with the new value, which reapplies field visibility and the length
        // filter.
        this.maxLength = maxLength
        initViews()
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /**
     * Returns the code only when it is complete. Lengths 1 to 5 must equal maxLength, an empty
     * text gives null and six or more characters are returned as is. With maxLength 4, "1234" is
     * returned and "123" gives null.
     */
    val otp: String?
        get() {
            val otp = otpInputField.editText!!.text.toString()

            when (otp.length) {
                1 -> return if (maxLength == 1) otp else null

                2 -> return if (maxLength == 2) otp else null

                3 -> return if (maxLength == 3) otp else null

                4 -> return if (maxLength == 4) otp else null

                5 -> return if (maxLength == 5) otp else null

                0 -> {}
                else -> return otp
            }

            return null
        }


    /**
     * Reads the otp getter, so nothing is reported while the code is incomplete. A code equal to
     * the last reported one is ignored, so pressing done after the final digit fires onOtpComplete
     * only once.
     */
    private fun notifyOtpChanged() {
        // If listener is present and OTP is valid
        if (otpListener != null) {
            val otp = otp
            if (otp != null && otpListener != null) {
                if (otp != lastOtp) {
                    otpListener!!.onOtpComplete(otp)
                    lastOtp = otp
                }
            }
        }
    }

    companion object {
        /**
         * Index of the first display field.
         */
        const val DEFAULT_INDEX = 0
    }

}
