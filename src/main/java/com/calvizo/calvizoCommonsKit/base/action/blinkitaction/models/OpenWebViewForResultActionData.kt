/*
 * Gson-mapped payload holding a url and a request_code; both are nullable and default to null, so
 * a JSON object missing either key still deserializes.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenWebViewForResultActionData(
    @SerializedName("url") @Expose var url: String? = null,
    @SerializedName("request_code") @Expose var intentRequestCode: IntentRequestCode? = null
) : Serializable
