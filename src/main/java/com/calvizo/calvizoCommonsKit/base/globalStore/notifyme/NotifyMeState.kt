/*
 * Notify-me store slice kept under TYPE: the permission product id and the latest request result.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.notifyme

import java.io.Serializable

data class NotifyMeState(
    var productId: String? = null,
    var notifyMeUpdatedData: NotifyMeUpdatedData? = null,
) : Serializable {
    companion object {
        const val TYPE = "NOTIFY_ME_STATE"
    }
}
