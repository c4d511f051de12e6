/*
 * Renders a form snippet as a vertical stack of a header title, a text box and a title, and
 * reports whether the typed text passes the model's validation regex. setData stores the model,
 * fills the views, sets a length filter and a focus-forwarding interaction on the inner text box,
 * and sends a disabled button state. After that, the text watcher re-checks the full text after
 * each edit and passes the result to updateButtonState on the interaction given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class TextFieldType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: TextFieldType5SnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextFieldType5Data> {

    private val headerTitleView: StaticTextView
    private val titleView: StaticTextView
    private val textFieldSnippet: TextBoxSnippet

    init {
        inflate(context, R.layout.form_field_textfield_type5, this)
        orientation = VERTICAL

        headerTitleView = findViewById(R.id.header_title)
        titleView = findViewById(R.id.title1)
        textFieldSnippet = findViewById(R.id.title_textfield)
    }

    /**
     * Re-validates after every edit, and the whole text must match. With the regex "[0-9]{6}", the
     * text "12345" reports false and "123456" reports true. A missing model, missing text field
     * data or missing regex also reports false.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // not needed
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // not needed
        }

        override fun afterTextChanged(editable: Editable?) {
            textFieldSnippet.getEditText().editText?.text?.toString()?.let {
                val enabled = data?.textFieldData?.validationRegex?.let { regex -> it.matches(regex.toRegex()) } ?: false
                interaction?.updateButtonState(enabled)
            }
        }
    }

    fun bindTitle(data: TextFieldType5Data) {
        val extractedData: TextData? = data.title
        titleView.setTextData(ZTextData.create(13, extractedData))
        titleView.gravity = data.title?.alignment.toGravity()
    }

    private var data : TextFieldType5Data? = null

    override fun setData(data: TextFieldType5Data?) {
        // The model is stored before the null check, so binding null makes later edits report
        // false.
        this.data = data
        if (data == null) return
        val extractedData: TextData? = data.headerTitle

        headerTitleView.setTextData(
            ZTextData.create(
                13,
                extractedData
            )
        )
        headerTitleView.gravity = data.headerTitle?.alignment.toGravity()

        //remove textwatcher, update textfield data and add textwatcher
        textFieldSnippet.getEditText().removeTextWatcher(textWatcher)
        // The watcher is detached around this call so text set while binding does not run
        // validation. The false sent below then stands until the user edits.
        textFieldSnippet.setData(data.textFieldData)
        textFieldSnippet.getEditText().setTextWatcher(textWatcher)
        // This replaces all existing filters. A maxTextLength of 10 gives one LengthFilter capping
        // input at 10 characters. A null limit gives an empty array, which clears a limit left
        // from an earlier bind.
        textFieldSnippet.getEditText()?.editText?.filters = listOfNotNull(
            data.textFieldData?.maxTextLength?.let {
                InputFilter.LengthFilter(it.toInt())
            }
        ).toTypedArray()

        //disable button initially
        interaction?.updateButtonState(false)
        // A new interaction is made on each bind. It ignores the inner box's dropdown, form-field
        // and button callbacks, so the watcher is the only source of button state. Focus changes
        // are forwarded along with this view and the inner box.
        textFieldSnippet.setInteraction(object : FormFieldInteraction {

            override fun handleDropdownClick(data: ActionItemData?) {}

            override fun handleFormField(formField: FormFieldData) {}

            override fun updateButtonState(enabled: Boolean) {}

            override fun onFocusChange(hasFocus: Boolean) {
                interaction?.onTextboxEditTextFocusChange(this@TextFieldType5Snippet, textFieldSnippet, hasFocus)
            }
        })

        bindTitle(data)
    }
}
