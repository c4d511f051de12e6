/*
 * Reduces form actions into the FormStoreData entry of the app state. reduce reads the current
 * state, edits its nested maps in place, and returns a new FormStoreData that wraps that same
 * outer map along with change metadata. Any other action returns the state as it was read.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.formData.modifiers

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions.FormStoreActions
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormStoreData
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors.selectFormStoreData
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class FormStateModifier : StateModifier() {

    /**
     * Matches the key that selectFormStoreData reads, so the reducer and the selector use the same
     * entry.
     */
    override val name: String get() {
        return FormStoreData.KEY
    }

    override val defaultState: Any get() {
        return FormStoreData()
    }

    override fun reduce(appState: Map<String, Any>, action: Action): Any? {
        var formData = appState.selectFormStoreData()
        // This is the previous state's own map, so the edits below change it in place.
        val formDataMap = formData.formDataMap

        when (action) {
            is FormStoreActions.UpdateFormElement -> {
                val formDataHashMap = formDataMap[action.formId]
                formDataHashMap?.let {
                    // Replaces any element already stored under the same id.
                    it[action.formElementId] = action.formElement
                } ?: run {
                    // The first element of an unknown form creates that form's inner map.
                    formDataMap[action.formId] =
                        ConcurrentHashMap(
                            mapOf(
                                action.formElementId to action.formElement
                            )
                        )
                }
                // Only this element is reported as changed. For example, updating "name" in form
                // "f1" gives changedElementIds ["name"].
                formData = FormStoreData(
                    formDataMap,
                    action.hasStateChanged,
                    listOf(action.formElementId),
                    action.checkFormValidity
                )
            }
            is FormStoreActions.ResetFormDataIds -> {
                // If the form id is unknown, or neither ids nor a prefix is given, formData is
                // returned as it was read. An empty id list still produces a new state.
                formDataMap[action.formId]?.let { formDataHashMap ->
                    action.formElementIds?.let { formElementsIds ->
                        formElementsIds.forEach {
                            formDataHashMap.remove(it)
                        }
                        // checkFormValidity falls back to its default of true.
                        formData = FormStoreData(
                            formDataMap,
                            action.hasStateChanged,
                            formElementsIds
                        )
                    } ?: run {
                        // No explicit ids given: reset every element whose id starts with the prefix
                        action.formElementPrefixId?.let { formElementPrefixId ->
                            val resetIds = ArrayList<String>()
                            // With prefix "addr_" and keys addr_1, addr_2 and name, this resets
                            // addr_1 and addr_2 and keeps name.
                            formDataHashMap.keys.forEach { formElementId ->
                                if (formElementId.startsWith(formElementPrefixId)) {
                                    resetIds.add(formElementId)
                                }
                            }
                            resetIds.forEach {
                                formDataHashMap.remove(it)
                            }
                            formData = FormStoreData(
                                formDataMap,
                                action.hasStateChanged,
                                resetIds
                            )
                        }
                    }
                }
            }
        }
        return formData
    }
}
