/*
 * Lists the users tied to the read event, taken from the JSON key read.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Events(
        @Expose @SerializedName("read") val readUsers: List<EventUser>?
) : Serializable
