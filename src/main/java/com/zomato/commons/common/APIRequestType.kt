/*
 * Lists request kinds. Each constant carries its lowercase name, and Gson reads and writes that
 * same string.
 */
package com.zomato.commons.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class APIRequestType(val type: String) {
    @Expose
    @SerializedName("get")
    GET("get"),
    @Expose
    @SerializedName("post")
    POST("post"),
    @Expose
    @SerializedName("grpc")
    GRPC("grpc")
}
