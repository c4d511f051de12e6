/*
 * One rating tag read from JSON: answer id, answer text, and color configs for its selected and
 * unselected states.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingTags(
    @Expose
    @SerializedName("answerId") val id: Int?,
    @Expose
    @SerializedName("answer") val tag: String?,
    @Expose
    @SerializedName("selected_config") val selectedRatingTagConfig: RatingTagColorConfig? = null,
    @Expose
    @SerializedName("unselected_config") val unselectedRatingTagConfig: RatingTagColorConfig? = null
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore this selection flag.
     */
    var selected : Boolean = false
}
