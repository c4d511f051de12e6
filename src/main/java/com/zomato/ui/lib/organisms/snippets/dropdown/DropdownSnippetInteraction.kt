/*
 * Extends FormFieldInteraction with two calls for fetching and cancelling option data, and
 * redeclares several inherited members. DropdownSnippet calls handleFormField after each item
 * click, passing the layout data with its updated selection.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

interface DropdownSnippetInteraction : FormFieldInteraction {
    override fun updateButtonState(isPositiveActionEnabled: Boolean)
    /**
     * The empty default body lets implementers ignore click actions.
     */
    override fun handleClickAction(clickAction: ActionItemData) {}
    override fun handleDropdownClick(actionItemData: ActionItemData?)
    override fun handleFormField(formFieldData: FormFieldData)
    /**
     * Keyboard back presses are ignored unless an implementer overrides this.
     */
    override fun handleKeyboardBackPressed(formFieldData: FormFieldData) {}
    /**
     * Takes the dropdown host, its layout data and a URL to load options from.
     */
    fun fetchOptionsData(dropdownHost: DropdownSnippetHost?, layoutData: ZDropdownLayoutData?, url: String?)
    fun cancelFetchOptionsApi(apiData: ApiCallActionData?)
    
    /**
     * Use this method to interact with rendered Form Field to track focus changes.
     */
    override fun onFocusChange(hasFocus: Boolean)
}
