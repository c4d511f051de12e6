package com.zomato.ui.lib.data.textfield

/**
 * A form field that the user answers by checking it (such as a selectable card in a form sheet):
 * it counts as an answer only when it is [checkable] and [isSelected].
 */
interface CheckableFormFieldData : FormFieldData {
    var checkable: Boolean
    var isSelected: Boolean
}
