/*
 * Form snippet view with a title, subtitle, text input, action button, loader and message. init
 * looks the views up once and attaches the button, editor-action and text listeners. setData fills
 * the views from the item and adds a FormTextWatcher and a focus listener. Typed text is mirrored
 * into the bound item, and submitInput saves non-blank input as addedText before passing it to
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginEditorActionHandler
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.sushilib.atoms.views.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZFormSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZFormType1Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZFormSnippetDataType1> {

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Only setData assigns this, so it stays null until the first non-null item arrives, and every
     * use below is null-safe.
     */
    var data: ZFormSnippetDataType1? = null
        private set
    val title: ZTextView
    val subtitle: ZTextView
    val inputField: ZTextInputField
    val actionButton: ZButton
    val loader: ProgressBar
    val message: ZTextView
    
    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_form_snippet_type_1, this)

        actionButton = findViewById(R.id.action_button)
        inputField = findViewById(R.id.inputField)
        loader = findViewById(R.id.loader)
        message = findViewById(R.id.message)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)

        actionButton.setOnClickListener(ClickDispatchListener(this, 29))

        // The layout's input field must contain an edit text, because the non-null assertion
        // throws otherwise.
        inputField.editText!!.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(LoginEditorActionHandler(this@ZFormSnippetType1, 5))

            // Only the bottom padding is replaced, with the extra spacing dimension, and the other
            // sides keep their current values.
            val extraPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            setPadding(paddingStart, paddingTop, paddingEnd, extraPadding)
        }

        inputField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A new SpannableStringBuilder copies the text, so the item keeps its own copy
                // rather than the live Editable.
                data?.inputFieldText = s?.let { SpannableStringBuilder(it) }
                // Blank or empty text disables the button. A null Editable makes the comparison
                // null, which is not true, so the button is enabled.
                actionButton.isEnabled = s?.isBlank() != true
            }
        })
    }

    fun submitInput() {
        val inputFieldText = inputField.getInputText()
        if(inputFieldText.isNotBlank()) {
            // This is saved before the callback, so a later unfocused updateHint puts the hint on
            // the input field.
            data?.addedText = inputFieldText.toString()
            interaction?.onFormActionButtonClicked(data, inputFieldText, inputField)
        }
    }

    // While focused, or once text was added, the hint sits on the input field; otherwise inside the edit text
    fun updateHint(focused: Boolean) {
        if(focused) {
            inputField.hint = data?.hint?.text ?: ""
            inputField.editText!!.hint = ""
        } else {
            // For example, when unfocused with addedText null, hintText is "" and the edit text
            // shows the hint. With addedText "pizza", the input field shows the hint and the edit
            // text hint is cleared.
            val hintText = if(data?.addedText.isNullOrEmpty()) "" else data?.hint?.text ?: ""
            inputField.hint = hintText
            inputField.editText!!.hint = if(hintText.isEmpty()) data?.hint?.text ?: "" else ""
        }
    }

    override fun setData(data: ZFormSnippetDataType1?) {
        // A null item is ignored, and the previous data stays bound.
        data ?: return
        this.data = data

        data.addedText?.let {
            inputField.editText!!.setText(data.addedText)
        }
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        inputField.editText!!.hint = data.hint?.text ?: ""
        data.hint?.iconStart?.icon?.let { icon ->
            val iconColor = context.resources.getColor(R.color.sushi_grey_800)
            val builder = IconFontDrawable.Builder(context)
            builder.setIcon(icon)
            builder.drawable.setColor(iconColor)
            builder.setSize(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
            val iconDrawable = builder.drawable
            inputField.editText!!.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        } ?: run {
            inputField.editText!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // This is applied after addedText, so when both exist the field ends up showing the stored
        // typed text.
        data.inputFieldText?.let { text ->
            inputField.setTextWithSelection(text.toString())
        }
        inputField.setEditable(data.editable)
        ZButton.setButtonData(actionButton, data.actionButton)
        // This uses the same rule as the init watcher, so the button matches the text as it stands
        // after binding.
        actionButton.isEnabled = !inputField.getInputText().isBlank()
        ViewUtils2.setTextData(message, data.message)
        // While loading, the loader takes the button's place, and after this step the two are
        // never both visible.
        if (data.showLoader) {
            actionButton.visibility = View.GONE
            loader.visibility = View.VISIBLE
        } else {
            actionButton.visibility = View.VISIBLE
            loader.visibility = View.GONE
        }
        // This uses the same size rule as FormTextWatcher, applied now so the size fits the bound
        // text before any edit.
        inputField.editText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionOffset(
            if(inputField.editText!!.text.isNullOrBlank()) 22 else 23,
            context.resources
        ).toFloat())
        // setTextWatcher adds this watcher alongside the one set in init; it replaces none.
        inputField.setTextWatcher(FormTextWatcher(this))
        inputField.editText!!.setOnFocusChangeListener(FocusDispatcher(this, 12))
        // Syncs the hint placement with whether the edit text currently holds focus.
        updateHint(inputField.editText!!.hasFocus())
    }
}
