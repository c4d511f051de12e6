package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The design system's text field: a Material TextInputLayout with its own edit text
 * ([inputEditText]), an optional validator whose message shows as the field's error while the user
 * types, and a clickable icon at its end edge (for example a cross that clears the text).
 */
open class SushiTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** Checks the text as it changes: the message to show as the error, or null when it is valid. */
    fun interface TextValidator {
        fun validate(text: Editable): String?
    }

    /** Hears taps on the icon at the field's end edge. */
    fun interface EdgeDrawableClickListener {
        fun onEdgeDrawableClick()
    }

    /** Hears taps on a drawable beside a text view's text. */
    fun interface DrawableClickListener {
        fun onDrawableClick()
    }

    /** The edit text inside the field: the one of its layout, else one made and added on first use. */
    val inputEditText: EditText
        get() = editText ?: TextInputEditText(context).also {
            addView(it, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

    /** The validator applied as the text changes, or null for none. */
    var textValidator: TextValidator? = null
        @JvmName("updateTextValidator") set

    /** The listener of the end icon, or null (the icon then does nothing). */
    var edgeDrawableClickListener: EdgeDrawableClickListener? = null
        @JvmName("updateEdgeDrawableClickListener") set(value) {
            field = value
            setEndIconOnClickListener { value?.onEdgeDrawableClick() }
        }

    /** The listener of a tap on the drawable at the end of the edit text's text, or null for none. */
    var drawableClickListener: DrawableClickListener? = null

    /** Adds the view; an edit text gets the validator's watcher. */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            child.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(editable: Editable) {
                    validate(editable)
                }
            })
        }
    }

    /** Shows the validator's message for [editable] as the error (none when valid). */
    private fun validate(editable: Editable) {
        val validator = textValidator ?: return
        val message = validator.validate(editable)
        error = message
        isErrorEnabled = !message.isNullOrEmpty()
    }

    /** Sets the validator and checks the current text with it. */
    /**
     * Sets the typed text's font weight (100 to 800, as in [SushiTextView]); the font comes from the
     * theme's font attribute for that weight, and nothing changes without an EditText or font.
     */
    fun setTextFontWeight(weight: Int) {
        val field = editText ?: return
        com.zomato.sushilib.utils.theme.ThemeUtils.getFontFromAttr(
            com.zomato.sushilib.atoms.textviews.SushiTextView.fontAttrFor(weight),
            context
        )?.let { field.typeface = it }
    }

    fun setTextValidator(validator: TextValidator?) {
        textValidator = validator
        if (validator == null) {
            error = null
            isErrorEnabled = false
        } else {
            editText?.text?.let { validate(it) }
        }
    }

    /** Sets the listener of the end icon. */
    fun setEdgeDrawableClickListener(listener: EdgeDrawableClickListener?) {
        edgeDrawableClickListener = listener
    }
}
