package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the server to an "api_call_on_tap" action: its status and message, a code when it
 * failed, and free-form custom data that the caller parses for itself. Screens with their own
 * answer types extend it.
 */
open class ApiCallActionResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("error_code")
    @Expose
    var errorCode: Int? = null

    @SerializedName("custom_data")
    @Expose
    var customData: Any? = null

    @SerializedName("success_data")
    @Expose
    var successData: String? = null
}
