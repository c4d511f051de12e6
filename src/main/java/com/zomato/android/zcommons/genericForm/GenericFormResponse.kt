/*
 * Wraps the result of a form fetch: the form body, a status string, optional blocker items and an
 * action to run on page load, all read by Gson.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

/**
 * response and status have no defaults, so Kotlin callers must pass them, while Gson leaves absent
 * keys null.
 */
data class GenericFormResponse(
    @Expose @SerializedName("response")
    val response: GenericFormData?,
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("blocker_items")
    val blockerItems: List<BlockerItemData>? = null,
    @Expose @SerializedName("page_load_action")
    val pageLoadAction: ActionItemData? = null,
) : Serializable
