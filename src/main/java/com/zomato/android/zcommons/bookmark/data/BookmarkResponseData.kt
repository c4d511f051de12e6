/*
 * Gson model of a bookmark response: nullable bookmark and entity ids plus optional follow-up
 * actions, Serializable so it can be written to a Bundle or stream.
 */
package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class BookmarkResponseData(
    
    @SerializedName("bookmark_id")
    @Expose
    val bookmarkId: String?,

    @SerializedName("entity_id")
    @Expose
    val entityId: String?,

    @SerializedName("success_action_list")
    @Expose
    val successActionList: List<ActionItemData>? = null
) : Serializable {
    /**
     * Not a constructor property, so the data class equals, hashCode and copy ignore it.
     */
    var tag: String? = null
}
