/*
 * Forwards a value downstream only when it is a non-null form-store update whose validity changed
 * and that requests a validity check. Any other value is dropped.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormStoreData
import kotlinx.coroutines.flow.FlowCollector

internal class FormValidityFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as FormStoreData?
        if (data != null && data.hasValidityChanged && data.checkFormValidity) {
            downstream.emit(value)
        }
    }
}
