/*
 * Describes a crop region by two corner points plus a scale factor, which Gson maps to snake_case
 * JSON keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field may be null, and nothing checks that the top corner comes before the bottom one.
 */
data class CropProps(
    @SerializedName("top_x") @Expose val topX: Int? = null,
    @SerializedName("top_y") @Expose val topY: Int? = null,
    @SerializedName("bottom_x") @Expose val bottomX: Int? = null,
    @SerializedName("bottom_y") @Expose val bottomY: Int? = null,
    @SerializedName("scale_factor") @Expose val scale: Float? = null
) : Serializable
