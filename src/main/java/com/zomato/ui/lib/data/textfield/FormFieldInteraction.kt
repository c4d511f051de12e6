package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of a form field snippet to its page: a changed value, a tapped dropdown, the state of
 * the page's positive button and the field's focus. A click action and the keyboard's back key
 * are optional, so a page that doesn't handle them leaves them out.
 */
interface FormFieldInteraction {

    /** The field's value changed; formField holds the new value. */
    fun handleFormField(formField: FormFieldData)

    /** The dropdown of the field was tapped, with its action if it has one. */
    fun handleDropdownClick(data: ActionItemData?)

    /** Whether the page's positive button may be enabled with the values entered so far. */
    fun updateButtonState(enabled: Boolean)

    /** The field gained or lost focus. */
    fun onFocusChange(hasFocus: Boolean)

    /** A click action raised inside the field. */
    fun handleClickAction(clickAction: ActionItemData) {
    }

    /** The keyboard's back key was pressed while the field had focus. */
    fun handleKeyboardBackPressed(data: FormFieldData) {
    }

    /** The icon container of a text box field was tapped; data is the field's current data. */
    fun onIconContainerClicked(data: TextFieldData?) {
    }

    /** The right icon of a text box field was tapped; data is the field's current data. */
    fun onRightIconClicked(data: TextFieldData?) {
    }

    /** The side button of a text box field was tapped; data is the field's current data. */
    fun onSideButtonClicked(data: TextFieldData?) {
    }
}
