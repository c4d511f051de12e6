/*
 * Gson model for a tag's text, colors, opacity and icon, all nullable.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only text is mutable, and replacing it changes equals and hashCode; read backgroundOpacity
 * through Number conversions, not a cast to a subclass.
 */
data class EtaTag(
    @Expose
    @SerializedName("text")
    var text: String? = null,

    @Expose
    @SerializedName("text_color")
    val textColor: String? = null,

    @Expose
    @SerializedName("background_color")
    val backgroundColor: String? = null,

    @Expose
    @SerializedName("background_opacity")
    val backgroundOpacity: Number? = null,

    @Expose
    @SerializedName("icon_image_uri")
    val iconImageURI: String? = null
) : Serializable
