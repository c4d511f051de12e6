/*
 * Wraps a gallery action under the JSON key "response", alongside status and message strings.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three fields are nullable and default to null, so a body missing any key still parses.
 */
data class OpenGalleryActionDataCommonResponse(
    @Expose
    @SerializedName("response")
    val openGalleryActionDataResponse: OpenGalleryActionData? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null
) : Serializable
