/*
 * Takes each emitted value as a nullable fetch response and forwards its actions to the fragment
 * on its lifecycle scope. This happens only when both the response and its actions are non-null.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ActionsResponseCollector(private val fragment: BaseCwFragment<*>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as FetchApiResponseModel?)?.let { response ->
            response.actions?.let { actionData ->
                fragment.lifecycleScope.launch {
                    fragment.handlePageActions(actionData)
                }
            }
        }
    }
}
