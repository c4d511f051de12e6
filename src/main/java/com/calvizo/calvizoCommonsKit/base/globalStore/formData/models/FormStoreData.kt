/*
 * Holds the whole form store state: elements keyed by form id and then element id, plus metadata
 * about the last change.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.formData.models

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class FormStoreData(
    val formDataMap: ConcurrentHashMap<String, ConcurrentHashMap<String, FormElement>> = ConcurrentHashMap(),
    val hasValidityChanged: Boolean = false,
    val changedElementIds: List<String>? = null,
    val checkFormValidity: Boolean = true) : Serializable {
    companion object {
        /**
         * The app-state key under which this state is stored and read back.
         */
        const val KEY = "FORM_DATA"
    }
}
