/*
 * The top-level envelope of a stories API reply: the parsed story details under "result", plus a
 * status string and a message. No field has a default, so every constructor call supplies all
 * three, even when they are null.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZStoriesAPIData(
    @Expose @SerializedName("result") val storyDetailsResponse: ZStoriesResponseData?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?) : Serializable {
    companion object {
        /**
         * The status text that stands for success.
         */
        const val STATUS_SUCCESS: String = "success"
    }

    override fun toString(): String {
        return "ZStoriesAPIData(storyDetailsResponse=$storyDetailsResponse, status=$status, message=$message)"
    }
}
