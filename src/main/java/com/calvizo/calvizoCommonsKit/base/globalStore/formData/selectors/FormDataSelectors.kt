package com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormStoreData

/**
 * A missing or mistyped entry yields an empty default rather than failing.
 */
fun Map<String, Any?>.selectFormStoreData(): FormStoreData {
    return this[FormStoreData.KEY] as? FormStoreData ?: FormStoreData()
}

/**
 * The selectors of this file for callers that reach them as `FormDataSelectors.x(state)`.
 */
object FormDataSelectors {

    @JvmStatic
    fun selectFormStoreData(state: Map<String, Any?>): FormStoreData = state.selectFormStoreData()
}
