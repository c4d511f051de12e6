/*
 * Lists three HTTP methods as a serializable enum whose Gson names match the constant names
 * exactly.
 */
package com.calvizo.calvizoCommonsKit.base.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class RequestMethodType : Serializable {
    @SerializedName("POST")
    @Expose
    POST,

    @SerializedName("GET")
    @Expose
    GET,

    @SerializedName("PATCH")
    @Expose
    PATCH
}
