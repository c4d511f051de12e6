/*
 * Actions for the notify-me flow. NotifyMeActionHandler consumes SendRequest and emits
 * SaveResponseModel with the server reply. NotifyMeStateModifier reduces that action and
 * SetProductIdForNotificationPermission.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.notifyme

import com.calvizo.calvizoCommonsKit.base.data.NotifyMeResponseModel
import com.calvizo.droidflux.interfaces.Action

object NotifyMeAction {

    class SendRequest(
        val intProductId: Int,
        val productId: String
    ) : Action

    class SaveResponseModel(
        val intProductId: Int,
        val productId: String,
        val notifyMeResponseModel: NotifyMeResponseModel
    ) : Action

    class SetProductIdForNotificationPermission(intProductId: Int, val productId: String) : Action
}
