package com.zomato.ui.lib.organisms.snippets.form.type1

import android.view.View

/**
 * Taps on the action button of the form snippet type 1, with the text typed in its field, and its
 * field gaining focus.
 */
interface ZFormType1Interaction {
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?)
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
}
