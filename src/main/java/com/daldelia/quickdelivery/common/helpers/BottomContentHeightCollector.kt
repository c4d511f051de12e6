package com.daldelia.quickdelivery.common.helpers

import com.daldelia.quickdelivery.service.store.informationStripRuleset.state.InformationStripRulesState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each information strip state to the bottom view data and passes it downstream.
 */
class BottomContentHeightCollector<T>(
    private val downstream: FlowCollector<ScreenBottomViewData>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if a value that is not an
        // InformationStripRulesState reaches this collector.
        val state = value as InformationStripRulesState
        val bottomHeightData = ScreenBottomViewHelper.createViewData(state)
        downstream.emit(bottomHeightData)
    }
}
