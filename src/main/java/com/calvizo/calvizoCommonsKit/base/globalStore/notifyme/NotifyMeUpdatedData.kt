/*
 * Notify-me result: the product id, an enabled or disabled outcome, and actions such as the
 * message toast.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.notifyme

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class NotifyMeUpdatedData(
    val notifiedProductId: Int? = null,
    val type: NotifyState? = null,
    val actions: List<ActionItemData>? = null,
) : Serializable
