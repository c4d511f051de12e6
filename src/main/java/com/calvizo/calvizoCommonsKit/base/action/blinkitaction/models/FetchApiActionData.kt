/*
 * Models an action that calls an API. It holds the url and request method, parameters posted back
 * to the server, extra and frontend parameters, a debounce time, actions to run on failure and a
 * success state. The JSON key names are kept as constants in the companion object.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Both maps default to empty maps rather than null. The extraParams values and successState are
 * typed Any, so Gson builds them from the shape of the JSON; a number such as 5 comes back as the
 * Double 5.0. actionId is the only var.
 */
data class FetchApiActionData(
    @Expose
    @SerializedName(URL)
    val url: String? = null,

    @Expose
    @SerializedName(TYPE)
    val type: RequestMethodType? = null,

    @Expose
    @SerializedName(POSTBACK_PARAMS)
    val postBackParams: HashMap<String, JsonElement> = hashMapOf(),

    @Expose
    @SerializedName(EXTRA_PARAMS)
    val extraParams: HashMap<String, Any> = hashMapOf(),

    @Expose
    @SerializedName(FRONTEND_PARAMS)
    val frontendParams: List<FrontendParams>? = null,

    @Expose
    @SerializedName(ACTION_ID)
    var actionId: String? = null,

    @Expose
    @SerializedName(DEBOUNCE_TIME)
    val debounceTime: Long? = null,

    @Expose
    @SerializedName(FAILURE_ACTIONS)
    val failureActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName(SUCCESS_STATE)
    val successState: Any? = null

) : Serializable {

    companion object {
        const val URL = "url"
        const val TYPE = "type"
        const val POSTBACK_PARAMS = "postback_params"
        const val EXTRA_PARAMS = "extra_params"
        const val FRONTEND_PARAMS = "frontend_params"
        const val ACTION_ID = "action_id"
        const val DEBOUNCE_TIME = "debounce_time"
        const val FAILURE_ACTIONS = "failure_actions"
        const val SUCCESS_STATE = "success_state"
        /**
         * This key is not bound to any field of this class.
         */
        const val PARAM_SEND_CART_ITEMS = "send_cart_items"
    }
}
