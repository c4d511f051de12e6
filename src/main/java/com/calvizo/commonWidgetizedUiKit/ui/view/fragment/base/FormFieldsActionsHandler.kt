/*
 * Reacts to form-store updates by choosing which page actions to run for each configured field
 * that the changed element ids affect.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormStoreData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.FormFieldsConfig

private class FormFieldsActionsHandler(
    private val formFieldsConfig: FormFieldsConfig,
    private val fragment: BaseCwFragment<*>
) {
    operator fun invoke(data: FormStoreData) {
        // Keeps only this form's entries whose value is valid. An unknown form id gives null
        // rather than an empty list.
        val validElements = data.formDataMap[formFieldsConfig.formId]
            ?.entries?.filter { it.value.isValid }
        // Sorted set of valid ids, so {b, a} becomes [a, b]. Rules are tried against both this set
        // and the raw entries.
        val validElementIds = validElements?.map { it.key }?.toSortedSet()

        // If the changed ids are an empty list, containsAll and all both return true, so every
        // field with dependencies or prefixes reacts.
        formFieldsConfig.fields?.forEach { (fieldId, fieldDetails) ->
            // A field reacts when all changed ids are among its dependencies or share one of its prefixes
            if (data.changedElementIds?.let { fieldDetails.dependencies?.containsAll(it) } == true ||
                fieldDetails.prefixDependencies?.count { dependency ->
                    data.changedElementIds?.all {
                        it.startsWith(dependency)
                    } == true
                } ?: 0 > 0
            ) {
                // The first validation entry whose rule accepts either form wins. If none matches,
                // the field's default actions run.
                fieldDetails.orderedValidationData?.let { orderedValidationDataList ->
                    orderedValidationDataList.firstOrNull {
                        it.rule?.data?.getValidity(validElementIds) == true || it.rule?.data?.getValidity(
                            validElements) == true
                    }.let { selectedValidationData ->
                        fragment.handlePageActions(selectedValidationData?.actions ?: fieldDetails.defaultActions)
                    }
                } ?: run {
                    // Without ordered validation data, the default actions run directly.
                    fragment.handlePageActions(fieldDetails.defaultActions)
                }
            }
        }
    }
}
