/*
 * Holds the information-strip slice of the app state: the promo rule set, BxGy configs keyed by
 * string, and three visibility flags. All fields are mutable and start empty or false.
 */
package com.daldelia.quickdelivery.service.store.informationStripRuleset.state

import com.calvizo.calvizoCommonsKit.base.data.PromoRuleSetData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import java.io.Serializable

data class InformationStripRulesState(
    var bxGyConfigMap: HashMap<String, BxGyConfig> = hashMapOf(),
    var informationStripData: PromoRuleSetData? = null,
    var isAeroBarVisible: Boolean = false,
    var isCartStripVisible: Boolean = false,
    var isInformationStripVisible: Boolean = false,
) : Serializable {

    companion object {
        /**
         * The key under which this slice sits in the state map, used by both the reducer and the
         * selector.
         */
        const val TYPE = "INFORMATION_STRIP_RULE_STATE"

        fun createDefault(): InformationStripRulesState {
            return InformationStripRulesState()
        }
    }
}
