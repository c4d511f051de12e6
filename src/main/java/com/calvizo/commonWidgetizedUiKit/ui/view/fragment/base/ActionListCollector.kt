/*
 * Takes each emitted value as a nullable list of action items and passes it to the fragment's
 * page-action handling, launched on the fragment's lifecycle scope.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import androidx.lifecycle.lifecycleScope
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ActionListCollector(private val fragment: BaseCwFragment<*>):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val actions = value as List<ActionItemData>?
        fragment.lifecycleScope.launch {
            // A null list reaches the handler unchanged.
            fragment.handlePageActions(actions)
        }
    }
}
