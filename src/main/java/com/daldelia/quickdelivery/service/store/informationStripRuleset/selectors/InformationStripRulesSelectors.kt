package com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors

import com.daldelia.quickdelivery.service.store.informationStripRuleset.state.InformationStripRulesState

/**
 * A missing entry or a value of another type falls back to a fresh default rather than failing the
 * cast, so callers never receive null.
 */
fun Map<String, Any?>.selectInformationStripRulesState(): InformationStripRulesState {
    return this[InformationStripRulesState.TYPE] as? InformationStripRulesState
        ?: InformationStripRulesState.createDefault()
}
