/*
 * Holds a scroll update: a progress value plus snippet ids and a type read from JSON.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateOnScroll(
    var scrollProgress: Float? = 0f,
    @SerializedName("snippet_ids")
    @Expose
    val snippetIds: List<String>? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
) : Serializable
