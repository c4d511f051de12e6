package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Widget payload of three nullable strings mapped by Gson from title, subtitle and image_url; with
 * no defaults, Kotlin callers must pass each one.
 */
data class BType230Data(

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String?
) : BaseWidgetData(), Serializable
