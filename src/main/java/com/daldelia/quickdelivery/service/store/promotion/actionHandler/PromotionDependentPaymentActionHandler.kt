/*
 * Turns a RemovePromotionCodes action into a SetPromotionCode with an empty list for the same
 * identifier, so clearing codes goes through the same reducer path as setting them.
 */
package com.daldelia.quickdelivery.service.store.promotion.actionHandler

import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.ActionHandler
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions.RemovePromotionCodes
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions.SetPromotionCode

class PromotionDependentPaymentActionHandler : ActionHandler() {

    override suspend fun handleAction(
        action: Action,
        dispatch: (Action, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit
    ): Boolean {
        // Returns true only for RemovePromotionCodes; any other action returns false and nothing
        // is dispatched.
        if (action is RemovePromotionCodes) {
            // No success or error callback is passed.
            dispatch(SetPromotionCode(action.identifier, emptyList<String>()), null, null)
            return true
        }
        return false
    }
}
