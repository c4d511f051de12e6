/*
 * Maps the JSON strings "short", "medium" and "long" to toast durations; Gson reads any other
 * string as null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ToastDuration : Serializable {
    @SerializedName("short")
    @Expose
    SHORT,
    @SerializedName("medium")
    @Expose
    MEDIUM,
    @SerializedName("long")
    @Expose
    LONG,
}
