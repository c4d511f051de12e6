/*
 * Holds a deeplink action read from JSON with Gson: a target url, optional postback and post-body
 * strings, and a trigger delay, along with navigation settings that have no JSON key of their own.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.HashMap

/**
 * Only the first four fields name JSON keys. requestCode has no default, so every constructor call
 * must pass it, while the later settings default to null.
 */
data class DeeplinkActionData(
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("postback_params") @Expose var postbackParams: String?,
    @SerializedName("trigger_delay") @Expose val triggerDelay: Int?,
    @SerializedName("post_body") @Expose var postBodyParams: String?,
    var requestCode: Int?,
    var transitionStyle: Int? = null,
    val shimmerType: String? = null,
    var additionalParams: HashMap<String, String>? = null,
    var shouldClearStack: Boolean? = null,
    val pageOpenSuccessAction: ActionItemData? = null
) : ActionData {

    companion object {
        const val ADDITIONAL_PARAMS = "additional_params"
        const val TRANSITION_STYLE = "transition_style"
        const val IN_APP_SOURCE = "isSourceInApp"

        /**
         * Possible values for transitionStyle: 0 for the default transition, 1 for vertical.
         */
        const val TRANSITION_STYLE_DEFAULT = 0
        const val TRANSITION_STYLE_VERTICAL = 1
    }
}
