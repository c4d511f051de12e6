/*
 * Describes opening an image gallery: a list of images, the index to start on, an indicator style,
 * and an optional API call fired on tap.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The code does not check index against the size of images, and useDotsIndicator stays false
 * unless set directly.
 */
data class OpenGalleryActionData(
    @Expose
    @SerializedName("images")
    var images: List<ImageData>? = null,
    @Expose
    @SerializedName("initial_index")
    var index: Int? = null,
    var useDotsIndicator: Boolean = false,
    @Expose
    @SerializedName("api_call_on_tap")
    val apiCallData: ApiCallActionData? = null
): ActionData
