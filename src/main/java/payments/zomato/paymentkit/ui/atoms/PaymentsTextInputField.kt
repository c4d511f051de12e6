package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperTouchListener
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import payments.zomato.paymentkit.R

/**
 * A TextInputLayout that creates and adds its own PaymentsTextInputEditText.
 */
open class PaymentsTextInputField @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    @JvmField
    var textValidator: TextValidator? = null

    init {
        val context = this.context
        // The same attrs are passed so XML attributes such as inputType reach the inner field.
        val internalEditText: PaymentsTextInputEditText = PaymentsTextInputEditText(context, attrs)
        val theme = internalEditText.context?.theme
        val array: TypedArray? = theme?.obtainStyledAttributes(
                attrs, R.styleable.SushiTextInputField, defStyleAttr, 0
        )
        if (array != null) {
            internalEditText.setHint(null)
            val inputType = internalEditText.inputType
            // Only exact matches of numeric, text or web password types get the regular font. Any
            // extra input flag skips this.
            if (inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) || inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) || inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
                val fontRegular = ThemeUtils.getFontFromAttr(R.attr.fontFamilyRegular, internalEditText.context)
                // Sets the layout's typeface, not the edit text's.
                typeface = fontRegular
            }
            array.recycle()
        }
        // TextInputLayout takes an added EditText as its edit text, which getEditText() returns
        // below.
        addView(internalEditText)
    }

    /**
     * Sets up touch handling for the edge drawable of the edit text
     *
     * @param set edge drawable click listener; nothing is set up when null
     */
    fun setEdgeDrawableClickListener(set: EdgeDrawableClickListener?) {
        if (set != null) {
            val editText: EditText? = getEditText()
            // Only a non-null argument triggers this; the listener object itself is not kept.
            if (editText != null) editText.setOnTouchListener(StepperTouchListener(6, editText, this))
        }
    }

    /**
     * Set text validator. The text watcher is added the first time a non-null validator is set.
     */
    fun setTextValidator(validator: TextValidator?) {
        // A single watcher is ever attached. Later calls only swap the validator it reads, and a
        // null validator leaves the watcher in place.
        if (textValidator == null && validator != null) {
            val editText: EditText? = getEditText()
            if (editText != null) {
                editText.addTextChangedListener(ValidationTextWatcher(this))
            }
        }
        textValidator = validator
    }

    // Same as above, with a lambda as the validator
    fun setTextValidator(validator: (Editable) -> String) {
        setTextValidator(object : TextValidator {
            // A null editable gives null, meaning no error.
            override fun validate(editable: Editable?): String? = editable?.let { validator(it) }
        })
    }

    /**
     * Forwarded to the inner edit text as well.
     */
    override fun setVisibility(visibility: Int) {
        val editText: EditText? = getEditText()
        if (editText != null) {
            editText.setVisibility(visibility)
        }
        super.setVisibility(visibility)
    }

    interface TextValidator {
        /**
         * Validate the input text and return the error message for the text that failed.
         *
         * @param editable of the edittext
         *
         * @return error string to be displayed or null if no error
         */
        fun validate(editable: Editable?): String?
    }

    interface EdgeDrawableClickListener

    companion object {
        const val DEFAULT_STYLE_RES = 0
    }
}
