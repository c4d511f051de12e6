/*
 * Routes trigger limiting by scope: actions scoped "global" go to the callback from
 * CommonsKitConfig, cast to QuickDeliveryLib, while every other action uses the inherited map,
 * whose counts last only as long as this validator instance. The cast throws ClassCastException if
 * the configured callback is not a QuickDeliveryLib.
 */
package com.calvizo.calvizoCommonsKit.actions

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PageLevelActionValidator : ActionValidator() {
    // Actions scoped "global" are counted app-wide instead of per page
    override fun canTrigger(action: ActionItemData): Boolean =
        if (action.maxTriggerCountScope == "global") {
            (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).calvizoCommonsKitCallback
                .canTrigger(action)
        } else {
            // Any other scope, including null or a differently cased value, is counted in this
            // instance's own map.
            super.canTrigger(action)
        }


    override fun recordTrigger(action: ActionItemData) {
        // Uses the same scope test as canTrigger, so each recorded trigger lands in the store that
        // canTrigger reads.
        if (action.maxTriggerCountScope == "global") {
            (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).calvizoCommonsKitCallback
                .recordTrigger(action)
        } else {
            super.recordTrigger(action)
        }
    }
}
