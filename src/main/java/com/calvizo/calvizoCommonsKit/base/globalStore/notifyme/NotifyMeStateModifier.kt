/*
 * Reducer for the NotifyMeState slice. It takes the current state object, or a fresh default if
 * there is none. It records the product id from SetProductIdForNotificationPermission and turns
 * SaveResponseModel into a NotifyMeUpdatedData that carries a toast action. Any other action
 * returns the state unchanged.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.notifyme

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData

class NotifyMeStateModifier : StateModifier() {
    override val name: String get() {
        return NotifyMeState.TYPE
    }

    override val defaultState: Any get() {
        return NotifyMeState()
    }

    override fun reduce(appState: Map<String, Any>, action: Action): Any {

        // The existing object is mutated in place and returned, not copied.
        val notifyMeState = appState[NotifyMeState.TYPE] as? NotifyMeState ?: NotifyMeState()

        if (action is NotifyMeAction.SetProductIdForNotificationPermission) {
            notifyMeState.productId = action.productId
        } else if (action is NotifyMeAction.SaveResponseModel) {

            val actionData = ActionItemData("show_toast", ToastActionData(message = action.notifyMeResponseModel.message), action.intProductId)
            val productId = action.productId

            // An ERROR response, including one the handler builds on failure, maps to DISABLED;
            // any other state maps to ENABLED.
            if (action.notifyMeResponseModel.state == LoadingErrorState.ERROR) {
                // A non-numeric productId gives a null notifiedProductId.
                notifyMeState.notifyMeUpdatedData = NotifyMeUpdatedData(productId.toIntOrNull(), NotifyState.DISABLED, listOf(actionData))
            } else {
                notifyMeState.notifyMeUpdatedData = NotifyMeUpdatedData(productId.toIntOrNull(), NotifyState.ENABLED, listOf(actionData))
            }
        }

        return notifyMeState
    }
}
