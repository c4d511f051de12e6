/*
 * Turns a flow of information strip states into bottom view data: each collect wraps the given
 * collector in a fresh mapping collector and collects upstream lazily.
 */
package com.daldelia.quickdelivery.common.helpers

import com.daldelia.quickdelivery.service.store.informationStripRuleset.state.InformationStripRulesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomContentHeightFlow(
    private val upstream: Flow<InformationStripRulesState>
) : Flow<ScreenBottomViewData> {
    override suspend fun collect(collector: FlowCollector<ScreenBottomViewData>) {
        upstream.collect(BottomContentHeightCollector(collector))
    }
}
