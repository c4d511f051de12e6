/*
 * Gson-mapped call-to-action model holding a style, text, an icon, optional loader-aware button
 * data and a count type.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * style, text and icon have no defaults, so Kotlin callers must pass them explicitly, even as
 * null. buttonData and countType may be omitted.
 */
data class BCtaData(
    @SerializedName("style")
    @Expose
    val style: ProductCtaStyles?,
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("icon")
    @Expose
    val icon: String?,
    @SerializedName("button_data")
    @Expose
    val buttonData: ButtonDataWithLoader? = null,

    @SerializedName("count_type")
    @Expose
    val countType: CountType? = null

) : Serializable
