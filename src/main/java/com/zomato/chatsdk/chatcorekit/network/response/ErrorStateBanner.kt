/*
 * Pairs a status string with the banner content shown when sending messages is disabled.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorStateBanner(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("banner") val banner: DisableSendMessageBannerData?
) : Serializable {
        /**
         * This is the status value for a banner that is shown.
         */
        companion object {
                const val VISIBLE = "visible"
        }
}
