/*
 * Renders an expandable payment option: a PaymentSnippetType1View header, plus an expanded area
 * holding an optional text input, an error or assistive line and a bottom button. setData binds a
 * PaymentSnippetType2Data into all of these. Header clicks come back through the
 * PaymentSnippetType1Interaction methods into onClicked, which flips the data's expanded flag and
 * restyles the view. The text watcher writes the trimmed input and its validity back into the
 * bound data, so the caller reads the user's entry from the same object it passed in.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import payments.zomato.paymentkit.R

/**
 * The fourth constructor parameter becomes the interaction property; it is not read from XML
 * attributes.
 */
class PaymentSnippetType2View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    interactionListener: Interaction? = null
) : LinearLayout(ctx, set, i), DataBindable<PaymentSnippetType2Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    /**
     * Holds the object last passed to setData; the click handlers and the text watcher both read
     * it and change it in place.
     */
    var snippetData: PaymentSnippetType2Data? = null

    /**
     * Callbacks to the host; each receives the current snippetData, which may be null before the
     * first bind.
     */
    interface Interaction {
        fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)
    }

    val interaction: Interaction? = interactionListener

    private val topContainer: PaymentSnippetType1View
    private val button: ZButton
    val textInputField: ZTextInputField
    private val expandedContainer: View
    val errorText: ZTextView
    private val textSize: Float
    private val holderContainer: View
    /**
     * Created once in init and handed to the input field on every setData call.
     */
    private val textWatcher: TextWatcher

    init {
        // Text size comes from the type-24 dimension and is applied in pixels to both the edit
        // text and the prefix, so the two match.
        textSize = context.resources.getDimension(ZTextView.getTextSizeDimen(24))
        inflate(ctx, R.layout.payments_snippet_type_2, this)
        setLayoutParams(
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        topContainer = findViewById(R.id.top_container)
        button = findViewById(R.id.button)
        textInputField = findViewById(R.id.text_input_field)
        expandedContainer = findViewById(R.id.expanded_container)
        errorText = findViewById(R.id.error_text)
        holderContainer = findViewById(R.id.holder_container)
        // Single-line input whose keyboard action is Done; setData sets the Done action again on
        // each bind.
        textInputField?.apply {
            setZTextViewType(24)
            setMaxLines(1)
            editText?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@PaymentSnippetType2View.textSize)
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
        button.setOnClickListener {
            interaction?.onPaymentSnippetType2ExpandedBottomButtonClicked(snippetData)
        }
        // Routes the header's click events to this view's PaymentSnippetType1Interaction methods.
        topContainer.setClickListeners(this)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs only when the bound data has a textFieldData; otherwise edits change nothing in
            // the data.
            override fun afterTextChanged(s: Editable) {
                snippetData?.expandedContainerData?.textFieldData?.apply {
                    // Stores the trimmed input, reusing the existing TextData when there is one.
                    text?.apply {
                        text = s.toString().trim()
                    } ?: run {
                        text = TextData(s.toString().trim())
                    }
                    // Empty input or a missing regex falls back to the field's optional flag
                    isValid = if (validationRegex != null) {
                        val regex = validationRegex?.let { Regex(it) }
                        // The regex is matched against the raw input, not the trimmed copy, so
                        // with a pattern like [0-9]+ the input "12 " is invalid.
                        if (!s.isNullOrBlank() && regex != null) {
                            regex.matches(s)
                        } else {
                            snippetData?.expandedContainerData?.textFieldData?.isOptional ?: true
                        }
                    } else {
                        snippetData?.expandedContainerData?.textFieldData?.isOptional ?: true
                    }

                    // After every edit the box stroke and the assistive line return to their
                    // neutral styling, replacing any earlier error look.
                    val borderColor = ViewUtils2.getColorFromToken(
                        context,
                        ColorToken.COLOR_BORDER_MODERATE
                    )
                    textInputField.setBoxStrokeColor(borderColor)
                    ViewUtils2.setTextData(
                        this@PaymentSnippetType2View.errorText,
                        ZTextData.create(
                            type = 12,
                            textData = snippetData?.expandedContainerData?.textFieldData?.assistiveText,
                            colorAttr = R.attr.color_text_quaternary
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies expanded visibility and container styling from snippetData; hasAnimated is true for
     * user toggles and false when binding.
     */
    private fun setBackground(hasAnimated: Boolean) {
        updateExpandedVisibility(
            snippetData,
            hasAnimated,
            1L,
            topContainer,
            expandedContainer
        )
        applyContainerStyle(
            this,
            snippetData,
            holderContainer,
            topContainer,
            null
        )
    }

    /**
     * Expands or collapses only when there is expanded-container data; otherwise it reports a
     * plain container click.
     */
    fun onClicked() {
        if (snippetData?.expandedContainerData != null) {
            snippetData?.let { data ->
                val isExpanded = data.isExpanded
                // A true flag becomes false and a false flag becomes true; a null flag stays null.
                data.isExpanded = isExpanded?.not()
            }
            topContainer.rotateRightIcon(
                snippetData?.isExpanded,
                true
            )
            // The header's right button shows only while the snippet is collapsed.
            if (snippetData?.isExpanded == true)
                topContainer.rightButton.visibility = View.GONE
            else
                topContainer.rightButton.visibility = View.VISIBLE
            setBackground(true)
            // With a listener present, the toggle callback returns a non-null Unit, so the method
            // returns and the click callback is not also fired.
            interaction?.onPaymentSnippetType2ContainerToggled(snippetData)?.let { return }
        }
        interaction?.onPaymentSnippetType2ContainerClicked(snippetData)
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        onClicked()
    }

    /**
     * Checkbox, radio and subtitle events from the header are ignored here.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(b: Boolean?, data: ImageTextCheckBox3Data?) {}

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        onClicked()
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {}

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        onClicked()
    }

    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {}

    /**
     * Binds header, text field, button and assistive text, then restores the expanded state
     * without animation.
     */
    override fun setData(data: PaymentSnippetType2Data?) {
        // A null argument keeps the previous binding untouched.
        snippetData = data ?: return
        topContainer.setData(snippetData)
        val textFieldData = snippetData?.expandedContainerData?.textFieldData
        textInputField.apply {
            if (textFieldData != null) {
                visibility = View.VISIBLE
                // An inactive field is made read-only, and its hint and gravity are not set.
                if (textFieldData?.isInactive == true)
                    setEditable(false)
                else {
                    val hintText: CharSequence = textFieldData?.placeholder?.text ?: ""
                    hint = hintText
                    isHintEnabled = true
                    setEditable(true)
                    editText?.setGravity(Gravity.NO_GRAVITY)
                    setMaxLines(1)
                }
                // The prefix view is shown only when prefixText exists and is hidden otherwise.
                textFieldData?.prefixText?.let {
                    prefixTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@PaymentSnippetType2View.textSize
                    )
                    setPrefixText(it.text)
                    ViewVisibilityUtils.visible(prefixTextView)
                } ?: ViewVisibilityUtils.gone(prefixTextView)
                setTextWatcher(textWatcher)
                // When the field should take focus, the keyboard is requested 500 ms later;
                // otherwise focus is dropped.
                if (textFieldData?.shouldConsumeFocus == true) {
                    editText?.requestFocus()
                    // Opens the keyboard once the field has taken focus
                    postDelayed({
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }, 500)
                } else
                    editText?.clearFocus()
                editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                ViewUtils2.setInputType(this, textFieldData?.inputType)
                // Fills the field from the stored text, so a rebind shows what the watcher last
                // saved.
                editText?.setText(textFieldData?.text?.text)

            } else {
                visibility = View.GONE
            }
        }
        // The bottom button is styled from the expanded container's buttonData, which may be null.
        val buttonData = snippetData?.expandedContainerData?.buttonData
        ZButton.applyButtonDataDefault(button, buttonData)
        // Starts the assistive line in the grey neutral color, the same text the watcher resets
        // to.
        ViewUtils2.setTextData(
            errorText,
            ZTextData.create(
                type = 12,
                textData = textFieldData?.assistiveText,
                colorAttr = R.attr.color_text_quaternary,
                textColorRes = com.zomato.ui.lib.R.color.sushi_grey_500
            )
        )
        // The icon is set without animation because this is a bind, not a user toggle.
        topContainer.rotateRightIcon(snippetData?.isExpanded, false)
        setBackground(false)
    }

}
