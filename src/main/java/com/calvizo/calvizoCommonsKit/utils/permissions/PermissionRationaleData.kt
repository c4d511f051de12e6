/*
 * Holds the titles, descriptions, buttons and follow-up actions for a permission rationale, with
 * Gson mapping snake_case JSON keys onto the annotated fields. A key missing from the JSON leaves
 * its field false or null. The two action lists lack @Expose, so a Gson set to use only exposed
 * fields skips them.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Java serialization of this object also serializes the nested ButtonData and ActionItemData
 * values, so they must be serializable too.
 */
data class PermissionRationaleData(
    @Expose @SerializedName("show_request_rationale") val showRequestRationale: Boolean = false,
    @Expose @SerializedName("type") val type: PermissionRationaleType? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("denied_title") val deniedTitle: String? = null,
    @Expose @SerializedName("denied_description") val deniedDescription: String? = null,
    @Expose @SerializedName("positive_button") val positiveButton: ButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButton: ButtonData? = null,
    val onGrantedActions: List<ActionItemData>? = null,
    val onDeniedActions: List<ActionItemData>? = null
) : Serializable
