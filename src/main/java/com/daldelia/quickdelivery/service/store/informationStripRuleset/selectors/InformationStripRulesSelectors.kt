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

/**
 * The selector in the form callers from Java-style code use: the store's state map is passed as
 * an argument; a null map reads as an empty one and so yields the default state.
 */
object InformationStripRulesSelectors {
    fun selectInformationStripRulesState(state: Map<String, Any?>?): InformationStripRulesState =
        (state ?: emptyMap()).selectInformationStripRulesState()
}
