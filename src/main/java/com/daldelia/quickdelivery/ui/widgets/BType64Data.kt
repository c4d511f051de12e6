/*
 * Holds an image widget's URL, radius and shadow flag as nullable properties mapped from JSON
 * keys.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only shouldHideShadow has no default, so Kotlin callers must pass it explicitly, even if only as
 * null.
 */
data class BType64Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean?,
    @SerializedName("radius") @Expose val radius: Int? = null
) : BaseWidgetData(), Serializable
