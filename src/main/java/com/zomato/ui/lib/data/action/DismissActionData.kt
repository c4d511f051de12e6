/*
 * Carries a dismiss action with an optional follow-up success action and a delay, both read from
 * JSON, and extends BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class DismissActionData(

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,

    @SerializedName("delay")
    @Expose
    val delay: Int? = null

) : BaseTrackingData(), ActionData
