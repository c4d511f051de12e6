/*
 * Wraps an upstream form-store flow so that collectors receive only the updates
 * FormValidityFilterCollector lets through. Nothing runs until collect is called.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormStoreData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FormValidityFilter(private val upstream: Flow<FormStoreData>) : Flow<FormStoreData> {
    override suspend fun collect(collector: FlowCollector<FormStoreData>) = upstream.collect(FormValidityFilterCollector(collector))
}
