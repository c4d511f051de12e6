package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The fields every API response of the commons module carries: its status ("success" when the
 * call succeeded) and an optional message.
 */
open class BaseResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * True only for the status "success"; a missing status is not a success.
     */
    val isSuccess: Boolean
        get() = status == "success"
}
