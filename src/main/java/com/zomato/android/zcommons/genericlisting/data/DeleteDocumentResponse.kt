package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Reply to deleting a document: the action to run next (a toast, a refresh, ...); null when the
 * server sent none.
 */
data class DeleteDocumentResponse(
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
) : Serializable
