package com.calvizo.calvizoCommonsKit.init.interfaces

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable

/**
 * A listener interface that provides a callback when a form field's state changes.
 *
 */
interface FormFieldListener {

    /**
     * Called when a form field is updated.
     *
     * @param field The field that has been updated.
     * @param value The new value of the field.
     * @param isValid Whether the new value is valid, if known.
     */
    fun onFormFieldUpdated(field: IFormValidatable?, value: Any?, isValid: Boolean?)
}
