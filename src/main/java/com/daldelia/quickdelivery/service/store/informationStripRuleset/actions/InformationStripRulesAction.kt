/*
 * Declares the actions for the information-strip rule set as data classes and data objects.
 * Several fields default to values that InformationStripRulesSelectors picks from
 * defaultPreferencesManager.state, so an action built without those arguments carries what the
 * store holds at that moment.
 */
package com.daldelia.quickdelivery.service.store.informationStripRuleset.actions

import com.calvizo.calvizoCommonsKit.base.data.PromoRuleSetData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.droidflux.interfaces.Action
import com.daldelia.quickdelivery.common.ruleEvaluator.bxgy.BxGyRuleEvaluator
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors
import java.util.HashMap

class InformationStripRulesAction {

    /**
     * Each omitted argument is evaluated when the action is constructed, calling the selector once
     * per field, so the two defaults come from separate reads of the state.
     */
    data class SetNewRuleSet(val informationStripData: PromoRuleSetData? = InformationStripRulesSelectors.selectInformationStripRulesState(
        defaultPreferencesManager.state
    ).informationStripData, val bxGyConfigMap: HashMap<String, BxGyConfig> = InformationStripRulesSelectors.selectInformationStripRulesState(
        defaultPreferencesManager.state
    ).bxGyConfigMap) : Action

    /**
     * cartItems defaults to the result of BxGyRuleEvaluator.getCampaignItems() at construction,
     * and source stays null unless given.
     */
    data class UpdateInfoStripData(val informationStripData: PromoRuleSetData? = InformationStripRulesSelectors.selectInformationStripRulesState(
        defaultPreferencesManager.state
    ).informationStripData,
                                   val isAeroBarVisible: Boolean = InformationStripRulesSelectors.selectInformationStripRulesState(
                                       defaultPreferencesManager.state
                                   ).isAeroBarVisible,
                                   val cartItems: MutableList<CartItemData>? = BxGyRuleEvaluator.getCampaignItems(),
                                   val source : String? = null) : Action

    /**
     * Unlike the actions above, every flag here must be passed explicitly.
     */
    data class SetStripVisibility(
        val isAeroBarVisible: Boolean,
        val isCartStripVisible: Boolean,
        val isInformationStripVisible: Boolean
    ) : Action

    data class MakeAppInfoCall(val cartId: String) : Action

    data class RemoveCachedOfferStateMap(val offerId: String?) : Action

    data object ClearSavedRuleSet : Action

    data object Reset : Action
}
