/*
 * Resizes the form snippet's edit text after every change. An empty field gets the size resolved
 * from 22 and any other content gets the size from 23, each resolved by
 * ZTextView.resolveDimensionOffset and applied in pixels.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.zomato.ui.atomiclib.atom.ZTextView

class FormTextWatcher(private val snippet: ZFormSnippetType1): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable makes this chain yield null rather than true, so it takes the non-empty
        // branch.
        if(s?.toString()?.isEmpty() == true) {
            snippet.inputField.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionOffset(
                22,
                snippet.context.resources
            ).toFloat())
        } else {
            snippet.inputField.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionOffset(
                23,
                snippet.context.resources
            ).toFloat())
        }
    }
}
