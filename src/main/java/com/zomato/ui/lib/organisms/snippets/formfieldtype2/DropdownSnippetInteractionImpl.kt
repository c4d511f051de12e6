/*
 * Connects a dropdown inside a form field type 2 snippet to its view holder. A selection arriving
 * through handleFormField is written into the holder's current data, the validity flags are
 * recomputed and the holder's listener is notified. Dropdown clicks and option fetch or cancel
 * requests go straight to the same listener. Focus changes show errors only when the current data
 * asks for it, and the type string decides which view method runs.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSearchSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectionDropdownSnippet

class DropdownSnippetInteractionImpl(private val formFieldVH: ZFormFieldType2VH, private val zDropdownData: ZDropdownLayoutData?, private val type: String?, private val dropDownView: Any?) :
  DropdownSnippetInteraction {
  override fun updateButtonState(isValid: Boolean) {}

  override fun onFocusChange(hasFocus: Boolean) {
    // When the current data is null this counts as false, so focus changes have no effect.
    val shouldShowError = formFieldVH.currentData?.showErrorOnFocusChange ?: false
    if (!shouldShowError) {
      return
    }
    // For the multi-selection search type the view is cast to MultiSelectionDropdownSnippet, and
    // every other type is cast to DropdownSearchSnippet. If the cast fails, the call does nothing.
    if (type == "multi_selection_dropdown_search") {
      (dropDownView as? MultiSelectionDropdownSnippet)?.updateEmptyState(hasFocus)
    } else {
      (dropDownView as? DropdownSearchSnippet)?.validateSelection(hasFocus)
    }
  }

  override fun handleFormField(formFieldData: FormFieldData) {
    // Store the selection either as a stringified list or as its first selected id
    if (formFieldVH.currentData?.shouldStringifyInputData == true)
      // For a selected list [a, b], this branch stores the string "[a, b]". The else branch stores
      // only "a", or null when the list is empty or absent.
      formFieldVH.currentData?.jsonObject?.put(zDropdownData?.id ?: formFieldVH.defaultId, (formFieldData as? ZDropdownLayoutData)?.optionsSelectedID?.toString())
    else
      formFieldVH.currentData?.jsonObject?.put(zDropdownData?.id ?: formFieldVH.defaultId, (formFieldData as? ZDropdownLayoutData)?.optionsSelectedID?.let { getListItemOrNull(0, it) })
    formFieldVH.currentData?.isValid = formFieldVH.isFormValid()
    // This needs both filled mandatory fields and changed input, so a form the user has not
    // touched stays false even when it is complete.
    formFieldVH.currentData?.allMandatoryFieldsFilled =
      formFieldVH.areMandatoryFieldsFilled() && formFieldVH.hasChangedInput()

    formFieldVH.interaction?.onFormFieldType2SnippetInteracted(formFieldVH.currentData, null, null)
  }

    override fun handleDropdownClick(actionData: ActionItemData?) {
      formFieldVH.interaction?.onDropdownItemClicked(formFieldVH.currentData, actionData)
    }

    override fun fetchOptionsData(host: DropdownSnippetHost?, data: ZDropdownLayoutData?, query: String?) {
      formFieldVH.interaction?.fetchOptionsData(host, data, query)
    }

    override fun cancelFetchOptionsApi(data: ApiCallActionData?) {
      formFieldVH.interaction?.cancelFetchOptionsData(data)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
      super.handleClickAction(clickAction)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
      super.handleKeyboardBackPressed(formField)
    }
}
