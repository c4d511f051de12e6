/*
 * Holds a server reply listing actions, which Gson reads from the "actions" and "success" keys.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Both fields are private and default to null, so a reply missing a key leaves that field null.
 */
data class ActionItemFetchApiResponse(
    @Expose @SerializedName("actions") private val actions: List<ActionItemData>? = null,
    @Expose @SerializedName("success") private val isSuccess: Boolean? = null,
)
