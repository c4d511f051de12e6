/*
 * Models a scroll request read from JSON by Gson. It names a target snippet by position or by
 * identification, with direction, type and state strings and the actions that follow. All fields
 * default to null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Both snippetPosition and snippetId may be set at once, and nothing here chooses between them.
 */
data class ScrollData(
    @Expose @SerializedName("snippet_position") val snippetPosition: Int? = null,
    @Expose @SerializedName("snippet_id") val snippetId: IdentificationData? = null,
    @Expose @SerializedName("direction") val direction: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("actions") val actions: List<ActionItemData>? = null) : Serializable
