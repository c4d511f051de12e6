package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to an API call action that lists the actions to run next: one list when the call
 * succeeded ("success" status) and one when it failed, with the server's message.
 */
open class APICallMultiActionResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("success_action_list")
    @Expose
    var successActionList: List<ActionItemData>? = null

    @SerializedName("failure_action_list")
    @Expose
    var failureActionList: List<ActionItemData>? = null
}
