/*
 * Relays every click on a type-4 checkbox to the owning view holder, which re-runs its form
 * validation; the clicked data itself is ignored.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet

class InputSnippetTypeFieldsCheckboxListener(private val viewHolder: InputSnippetTypeFieldsVH) : ZCheckboxType4Snippet.Interaction {
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        viewHolder.validateForm()
    }
}
