/*
 * Holds three nullable numbers read by Gson from the channel_user_id, phone and id keys.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * channelUserID defaults to 0, while the other two fields default to null.
 */
data class CalviZoUserData(
    @SerializedName("channel_user_id")
    @Expose
    val channelUserID: Int? = 0,
    @SerializedName("phone")
    @Expose
    val phoneNumber: Long? = null,
    @SerializedName("id")
    @Expose
    val userId: Int? = null
) : Serializable
