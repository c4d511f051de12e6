/*
 * Holds a Gson-parsed payload that sets a visibility value for a view found by its view type,
 * snippet id and container id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any field missing from the JSON stays null.
 */
data class UpdateViewVisibilityData(
    @SerializedName("visibility")
    @Expose
    @TypeAnnotation
    val visibility: String? = null,

    @SerializedName("view_type")
    @Expose
    val viewType: String? = null,

    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,

    @SerializedName("container_id")
    @Expose
    val containerId: String? = null
): Serializable
