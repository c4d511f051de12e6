/*
 * Holds the bookmark state for resId with the texts for the selected and unselected states; only
 * isBookmarked is mutable, so it can be flipped in place.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkActionData(
    @Expose @SerializedName("res_id") val resId: String?,
    @Expose @SerializedName("is_bookmarked") var isBookmarked: Boolean?,
    @Expose @SerializedName("selected_text") val selectedText: String?,
    @Expose @SerializedName("un_selected_text") val unSelectedText: String?
) : Serializable
