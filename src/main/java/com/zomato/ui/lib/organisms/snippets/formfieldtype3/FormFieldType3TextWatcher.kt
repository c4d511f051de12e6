/*
 * Copies each edit in a FormFieldType3View input back into the form data, then notifies the view's
 * interaction with the whole form. It finds the target field through the view's focusedIndex,
 * which the view's focus listener keeps pointing at the column being typed in.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype3

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.textfield.TextFieldData

class FormFieldType3TextWatcher(
    private val view: FormFieldType3View) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val textFieldData = (getListItemOrNull(view.focusedIndex, view.formData?.inputFields)?.formFieldData as? TextFieldData)

        // A field with no text yet gets a new TextData. Otherwise the existing TextData is changed
        // in place, which keeps its other settings. Both paths store the trimmed text.
        if(textFieldData?.text == null) {
            textFieldData?.text = TextData(text.toString().trim())
        } else {
            textFieldData.text?.apply { this.text = text.toString().trim() }
        }

        view.interaction?.onFormFieldType3SnippetInteracted(
            view.formData
        )
    }

    override fun afterTextChanged(editable: Editable?) = Unit

}
