package com.calvizo.calvizoCommonsKit.utils.formData

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions.FormStoreActions.ResetFormDataIds
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions.FormStoreActions.UpdateFormElement
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormElement
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors.FormDataSelectors
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.zomato.ui.atomiclib.data.IdentificationData

object FormDataHelper {

    /**
     * Returns a map of the form elements for the given form id.
     * If the form id is null, returns an empty hashmap.
     */
    fun getFormElements(formId: String?): HashMap<String, FormElement> {
        // A fresh map is always returned, so callers can modify it without touching the store's
        // map.
        val formElements = hashMapOf<String, FormElement>()

        // A null formId, or an id absent from the store, yields an empty map.
        formId?.let {
            FormDataSelectors.selectFormStoreData(getDefaultPreferencesManager().state)
                .formDataMap[formId]?.let { elements ->
                    for (element in elements) {
                        formElements[element.key] = element.value
                    }
                }
        }

        return formElements
    }

    /**
     * Each id maps to its own copy of its elements; unknown ids map to empty maps. A null list
     * yields an empty outer map, and duplicate ids collapse to one entry.
     */
    fun getFormElementsByIds(formIds: List<String>?): HashMap<String, HashMap<String, FormElement>> {
        val formElements = hashMapOf<String, HashMap<String, FormElement>>()
        formIds?.forEach { formId ->
            formElements[formId] = getFormElements(formId)
        }
        return formElements
    }

    /**
     * Updates the form element with the given id and value.
     * If the form id is null, does nothing.
     * If the form element id is null, does nothing.
     */
    fun updateFormElement(
        formId: String?,
        identificationData: IdentificationData?,
        value: Any?,
        isFocused: Boolean,
        isValid: Boolean?,
        shouldValidate: Boolean,
    ) {
        // Both the element id and the form id must be non-null, or nothing is dispatched. The
        // dispatched element always has isDirtyState false and shouldValidate true.
        identificationData?.id?.let { formElementId ->
            formId?.let {
                getDefaultPreferencesManager().apply {
                    dispatch(
                        UpdateFormElement(
                            formId = formId,
                            // The store's element keeps no focus flag; a clean (not dirty)
                            // element is one whose value has not changed.
                            formElement = FormElement(
                                isMandatory = false,
                                isValid = isValid ?: false,
                                isValueChanged = false,
                                data = value
                            ),
                            checkFormValidity = true,
                            formElementId = formElementId,
                            hasStateChanged = shouldValidate
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the form data for the given form id.
     * If the form id is null, clears all the form data.
     */
    fun clearFormData(formId: String? = null) {
        // This clears the selected store map directly, without dispatching an action.
        val formDataMap = FormDataSelectors.selectFormStoreData(getDefaultPreferencesManager().state).formDataMap
        // For a non-null formId that is not in the map, nothing is cleared.
        formId?.let {
            formDataMap[formId]?.clear()
        } ?: run {
            formDataMap.clear()
        }
    }

    /**
     * Resets the all the ids of the form elements which are supplied.
     */
    fun resetFormDataIds(formId: String?, formElementPrefixId: String?,formElementIds: List<String>? = null) {
        formId?.let {
            getDefaultPreferencesManager().apply {
                // Passing null formElementIds leaves the set null rather than empty; the prefix is
                // forwarded unchanged.
                dispatch(ResetFormDataIds(formId = formId, formElementIds = formElementIds, formElementPrefixId = formElementPrefixId, hasStateChanged = true))
            }
        }
    }
}
