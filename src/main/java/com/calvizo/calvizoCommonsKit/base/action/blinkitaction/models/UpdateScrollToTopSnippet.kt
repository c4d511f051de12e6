/*
 * Describes the scroll-to-top snippet's image and visibility, tied to its target through identity;
 * all fields are mutable and optional.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * isVisible is a nullable Boolean, so a missing is_visible key leaves it null rather than false,
 * which gives readers three cases.
 */
data class UpdateScrollToTopSnippet(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("is_visible") var isVisible: Boolean? = null,
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null) : Serializable, IdentificationDataHolder
