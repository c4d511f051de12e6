package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to an API call action that lists the actions to run next: one list when the call
 * succeeded ("success" status) and one when it failed, or a single success action, with the
 * status and message of every API call answer.
 */
open class APICallMultiActionResponse : ApiCallActionResponse() {

    @SerializedName("success_action")
    @Expose
    var successAction: ActionItemData? = null

    @SerializedName("success_action_list")
    @Expose
    var successActionList: List<ActionItemData>? = null

    @SerializedName("failure_action_list")
    @Expose
    var failureActionList: List<ActionItemData>? = null
}
