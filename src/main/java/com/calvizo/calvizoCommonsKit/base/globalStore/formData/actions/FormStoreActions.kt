/*
 * Groups two form store actions as nested data classes, each naming a form id and a
 * hasStateChanged flag.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormElement
import com.calvizo.droidflux.interfaces.Action2

class FormStoreActions {

    /**
     * The element ids and the prefix both default to null, so a caller may pass either, both or
     * neither.
     */
    data class ResetFormDataIds(
        val formId : String,
        val formElementIds: List<String>? = null,
        val formElementPrefixId: String? = null,
        val hasStateChanged : Boolean
    ) : Action2

    data class UpdateFormElement(
        val formId : String,
        val formElement : FormElement,
        val hasStateChanged : Boolean,
        val formElementId : String,
        val checkFormValidity : Boolean = true
    ) : Action2
}
