package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An "api_call_multi_action" click action: the url to call (a path under the tag's base url when
 * shouldNotUseV2 is set), the body and postback params to send, and the class the answer is read
 * into (an APICallMultiActionResponse listing the actions to run next).
 */
open class APICallMultiActionData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("body")
    @Expose
    var body: String? = null,
    @SerializedName("postback_params")
    @Expose
    var postbackParams: String? = null,
    @SerializedName("should_not_use_v2")
    @Expose
    val shouldNotUseV2: Boolean? = null,
    /** The HTTP method of the call; "POST" sends the body as form fields. */
    @SerializedName("type")
    @Expose
    val type: String? = null
) : ActionData {

    /** The type the server's answer is parsed into. */
    @Transient
    var clazz: Class<out APICallMultiActionResponse> = APICallMultiActionResponse::class.java
}
