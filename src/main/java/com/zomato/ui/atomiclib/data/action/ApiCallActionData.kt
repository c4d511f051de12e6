/*
 * Payload for an action that calls the API at url. It describes the request (post params, body,
 * custom data, encoding, retry and cancel settings) and the ActionItemData to run on success or
 * failure. Annotated fields are filled from JSON, while additionalPayload and postBodyMap have no
 * annotations and are set only in code. copy rebuilds an instance from a subset of these fields.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder

open class ApiCallActionData
@JvmOverloads
constructor(
    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("postback_params")
    var postParams: String? = null,

    @Expose
    @SerializedName("post_body")
    override var postBody: String? = null,

    @Expose
    @SerializedName("custom_data")
    var customData: String? = null,

    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,

    @Expose
    @SerializedName("failure_action")
    val failureAction: ActionItemData? = null,

    @Expose
    @SerializedName("failure_retry_count")
    val failureRetryCount: Int? = null,

    @Expose
    @SerializedName("request_encoding_type")
    var requestEncodingType: String? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("should_enable_all_params")
    val shouldEnableAllParams: Boolean? = null,

    var additionalPayload: HashMap<String, String>? = null,

    @Expose
    @SerializedName("should_cancel_previous_call")
    val shouldCancelPreviousCall: Boolean? = null,

    val postBodyMap: Map<String, String>? = null

) : ActionData, IdentifiableData, PostBodyHolder {

    // Only these seven parameters and id carry over; failureRetryCount, type,
    // shouldEnableAllParams, additionalPayload, shouldCancelPreviousCall and postBodyMap come back
    // null. Passing null explicitly clears a field, unlike ApiActionData.clone.
    fun copy(
        url: String? = this.url,
        postParams: String? = this.postParams,
        postBody: String? = this.postBody,
        customData: String? = this.customData,
        successAction: ActionItemData? = this.successAction,
        failureAction: ActionItemData? = this.failureAction,
        requestEncodingType: String? = this.requestEncodingType
    ): ApiCallActionData {
        return ApiCallActionData(
            url = url,
            postParams = postParams,
            postBody = postBody,
            customData = customData,
            successAction = successAction,
            failureAction = failureAction,
            requestEncodingType = requestEncodingType,
            id = this.id
        )
    }

    companion object {
        /**
         * Content-type strings for how a request body is encoded, kept beside REQUEST_TYPE_GET in
         * the companion.
         */
        const val POST_FORM = "application/x-www-form-urlencoded"
        const val POST_JSON = "application/json"
        const val POST_FORM_DATA = "application/form-data"
        const val REQUEST_TYPE_GET = "forceGet"
    }
}
